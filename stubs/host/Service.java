// Stand-in for NeoForge's loader and server: applies the mixins and runs commands.
package host;

import com.mojang.brigadier.CommandDispatcher;
import dev.dalnora.mekanismtweaksneo.MekanismTweaksNeo;
import java.io.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
  private static final Map<IPropertyKey, Object> properties = new HashMap<>();
  private static IConsumer<Phase> phase;

  private record Key(String name) implements IPropertyKey {}

  public static void main(String[] commands) {
    CommandDispatcher<CommandSourceStack> dispatcher = start();
    for (String command : commands) dispatcher.execute(command, new CommandSourceStack(4));
  }

  static CommandDispatcher<CommandSourceStack> start() {
    new MekanismTweaksNeo();
    CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    return dispatcher;
  }

  static byte[] read(String name) throws ClassNotFoundException {
    try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
      return in.readAllBytes();
    } catch (Exception e) {
      throw new ClassNotFoundException(name, e);
    }
  }

  public String getName() { return "host"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return null; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

  public void wire(Phase initial, IConsumer<Phase> phaseConsumer) { phase = phaseConsumer; }

  public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }
  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
    ClassNode node = new ClassNode();
    // runTransformers is ignored: ClassReader always reads the untransformed bytes from the system
    // class path.
    new ClassReader(name).accept(node, readerFlags);
    return node;
  }

  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
  public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
  public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }

  public static class Loader extends ClassLoader {
    private IMixinTransformer transformer;

    public Loader(ClassLoader parent) { super(parent); }

    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      if (name.matches("(javax?|jdk|sun|com\\.sun|org\\.spongepowered|org\\.objectweb|com\\.google)\\..*")) {
        return super.loadClass(name, resolve);
      }
      Class<?> loaded = findLoadedClass(name);
      if (loaded != null) return loaded;
      // Mixin is set up lazily, on the first class this loader defines itself, rather than at
      // launch.
      if (transformer == null) {
        MixinBootstrap.init();
        Mixins.addConfiguration("mekanismtweaksneo.mixins.json");
        phase.accept(Phase.DEFAULT);
        transformer = ((Service) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
      }
      byte[] bytes = transformer.transformClassBytes(name, name, read(name));
      return defineClass(name, bytes, 0, bytes.length);
    }
  }
}

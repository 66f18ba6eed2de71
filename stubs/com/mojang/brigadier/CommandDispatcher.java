// Stand-in for Brigadier's dispatcher: literal commands with a requirement and an action.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
  private final Map<String, Builder<S>> commands = new HashMap<>();

  public void register(Builder<S> command) { commands.put(command.name(), command); }

  public int execute(String command, S source) {
    Builder<S> found = commands.get(command);
    // Real Brigadier throws CommandSyntaxException here; this stub throws IllegalArgumentException
    // and matches only the whole string.
    if (found == null || !found.requirement().test(source)) throw new IllegalArgumentException(command);
    return found.action().applyAsInt(() -> source);
  }

  public interface Context<S> { S getSource(); }

  public record Builder<S>(String name, Predicate<S> requirement, ToIntFunction<Context<S>> action) {
    public Builder<S> requires(Predicate<S> requirement) { return new Builder<>(name, requirement, action); }
    public Builder<S> executes(ToIntFunction<Context<S>> action) { return new Builder<>(name, requirement, action); }
  }
}

package host;

import static org.junit.Assert.*;

import java.io.*;
import net.minecraft.commands.CommandSourceStack;
import org.junit.Test;

public class ServiceTest {
  @Test
  public void checkupgradeShowsTheRaisedLimitBehindLevelTwo() {
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    Service.main(new String[] {"checkupgrade"});
    System.setOut(console);
    assertEquals("Max SPEED upgrade: 64", out.toString().trim());
    assertThrows(IllegalArgumentException.class, () -> Service.start().execute("checkupgrade", new CommandSourceStack(1)));
  }
}

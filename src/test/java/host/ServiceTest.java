/*
 * Runs the mod through the stub host: the checkupgrade command's console reply and its refusal,
 * and the miner and pump timings once speed upgrades push them below zero.
 */
package host;

import static org.junit.Assert.*;

import java.io.*;
import mekanism.api.Upgrade;
import mekanism.common.tile.machine.*;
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
    // A level-1 source fails the command's requirement, and the stub dispatcher throws
    // IllegalArgumentException for that.
    assertThrows(IllegalArgumentException.class, () -> Service.start().execute("checkupgrade", new CommandSourceStack(1)));
  }

  @Test
  public void minerCatchesUpWhenItsDelayGoesNegative() {
    TileEntityDigitalMiner miner = new TileEntityDigitalMiner();
    miner.speedUpgrades = 9;
    miner.recalculateUpgrades(Upgrade.SPEED);
    // Nine upgrades give a delayLength of -10. This tick drops delay from 0 to -1, mines once and
    // resets delay to -10, so the mixin mines 11 more, 12 in all.
    miner.onUpdateServer();
    assertEquals(12, miner.mined);
  }

  @Test
  public void pumpKeepsItsLastValidTicksRequired() {
    TileEntityElectricPump pump = new TileEntityElectricPump();
    pump.speedUpgrades = 5;
    pump.recalculateUpgrades(Upgrade.SPEED);
    pump.onUpdateServer();
    pump.speedUpgrades = 64;
    pump.recalculateUpgrades(Upgrade.SPEED);
    for (int tick = 0; tick < 20; tick++) pump.onUpdateServer();
    // Four pumps in 20 ticks means ticksRequired stayed at 5: three more ticks finish the first
    // cycle, then a pump comes every 5 ticks.
    assertEquals(4, pump.pumped);
  }
}

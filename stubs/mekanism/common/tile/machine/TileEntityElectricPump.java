// Stand-in for Mekanism's Electric Pump: pumps when its operating ticks reach ticksRequired.
package mekanism.common.tile.machine;

import mekanism.api.Upgrade;

public class TileEntityElectricPump {
  public int speedUpgrades, pumped;
  private int ticksRequired = 20, operatingTicks;

  /**
   * Unlike Mekanism, this goes negative past six upgrades.
   */
  public void recalculateUpgrades(Upgrade upgrade) { ticksRequired = 20 - 3 * speedUpgrades; }

  public boolean onUpdateServer() {
    if (++operatingTicks >= ticksRequired) {
      pumped++;
      operatingTicks = 0;
    }
    return false;
  }
}

// Stand-in for Mekanism's Digital Miner: mines a block when its delay counts down to 0.
package mekanism.common.tile.machine;

import mekanism.api.Upgrade;

public class TileEntityDigitalMiner {
  public int speedUpgrades, mined;
  private int delay, delayLength = 80;

  /**
   * Unlike Mekanism, this linear formula gives -10 at nine upgrades.
   */
  public void recalculateUpgrades(Upgrade upgrade) { delayLength = 80 - 10 * speedUpgrades; }

  public int getDelay() { return delayLength; }

  protected void tryMineBlock() { mined++; }

  public boolean onUpdateServer() {
    if (--delay <= 0) {
      tryMineBlock();
      delay = getDelay();
    }
    return false;
  }
}

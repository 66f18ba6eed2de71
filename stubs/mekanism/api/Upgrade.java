// Stand-in for Mekanism's upgrades: SPEED and its limit.
package mekanism.api;

public enum Upgrade {
  /**
   * Only SPEED exists here; Mekanism's enum has more upgrades.
   */
  SPEED(8);

  private final int max;

  Upgrade(int max) { this.max = max; }

  public int getMax() { return max; }
}

// Stand-in for the app.quadetix offline-map engine: the measurement units the engine shows (kept in memory).
package app.quadetix.sdk.settings;

public final class UnitLocale {
  public static int units;

  private UnitLocale() {}

  public static void setUnits(int units) { UnitLocale.units = units; }
}

// Stand-in for the app.quadetix offline-map engine: engine settings kept in memory.
package app.quadetix.sdk.util;

public final class Config {
  public static boolean keepScreenOn;

  private Config() {}

  public static void setKeepScreenOnEnabled(boolean enabled) { keepScreenOn = enabled; }

  public static final class UiTheme {
    public static String settings = "default";

    private UiTheme() {}

    public static void setUiThemeSettings(String theme) { settings = theme; }
  }
}

/*
 * The build's constants, as the Android build would generate them (debug build).
 */
package net.evvoro.evvoro;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "net.evvoro.evvoro";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1232;
  public static final String VERSION_NAME = "17.12";
  // Request code of the gallery picker started for a result.
  public static final int REQUEST_CODE_GALLERY = 1001;
}

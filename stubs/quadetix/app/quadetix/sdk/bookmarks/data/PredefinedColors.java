// Stand-in for the app.quadetix offline-map engine: the engine's bookmark and track colours, by index from 1.
package app.quadetix.sdk.bookmarks.data;

public final class PredefinedColors {
  // red, blue, purple, yellow, pink, brown, green, orange, deep purple, light blue, cyan, teal, lime, deep orange, gray, blue gray
  private static final int[] COLORS = {0xFFE51B23, 0xFF0066CC, 0xFF9C27B0, 0xFFFFC800, 0xFFFF4182, 0xFF804633, 0xFF3C8C3C, 0xFFFF9600,
      0xFF6639BF, 0xFF24A3FF, 0xFF00BCD4, 0xFF009688, 0xFF93BF39, 0xFFFF5722, 0xFF737373, 0xFF597380};

  private PredefinedColors() {}

  public static int getColor(int index) { return COLORS[Math.floorMod(index - 1, COLORS.length)]; }
}

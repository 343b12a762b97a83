package ui;

import style.SlotConfig;

/**
 * Holds one shared default SlotConfig, created once when the class loads.
 */
public abstract class LayoutConstants {
    public static final SlotConfig DEFAULT_INSETS = new SlotConfig();
}

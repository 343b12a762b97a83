/*
 * Immutable holder that bundles a WidgetConfigurationActivity with two b1_2 values so they travel
 * together as one object; it has no behavior.
 */
package net.evvoro.evvoro.presentation.ui.activity.widget;

import androidx.compose.runtime.b1_2;

public final class WidgetConfigurationState {
   public final WidgetConfigurationActivity activity;
   public final b1_2 firstState;
   public final b1_2 secondState;

   public WidgetConfigurationState(WidgetConfigurationActivity activity, b1_2 firstState, b1_2 secondState) {
      this.activity = activity;
      this.firstState = firstState;
      this.secondState = secondState;
   }
}

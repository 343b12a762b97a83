/*
 * Immutable holder that bundles a WidgetConfigurationActivity with two MutableState values so
 * they travel together as one object; it has no behavior.
 */
package net.evvoro.evvoro.presentation.ui.activity.widget;

import androidx.compose.runtime.MutableState;

public final class WidgetConfigurationState {
   public final WidgetConfigurationActivity activity;
   public final MutableState firstState;
   public final MutableState secondState;

   public WidgetConfigurationState(WidgetConfigurationActivity activity, MutableState firstState, MutableState secondState) {
      this.activity = activity;
      this.firstState = firstState;
      this.secondState = secondState;
   }
}

/*
 * Supplies composable content for widget configuration as a two-argument function taking the
 * Composer and an Integer. Both activity fields are passed, in field order, to a static
 * WidgetConfigurationActivity method. Kind 0 chooses the content renderer and any other kind the
 * full screen renderer.
 */
package net.evvoro.evvoro.presentation.ui.activity.widget;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Composable content of the widget configuration; kind selects which one.
public final class WidgetConfigurationRenderer implements Function2 {
   public final int kind;
   public final WidgetConfigurationActivity activity;
   public final WidgetConfigurationActivity otherActivity;

   public WidgetConfigurationRenderer(WidgetConfigurationActivity activity, WidgetConfigurationActivity otherActivity, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.otherActivity = otherActivity;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Composer composer = (Composer)first;
      // A null or non-Integer second argument fails here, before any rendering starts.
      int changed = ((Integer)second).intValue();
      switch(kind) {
      case 0:
         return WidgetConfigurationActivity.renderConfigurationContent(this.activity, this.otherActivity, composer, changed);
      default:
         return WidgetConfigurationActivity.renderConfigurationScreen(this.activity, this.otherActivity, composer, changed);
      }
   }
}

/*
 * Wraps an Action as a Glance modifier; toString reports the action with a fixed ripple override
 * of 0.
 */
package app.glance.action;

import androidx.glance.l;

public final class ActionModifier implements l {
   public final Action action;

   public ActionModifier(Action action) {
      this.action = action;
   }

   @Override
   public final String toString() {
      return "ActionModifier(action=" + this.action + ", rippleOverride=0)";
   }
}

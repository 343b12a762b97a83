/*
 * Holds one event value and hands it to MainActivity only when invoke is called. The constructor
 * captures the activity and an untyped value. kind decides whether invoke treats the value as an
 * explore message, a launch type or a track state; invoke casts it and returns the matching
 * handler's result.
 */
package net.evvoro.evvoro.presentation.ui.activity;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.domain.enums.TrackState;
import net.evvoro.evvoro.presentation.enums.MainActivityLaunchType;
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent;

// Handles an event value in MainActivity; kind tells the value's type.
public final class MainActivityEventAction implements Function0 {
   public final int kind;
   public final MainActivity activity;
   /**
    * Must match kind: kind 0 needs MessageEvent.MessageExplore, kind 1 needs
    * MainActivityLaunchType, and anything else needs TrackState. A mismatch makes invoke throw
    * ClassCastException.
    */
   public final Object value;

   public MainActivityEventAction(MainActivity activity, Object value, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         MessageEvent.MessageExplore message = (MessageEvent.MessageExplore)this.value;
         return MainActivity.handleExploreMessage(this.activity, message);
      case 1:
         MainActivityLaunchType launchType = (MainActivityLaunchType)this.value;
         return MainActivity.handleLaunchType(this.activity, launchType);
      default:
         TrackState trackState = (TrackState)this.value;
         return MainActivity.handleTrackState(this.activity, trackState);
      }
   }
}

/*
 * Result handler for gear-management requests. It unpacks a status code, a request state and a
 * payload, and passes them with a captured Function1 to one of two GearManagementFragment
 * handlers.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import kotlin.jvm.functions.Function1;

import callback.ApiResultHandler;

import state.RequestState;

public final class GearManagementResultHandler implements ApiResultHandler {
   public final int kind;
   public final Function1 function;

   public GearManagementResultHandler(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int type = kind;
      StatusCode code = (StatusCode)first;
      RequestState state = (RequestState)second;
      // The first two arguments are cast before the switch, so every kind needs StatusCode and
      // RequestState there. Only the payload type differs: a List for kind 0 and an Error for any
      // other kind.
      switch(type) {
         case 0:
            List gearLists = (List)third;
            return GearManagementFragment.onGearListsLoaded(function, code, state, gearLists);
         default:
            Error error = (Error)third;
            return GearManagementFragment.onLimitCheckFailed(function, code, state, error);
      }
   }
}

/*
 * Result handler for GearDetailsFragment requests that unpacks a status code, a request state and
 * a payload. Kind routes them to the success or error callback of a list delete, a list upsert, a
 * lists load or a gear delete.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import kotlin.Unit;

import callback.ApiResultHandler;

import state.RequestState;

public final class GearDetailsResultHandler implements ApiResultHandler {
   public final int kind;
   public final GearDetailsFragment fragment;

   public GearDetailsResultHandler(GearDetailsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // The status code and state are cast before the branch, so they must have these types for
      // every kind.
      int type = kind;
      StatusCode code = (StatusCode)first;
      RequestState state = (RequestState)second;
      // Mapping: 0 is a delete-from-list error, 1 upsert success with a List, 2 an upsert error, 3
      // lists loaded with a List, 4 gear deleted with Unit, and any other value a delete-gear
      // error. The payload type must match the kind, or the cast fails.
      switch(type) {
         case 0:
            Error deleteFromListError = (Error)third;
            return GearDetailsFragment.onDeleteFromListError(fragment, code, state, deleteFromListError);
         case 1:
            List upsertedLists = (List)third;
            return GearDetailsFragment.onUpsertGearListSuccess(fragment, code, state, upsertedLists);
         case 2:
            Error upsertError = (Error)third;
            return GearDetailsFragment.onUpsertGearListError(fragment, code, state, upsertError);
         case 3:
            List gearLists = (List)third;
            return GearDetailsFragment.onGearListsLoaded(fragment, code, state, gearLists);
         case 4:
            Unit gearDeleted = (Unit)third;
            return GearDetailsFragment.onDeleteGearSuccess(fragment, code, state, gearDeleted);
         default:
            Error deleteGearError = (Error)third;
            return GearDetailsFragment.onDeleteGearError(fragment, code, state, deleteGearError);
      }
   }
}

/*
 * Result handler for GearsFragment requests: it receives a status code, a request state and a
 * payload, and kind decides which load or delete outcome gets them. One class serves both success
 * and error paths, so the payload is a List, an Error or a Unit according to kind. A payload of
 * the wrong type fails only when invoke runs.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import kotlin.Unit;

import callback.ApiResultHandler;

import state.RequestState;

public final class GearsResultHandler implements ApiResultHandler {
   public final int kind;
   public final GearsFragment fragment;

   public GearsResultHandler(GearsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // StatusCode and RequestState are cast before the branch, so every kind needs them as the
      // first two arguments.
      int type = kind;
      StatusCode code = (StatusCode)first;
      RequestState state = (RequestState)second;
      // Mapping: 0 means gear lists loaded, 1 a delete-gear error, 2 a delete-category error, 3
      // delete-all success, 4 a delete-all error, and any other value delete-category success.
      // Success kinds carry Unit or a List, and error kinds carry Error.
      switch(type) {
         case 0:
            List gearLists = (List)third;
            return GearsFragment.onGearListsLoaded(fragment, code, state, gearLists);
         case 1:
            Error deleteGearError = (Error)third;
            return GearsFragment.onDeleteGearError(fragment, code, state, deleteGearError);
         case 2:
            Error categoryError = (Error)third;
            GearsFragment target = fragment;
            return GearsFragment$onViewCreated$1.gearsFragmentOnViewCreated$onDeleteCategoryError(target, code, state, categoryError);
         case 3:
            Unit allGearsDeleted = (Unit)third;
            return GearsFragment$onViewCreated$1.gearsFragmentOnViewCreated$onDeleteAllGearsSuccess$lambda$8(fragment, code, state, allGearsDeleted);
         case 4:
            Error allGearsError = (Error)third;
            return GearsFragment$onViewCreated$1.gearsFragmentOnViewCreated$onDeleteAllGearsError(fragment, code, state, allGearsError);
         default:
            Unit categoryDeleted = (Unit)third;
            return GearsFragment$onViewCreated$1.gearsFragmentOnViewCreated$onDeleteCategorySuccess$lambda$6(fragment, code, state, categoryDeleted);
      }
   }
}

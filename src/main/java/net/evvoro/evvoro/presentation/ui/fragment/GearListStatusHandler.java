/*
 * Routes API outcomes for GearListFragment through one three-argument handler. Every call supplies
 * a StatusCode and a RequestState, and the third argument carries a payload whose type depends on
 * kind. That payload is an Error for the failure kinds, Unit for a deleted list, a List for loaded
 * gears or categories, and a GearList for a copied list. The captured fragment goes first to each
 * helper, and the helper's return value is passed back.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import kotlin.Unit;

import net.evvoro.evvoro.data.remote.dto.GearList;

import state.RequestState;

import handler.ApiResultHandler;

public final class GearListStatusHandler implements ApiResultHandler {
    public final int kind;
    public final GearListFragment fragment;

    public GearListStatusHandler(GearListFragment gearListFragment, int i) {
        this.kind = i;
        this.fragment = gearListFragment;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // These two casts run before the switch, so a wrong status or state type fails for every
        // kind, before the payload is examined.
        StatusCode statusCode = (StatusCode) obj;
        RequestState requestState = (RequestState) obj2;
        // Kinds 0, 2, 4, 6 and any value above 7 expect an Error; kind 1 expects Unit, kinds 3 and
        // 7 a List, and kind 5 a GearList.
        switch (i) {
            case 0:
                Error error = (Error) obj3;
                return GearListFragment.onGearRemoveFailed(this.fragment, statusCode, requestState, error);
            case 1:
                Unit unit = (Unit) obj3;
                return GearListFragment.onGearListDeleted(this.fragment, statusCode, requestState, unit);
            case 2:
                Error error2 = (Error) obj3;
                return GearListFragment.onDeleteListFailed(this.fragment, statusCode, requestState, error2);
            case 3:
                List list = (List) obj3;
                // The List is passed as a raw type, so its element type is not checked here.
                return GearListFragment.onGearsLoaded(this.fragment, statusCode, requestState, list);
            case 4:
                Error error3 = (Error) obj3;
                return GearListFragment.onGearsFetchFailed(this.fragment, statusCode, requestState, error3);
            case 5:
                GearList gearList = (GearList) obj3;
                return GearListFragment.onGearListCopied(this.fragment, statusCode, requestState, gearList);
            case 6:
                Error error4 = (Error) obj3;
                return GearListFragment.onCopyListFailed(this.fragment, statusCode, requestState, error4);
            case 7:
                List list2 = (List) obj3;
                return GearListFragment.onGearCategoriesLoaded(this.fragment, statusCode, requestState, list2);
            default:
                Error error5 = (Error) obj3;
                return GearListFragment.onGearCategoriesFetchFailed(this.fragment, statusCode, requestState, error5);
        }
    }
}

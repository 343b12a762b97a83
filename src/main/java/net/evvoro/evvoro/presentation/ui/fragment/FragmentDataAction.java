/*
 * Adapts a three-argument API result callback to the matching fragment handler. Besides the
 * fragment, each instance carries one extra captured value, target, whose type depends on kind.
 * The payload is a List for the page and gear loads, and Unit for the update results. Kind,
 * fragment class and target class must all agree, or the casts in invoke fail.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import com.skydoves.sandwich.StatusCode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.evvoro.evvoro.data.remote.dto.Gear;
import net.evvoro.evvoro.data.remote.dto.GearList;

public final class FragmentDataAction implements callbacks.ApiResultHandler {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final BaseFragment fragment;
    /**
     * The extra value handed to the handler: an EndlessScrollListener, GearList, Gear or
     * ArrayList, depending on kind.
     */
    public final Object target;

    public FragmentDataAction(BaseFragment fragment, Object target, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0:
                return GearListsFragment.EndlessScrollListener.onPageLoaded((GearListsFragment) fragment,
                        (GearListsFragment.EndlessScrollListener) target, (StatusCode) p0, (network.ResponseInfo) p1,
                        (List) p2);
            case 1:
                return GearDetailsFragment.onGearListUpdated((GearDetailsFragment) fragment, (GearList) target,
                        (StatusCode) p0, (network.ResponseInfo) p1, (Unit) p2);
            case 2:
                return GearListFragment.onGearUpdated((GearListFragment) fragment, (Gear) target, (StatusCode) p0,
                        (network.ResponseInfo) p1, (Unit) p2);
            // This handler takes target before fragment, unlike the other update cases, so the
            // argument order here is deliberate.
            case 3:
                return GearListsFragment.onGearListUpdated((GearList) target, (GearListsFragment) fragment,
                        (StatusCode) p0, (network.ResponseInfo) p1, (Unit) p2);
            case 4:
                return GearsFragment.onGearUpdated((GearsFragment) fragment, (Gear) target, (StatusCode) p0,
                        (network.ResponseInfo) p1, (Unit) p2);
            // Kinds 5 and above reach this branch, which passes target as an ArrayList that the
            // loaded List is handed alongside.
            default:
                return MyGearsFragment.collectLoadedGears((MyGearsFragment) fragment, (ArrayList) target,
                        (StatusCode) p0, (network.ResponseInfo) p1, (List) p2);
        }
    }

    /**
     * Shortcut for the GearListsFragment gear-list update: it fixes kind to 3 so invoke always
     * takes that branch with this fragment and list.
     */
    public FragmentDataAction(GearListsFragment fragment, GearList target) {
        kind = 3;
        this.target = target;
        this.fragment = fragment;
    }
}

/*
 * Adapts one-argument callbacks for several fragments, each paired with a captured target whose
 * type depends on kind. The target can be a RealtimeHike, a fragment, a banner binding or a
 * category-deleted message event. The argument can be a RealtimeHike, Fragment, List, Context,
 * Gear or Integer, so the kind chosen at construction fixes both types.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.Gear;
import net.evvoro.evvoro.data.remote.dto.RealtimeHike;
import net.evvoro.evvoro.databinding.BottomSheetDialogBannerBinding;
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent;

public final class FragmentResultFunction implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Takes kind first and target second; both are final.
     */
    public FragmentResultFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The helper receives two RealtimeHike values: one fixed at construction and one
                // supplied per call.
                return MainFragment.SharedPreferenceChangeListener.scheduleSafetyWatchNotificationOnChange((RealtimeHike) this.target, (RealtimeHike) obj);
            case 1:
                return DownloadMapInfoFragment.pushFragmentFromResult((DownloadMapInfoFragment) this.target, (Fragment) obj);
            case 2:
                return GearDetailsFragment.updateBannerVisibility((BottomSheetDialogBannerBinding) this.target, (List) obj);
            case 3:
                return ImageViewFragment.requestWritePermission((ImageViewFragment) this.target, (Context) obj);
            case 4:
                return MapboxFragment.pushNestedFragment((MapboxFragment) this.target, (Fragment) obj);
            case 5:
                // The same captured event is reused for every Gear, so one instance can be applied
                // to many gears against that event.
                return MyGearsFragment.isGearInDeletedCategory((MessageEvent.MessageAllGearsInCategoryDidDelete) this.target, (Gear) obj);
            case 6:
                return MyGearsFragment.buildGearCategoryItems((MyGearsFragment) this.target, (Context) obj);
            case 7:
                return ProgressWebViewFragment$onViewCreated$1.shareCurrentPage((ProgressWebViewFragment) this.target, (Context) obj);
            default:
                // Every unlisted kind lands here, and the Integer is passed boxed.
                return WebTabFragment.selectTab((WebTabFragment) this.target, (Integer) obj);
        }
    }
}

/*
 * Packs eight unrelated single-argument callbacks into one class: a widget list builder, four
 * fragment menu inflations, a contacts-permission result handler and two fragment-result helpers.
 * invoke casts the three untyped captured values back according to kind, so the type and meaning
 * of first, second and third change by branch. Each instance must be built with its values in
 * exactly the order its branch casts them, or invoke throws ClassCastException.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.j0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.fragment.explore.ExploreRootFragment;
import net.evvoro.evvoro.presentation.ui.fragment.explore.ExploreRootFragment$onViewCreated$1;
import net.evvoro.evvoro.presentation.ui.fragment.explore.FollowUsersFragment;
import net.evvoro.evvoro.presentation.ui.fragment.explore.FollowUsersFragment$onViewCreated$1;
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordViewPagerFragment;
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordViewPagerFragment$onViewCreated$1;
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchFragment;
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchFragment$onViewCreated$1;
import net.evvoro.evvoro.presentation.util.extensions.FragmentActivityExtensionsKt;
import net.evvoro.evvoro.presentation.util.extensions.FragmentExtensionsKt;

public final class WidgetFragmentMenuAction implements Function1 {
    // Selects which lambda body invoke runs; the captured values' types depend on it
    public final int kind;
    /**
     * The types vary by kind: a List in kind 0, a MenuInflater in kinds 1 to 4, a Fragment in
     * kinds 6 and 7.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Here kind is the first constructor parameter, not the last as in the other wrappers.
     */
    public WidgetFragmentMenuAction(int i, Object obj, Object obj2, Object obj3) {
        kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The invoke argument is a LazyListScope only in this branch; kinds 1 to 4, 6 and
                // 7 cast it to Context.
                return ComposableSingletons$WidgetsViewKt.widgetListContent((List) this.first, (AppWidgetManager) this.second, (Context) this.third, (LazyListScope) obj);
            case 1:
                return ExploreRootFragment$onViewCreated$1.inflateExploreMenu((MenuInflater) this.first, (Menu) this.second, (ExploreRootFragment) this.third, (Context) obj);
            case 2:
                return FollowUsersFragment$onViewCreated$1.inflateSearchMenu((MenuInflater) this.first, (Menu) this.second, (FollowUsersFragment) this.third, (Context) obj);
            case 3:
                // Kind 3 stores the fragment second and the Menu third, the reverse of kinds 1, 2
                // and 4, so building it in their order would throw on the casts.
                return RecordViewPagerFragment$onViewCreated$1.inflateRecordMenu((MenuInflater) this.first, (RecordViewPagerFragment) this.second, (Menu) this.third, (Context) obj);
            case 4:
                return SafetyWatchFragment$onViewCreated$1.inflateUpdateMenu((MenuInflater) this.first, (Menu) this.second, (SafetyWatchFragment) this.third, (Context) obj);
            case 5:
                // Here the invoke argument is a List rather than a Context, and the two captured
                // Function0 values are passed through in stored order.
                return FragmentActivityExtensionsKt.onContactsPermissionResult((j0_2) this.first, (Function0) this.second, (Function0) this.third, (List) obj);
            case 6:
                return FragmentExtensionsKt.invokeSafeSetFragmentResultListener((Fragment) this.first, (String) this.second, (Function2) this.third, (Context) obj);
            default:
                // Kind 7 and any unmatched kind call invokeSafeSetFragmentResult, which needs a
                // Bundle as the third captured value.
                return FragmentExtensionsKt.invokeSafeSetFragmentResult((Fragment) this.first, (String) this.second, (Bundle) this.third, (Context) obj);
        }
    }
}

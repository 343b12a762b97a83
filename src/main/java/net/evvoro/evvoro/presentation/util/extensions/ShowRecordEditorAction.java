/*
 * One-argument Kotlin function that stores a fragment, a navigation object, start and end times, a
 * tag, a timestamp, a location and a finish-hike flow. On invoke it receives a Context and passes
 * everything to FragmentExtensionsKt.invokeSafeShowRecordEditor. Unlike the nearby wrappers, it
 * has no kind and only one target.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import android.content.Context;
import android.location.Location;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.enums.FinishHikeFlow;
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;

public final class ShowRecordEditorAction implements Function1 {
    public final Fragment fragment;
    public final BaseFragment.FragmentNavigation navigation;
    public final long startTime;
    public final long endTime;
    public final String tag;
    public final long timestamp;
    public final Location location;
    public final FinishHikeFlow flow;

    /**
     * The parameter order differs from the call order: startTime comes before navigation and
     * timestamp before tag, so positional callers must follow this signature.
     */
    public ShowRecordEditorAction(Fragment fragment, long startTime, BaseFragment.FragmentNavigation navigation, long endTime, long timestamp, String tag, Location location, FinishHikeFlow flow) {
        this.fragment = fragment;
        this.navigation = navigation;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tag = tag;
        this.timestamp = timestamp;
        this.location = location;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object object) {
        return FragmentExtensionsKt.invokeSafeShowRecordEditor(fragment, navigation, startTime, endTime, tag, timestamp, location, flow, (Context)object);
    }
}

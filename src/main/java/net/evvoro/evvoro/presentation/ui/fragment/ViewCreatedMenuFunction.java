/*
 * One-argument function that takes a Context and passes it, with up to three captured objects, to
 * one of six builders: five fragment menu helpers and one web-view runner. The kind set at
 * construction chooses the target and how first, second and third are cast, so a caller must fill
 * the slots in the order that branch expects.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.model.WebViewOptions;

public final class ViewCreatedMenuFunction implements Function1 {
   /**
    * Selector from 0 to 5; any value outside that range takes the default branch and ends in
    * TrailsFragment.
    */
   public final int kind;
   /**
    * For kinds 1 to 5, first must be a MenuInflater, second a Menu and third the owning fragment,
    * while kind 0 expects a Uri, a BaseFragment and WebViewOptions. A mismatch is not caught at
    * construction and throws ClassCastException only when invoke runs.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public ViewCreatedMenuFunction(int kind, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object context) {
      switch(kind) {
         case 0:
            return BaseFragment.runShow((Uri)first, (BaseFragment) second, (WebViewOptions)third, (Context)context);
         case 1:
            return GearListFragment$onViewCreated$1.gearListFragmentOnViewCreated$displayMore((MenuInflater)first, (Menu) second, (GearListFragment) third, (Context)context);
         case 2:
            return OnlineActivitiesFragment$onViewCreated$1.onlineActivitiesFragmentOnViewCreated$addIteratorMenu((MenuInflater)first, (Menu) second, (OnlineActivitiesFragment) third, (Context)context);
         case 3:
            return PlannedRoutesFragment$onViewCreated$1.plannedRoutesFragmentOnViewCreated$addIteratorMenu((MenuInflater)first, (Menu) second, (PlannedRoutesFragment) third, (Context)context);
         case 4:
            return TrailConnectFragment$onViewCreated$1.trailConnectFragmentOnViewCreated$addIteratorMenu((MenuInflater)first, (Menu) second, (TrailConnectFragment) third, (Context)context);
         default:
            return TrailsFragment$onViewCreated$1.trailsFragmentOnViewCreated$addIteratorMenu((MenuInflater)first, (Menu) second, (TrailsFragment) third, (Context)context);
      }
   }
}

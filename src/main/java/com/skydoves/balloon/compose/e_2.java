/*
 * When called with a Composer and an int, re-invokes one of several composables with two captured
 * objects and two captured ints. Fields `i` and `e` hold the objects, and `c` and `d` hold the
 * ints. The kind chooses the target: 0 is BalloonKt.e, 1 the whats-new pager, 2 the elevation
 * profile, 3 a text header, 4 the 3D control panel, 5 a map feature view, 6 the offline map
 * control panel, and any other value the widgets view.
 */
package com.skydoves.balloon.compose;

import android.location.Location;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mapbox.maps.MapboxMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.enums.MapFeature;
import net.evvoro.evvoro.presentation.ui.compose.WhatsNewPagerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.activity.ElevationProfileViewKt;
import net.evvoro.evvoro.presentation.ui.compose.component.TextHeaderViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapbox.Map3DControlPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapFeatureViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.OfflineMapControlPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.widget.WidgetsViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ElevationProfileViewModel;

public final class e_2 implements Function2 {
   // Selects which lambda body this instance runs.
   public final int a;
   public final Object i;
   public final Object e;
   /**
    * `c` and `d` are passed unchanged to every target as its two int arguments before the
    * Composer.
    */
   public final int c;
   public final int d;

   /**
    * The two constructors store their object arguments in opposite fields. This one puts the first
    * argument in `i` and the Modifier in `e`, while the other puts its first argument in `e`. A
    * caller must pick the constructor that matches how the chosen kind reads `i` and `e`.
    */
   public e_2(Object argument, Modifier modifier, int changed, int defaults, int kind) {
      this.a = kind;
      this.i = argument;
      this.e = modifier;
      this.c = changed;
      this.d = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object flagsValue) {
      // Argument order differs by kind. Kinds 0, 1, 3 and the default pass `e` then `i`, while
      // kinds 2, 4, 5 and 6 pass `i` then `e`. If a field holds the wrong type for its kind, the
      // cast throws ClassCastException.
      switch(this.a) {
      case 0: {
         Modifier modifier = (Modifier)this.e;
         Function2 content = (Function2)this.i;
         Composer composer = (Composer)composerValue;
         // The flags argument arrives boxed and is unboxed before being forwarded.
         int flags = ((Number)flagsValue).intValue();
         return BalloonKt.e(modifier, content, this.c, this.d, composer, flags);
      }
      case 1: {
         Function0 firstAction = (Function0)this.e;
         Function0 secondAction = (Function0)this.i;
         Composer composer = (Composer)composerValue;
         int flags = ((Number)flagsValue).intValue();
         return WhatsNewPagerViewKt.whatsNewPagerViewRestart(firstAction, secondAction, this.c, this.d, composer, flags);
      }
      case 2: {
         ElevationProfileViewModel viewModel = (ElevationProfileViewModel)this.i;
         Modifier modifier = (Modifier)this.e;
         Composer composer = (Composer)composerValue;
         int flags = ((Number)flagsValue).intValue();
         return ElevationProfileViewKt.elevationProfileViewRestart(viewModel, modifier, this.c, this.d, composer, flags);
      }
      case 3: {
         Modifier modifier = (Modifier)this.e;
         String text = (String)this.i;
         Composer composer = (Composer)composerValue;
         int flags = ((Number)flagsValue).intValue();
         return TextHeaderViewKt.textHeaderViewRestart(modifier, text, this.c, this.d, composer, flags);
      }
      case 4: {
         MapboxMap mapboxMap = (MapboxMap)this.i;
         Modifier modifier = (Modifier)this.e;
         Composer composer = (Composer)composerValue;
         int flags = ((Number)flagsValue).intValue();
         return Map3DControlPanelViewKt.map3DControlPanelViewRestart(mapboxMap, modifier, this.c, this.d, composer, flags);
      }
      case 5: {
         MapFeature feature = (MapFeature)this.i;
         Modifier modifier = (Modifier)this.e;
         Composer composer = (Composer)composerValue;
         int flags = ((Number)flagsValue).intValue();
         return MapFeatureViewKt.mapFeatureViewRestart(feature, modifier, this.c, this.d, composer, flags);
      }
      case 6: {
         Location location = (Location)this.i;
         Modifier modifier = (Modifier)this.e;
         Composer composer = (Composer)composerValue;
         int flags = ((Number)flagsValue).intValue();
         return OfflineMapControlPanelViewKt.offlineMapControlPanelViewRestart(location, modifier, this.c, this.d, composer, flags);
      }
      // Every kind from 7 upward, and every negative kind, lands here and runs the widgets view.
      default: {
         Modifier modifier = (Modifier)this.e;
         Function0 action = (Function0)this.i;
         Composer composer = (Composer)composerValue;
         int flags = ((Number)flagsValue).intValue();
         return WidgetsViewKt.widgetsViewRestart(modifier, action, this.c, this.d, composer, flags);
      }
      }
   }

   /**
    * Unlike the constructor above, this one puts the first object in `e` and the second in `i`.
    */
   public e_2(Object first, Object second, int changed, int defaults, int kind) {
      this.a = kind;
      this.e = first;
      this.i = second;
      this.c = changed;
      this.d = defaults;
   }
}

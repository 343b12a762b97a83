/*
 * Two collectors in one class, chosen by kind. Kind 0 receives pairs of property name and value
 * flow, launches one job per property in the terrain applier's scope `c`, and records it in the
 * applier's list `d`. Any other kind holds a single property name in `d`. For each emitted Value,
 * it logs the name and value, sets that terrain property on the map, and attaches handlers for the
 * success and the error result.
 */
package com.mapbox.maps.extension.compose.style.terrain;

import app.context.Continuation;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxLogger;
import com.mapbox.maps.MapboxMap;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.h0_2;
import kotlinx.coroutines.q1_2;

public final class a_2 implements FlowCollector {
   // Selects which lambda body this instance runs.
   public final int a;
   public final Object d;
   public final MapboxMap c;

   public a_2(Object target, MapboxMap mapboxMap, int kind) {
      this.a = kind;
      this.d = target;
      this.c = mapboxMap;
   }

   @Override
   public final Object emit(Object item, Continuation continuation) {
      switch(this.a) {
      case 0:
         String name = (String)((Pair)item).a();
         h0_2 flow = (h0_2)((Pair)item).c();
         // Unlike the rain, snow and atmosphere collectors, this job's block receives only the
         // flow, the name and the map, not the applier itself.
         b_2 applier = (b_2)this.d;
         q1_2 job = a0_2.z(applier.c, null, null, new TerrainStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1(flow, name, this.c, null), 3);
         applier.d.add(job);
         item = Unit.INSTANCE;
         break;
      default:
         // Sets a single terrain property on the style and reports the outcome.
         String propertyName = (String)this.d;
         MapboxLogger.logD("TerrainStateApplier", "settingProperty: name=" + propertyName + ", value=" + (Value)item + " ...");
         this.c.setStyleTerrainProperty(propertyName, (Value)item).onValue(new com.mapbox.maps.extension.compose.style.atmosphere.a_2(propertyName, (Value)item, 10)).onError(new com.mapbox.maps.extension.compose.style.atmosphere.a_2(propertyName, (Value)item, 11));
         item = Unit.INSTANCE;
      }

      return item;
   }
}

/*
 * For each emitted pair of property name and value flow, launches a coroutine in the applier's
 * scope that carries that property's updates to the map. It adds the resulting job to the
 * applier's job list `b`.
 */
package com.mapbox.maps.extension.compose.style.atmosphere;

import app.context.Continuation;

import com.mapbox.maps.MapboxMap;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.h0_2;
import kotlinx.coroutines.q1_2;

public final class c_2 implements FlowCollector {
   public final d_2 a;
   public final MapboxMap c;

   public c_2(d_2 applier, MapboxMap mapboxMap) {
      this.a = applier;
      this.c = mapboxMap;
   }

   // Starts a job for each collected (name, flow) pair and keeps track of it on the applier.
   @Override
   public final Object emit(Object item, Continuation continuation) {
      Pair property = (Pair)item;
      String name = (String)property.a();
      h0_2 flow = (h0_2)property.c();
      d_2 applier = this.a;
      // Each property gets its own job, so emit returns without waiting for that property's flow
      // to finish. The outer flow can therefore keep delivering new properties.
      q1_2 job = a0_2.z(applier.a, null, null, new AtmosphereStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1(flow, name, this.c, applier, null), 3);
      // Stored on the applier so that every per-property job stays reachable from it after emit
      // returns.
      applier.b.add(job);
      return Unit.INSTANCE;
   }
}

/*
 * Shared by the rain and snow appliers. Each emitted pair of property name and value flow starts a
 * coroutine in the applier's scope `a` that keeps that property in step with the map. The returned
 * job is appended to the applier's list `c`. The kind fixed at construction decides whether `d` is
 * read as the rain applier (kind 0) or the snow applier (any other value).
 */
package com.mapbox.maps.extension.compose.style.precipitations;

import app.context.Continuation;

import com.mapbox.maps.MapboxMap;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.h0_2;
import kotlinx.coroutines.q1_2;

public final class b_2 implements FlowCollector {
   // Selects which lambda body this instance runs.
   public final int a;
   public final Object d;
   public final MapboxMap c;

   public b_2(Object applier, MapboxMap mapboxMap, int kind) {
      this.a = kind;
      this.d = applier;
      this.c = mapboxMap;
   }

   @Override
   public final Object emit(Object item, Continuation continuation) {
      switch(this.a) {
      case 0: {
         Pair property = (Pair)item;
         String name = (String)property.a();
         h0_2 flow = (h0_2)property.c();
         // For kind 0, `d` must hold a c_2; for other kinds it must hold a d_2. Otherwise this
         // cast throws ClassCastException before any job is started.
         c_2 applier = (c_2)this.d;
         q1_2 job = a0_2.z(applier.a, null, null, new RainStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1(flow, name, this.c, applier, null), 3);
         applier.c.add(job);
         return Unit.INSTANCE;
      }
      default: {
         Pair property = (Pair)item;
         String name = (String)property.a();
         h0_2 flow = (h0_2)property.c();
         d_2 applier = (d_2)this.d;
         q1_2 job = a0_2.z(applier.a, null, null, new SnowStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1(flow, name, this.c, applier, null), 3);
         applier.c.add(job);
         return Unit.INSTANCE;
      }
      }
   }
}

/*
 * Base type whose subclasses expose an i_2 instance through e().
 */
package com.mapbox.maps.extension.compose.style.internal;

public abstract class j_2 extends com.mapbox.maps.extension.compose.internal.c_2 {
   public abstract i_2 e();
}

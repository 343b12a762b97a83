/*
 * Interface whose e registers a g_2 observer and returns a Cancelable handle.
 */
package com.mapbox.maps.plugin.viewport.state;

import com.mapbox.common.Cancelable;

public interface f_2 {
   void b();

   void c();

   Cancelable e(g_2 observer);
}

/*
 * Supplies a do-nothing initializer that leaves a d_2 instance unchanged.
 */
package com.mapbox.maps.extension.compose

/**
 * Default, empty initializer for a map state.
 */
public object MapStateDefaultInit : (d_2) -> Unit {
  override fun invoke(tree: d_2) {}
}

/*
 * Pairs a fixed target with each incoming value and hands both to one of four map or flyover
 * functions, returning that function's result. Selectors 0 and 1 receive an h0_2 value and
 * register an effect for the flyover or network view model. Selector 2 receives a
 * CameraOptions.Builder to apply MapboxData, and any other value receives a Feature that updates
 * the b1_2 state.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.h0_2;

import com.mapbox.geojson.Feature;
import com.mapbox.maps.CameraOptions;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.MapboxData;
import net.evvoro.evvoro.presentation.viewmodel.Map3DFlyoverControlPanelViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;

/**
 * Container class for a pair of values, a lambda function selector identifier and a value object.
 * Executes the lambda function with value object pair based on the selector identifier.
 */
public final class ViewModelValueCallback
    implements Function1 {
    public final int selector;

    /**
     * Neither the target nor the value is checked at construction; the casts at call time throw
     * ClassCastException if either does not match the selector.
     */
    public final Object target;

    public ViewModelValueCallback(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return Map3DFlyoverControlPanelViewKt.registerScreenViewEffect(
                    (Map3DFlyoverControlPanelViewModel) this.target, (h0_2) value);

            case 1:
                return MapboxViewKt.registerNetworkEffect(
                    (NetworkViewModel) this.target, (h0_2) value);

            case 2:
                return MapboxViewKt.applyCameraOptions(
                    (MapboxData) this.target, (CameraOptions.Builder) value);

            default:
                return MapboxViewKt.updateFeatureState(
                    (b1_2) this.target, (Feature) value);
        }
    }
}

/*
 * Adapts a two-argument invoke, Composer then int, to one of three content functions. These are a
 * weights editor, map controls and a profile cover section, spread over PackWeightsEditorViewKt,
 * MapboxViewKt and ProfileViewKt. Each constructor fixes kind and fills the shared item, key and
 * extra fields with different types. invoke relies on that pairing to cast them back. The float
 * and changed int are passed to every target, though their position in the argument list differs
 * per target.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import com.mapbox.geojson.Feature;

import java.util.List;
import java.util.UUID;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.enums.MapboxControls;
import net.evvoro.evvoro.presentation.ui.compose.mapbox.MapboxViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class ItemContentLambda implements Function2 {
    /**
     * This int is set at construction and passed on separately from the int that arrives as the
     * second invoke argument. Each target therefore receives two int values.
     */
    public final int changed;
    /**
     * Holds a p_2 for kinds 0 and 2 and a b1_2 for kind 1.
     */
    public final Object extra;
    public final int kind;
    public final Object item;
    /**
     * Holds a UUID for kind 0, a MapboxControls for kind 1 and a Function1 for kind 2.
     */
    public final Object key;
    public final float weightTotal;

    /**
     * Sets kind 1 and stores the Feature as item. renderMapboxControls receives changed and the
     * float first, ahead of the feature, controls and state.
     */
    public ItemContentLambda(int changed, float f, Feature feature, MapboxControls mapboxControls, androidx.compose.runtime.b1_2 state) {
        this.kind = 1;
        this.changed = changed;
        this.weightTotal = f;
        this.item = feature;
        this.key = mapboxControls;
        this.extra = state;
    }

    /**
     * Sets kind 0. The list, float, id, p_2 and changed value reach recomposeWeightsEditor in the
     * same order they arrive here.
     */
    public ItemContentLambda(List list, float f, UUID uuid, androidx.compose.ui.p_2 extra, int changed) {
        this.kind = 0;
        this.item = list;
        this.weightTotal = f;
        this.key = uuid;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Sets kind 2. The view model is stored as item and the callback as key. coverViewSection
     * receives the p_2 before the float.
     */
    public ItemContentLambda(UserViewModel userViewModel, androidx.compose.ui.p_2 extra, float f, Function1 function1, int changed) {
        this.kind = 2;
        this.item = userViewModel;
        this.extra = extra;
        this.weightTotal = f;
        this.key = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind is only ever 0, 1 or 2 because no constructor takes it as a parameter. So the
        // default branch always handles the UserViewModel case.
        switch (this.kind) {
            case 0:
                {
                    List items = (List) this.item;
                    UUID id = (UUID) this.key;
                    androidx.compose.ui.p_2 extra = (androidx.compose.ui.p_2) this.extra;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return PackWeightsEditorViewKt.recomposeWeightsEditor(items, this.weightTotal, id, extra, this.changed, composer, intValue);
                }
            case 1:
                {
                    Feature feature = (Feature) this.item;
                    MapboxControls controls = (MapboxControls) this.key;
                    androidx.compose.runtime.b1_2 state = (androidx.compose.runtime.b1_2) this.extra;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return MapboxViewKt.renderMapboxControls(this.changed, this.weightTotal, feature, controls, state, composer, intValue);
                }
            default:
                {
                    UserViewModel profileViewModel = (UserViewModel) this.item;
                    androidx.compose.ui.p_2 extra = (androidx.compose.ui.p_2) this.extra;
                    Function1 callback = (Function1) this.key;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ProfileViewKt.coverViewSection(profileViewModel, extra, this.weightTotal, callback, this.changed, composer, intValue);
                }
        }
    }
}

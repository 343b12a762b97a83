/*
 * Holds the arguments of one composable call so it can be rerun as a two-argument function taking
 * a Composer and a Number. Variants 0 to 4 rebuild a filter section through one of five
 * ExploreFilterTrailsActivitiesViewKt recompose methods, each given the same section, view model,
 * index, size and flags. Variant 5 calls Map3DControlPanelViewKt.invokePitchView instead. The
 * content and handler fields are typed as Object so both groups can share them, and invoke casts
 * them back according to variant.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.enums.FilterSection;
import net.evvoro.evvoro.presentation.ui.compose.mapbox.Map3DControlPanelViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

public final class FilterComposableLambda implements Function2 {
    /**
     * Fixed at construction: the first constructor takes it from its caller and the second always
     * stores 5. Any value outside 0 to 4 reaches the default branch and the pitch view call.
     */
    public final int variant;
    public final float size;
    /**
     * Holds a FilterSection for variants 0 to 4 and a Modifier for the pitch view. If this does
     * not match variant, invoke throws ClassCastException.
     */
    public final Object content;
    /**
     * Holds an ExploreFilterViewModel for the section variants and a Function1 for the pitch view,
     * and is cast back the same way as content.
     */
    public final Object handler;
    public final int index;
    public final int flags;

    /**
     * Stores i as index and i2 as flags. Passing a variant of 5 or more here sends invoke to the
     * default branch, where the section and view model are cast to Modifier and Function1 and
     * throw.
     */
    public FilterComposableLambda(FilterSection filterSection, ExploreFilterViewModel exploreFilterViewModel, int i, float f, int i2, int variant) {
        this.variant = variant;
        this.content = filterSection;
        this.handler = exploreFilterViewModel;
        this.index = i;
        this.size = f;
        this.flags = i2;
    }

    // Always the 3D control panel variant.
    public FilterComposableLambda(float f, Modifier modifier, Function1 function1, int i, int i2) {
        this.variant = 5;
        this.size = f;
        this.content = modifier;
        this.handler = function1;
        this.index = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                FilterSection filterSection = (FilterSection) this.content;
                ExploreFilterViewModel exploreFilterViewModel = (ExploreFilterViewModel) this.handler;
                int i = this.index;
                float f = this.size;
                // The second argument is unboxed to int, and all five section calls use this same
                // argument order: section, view model, index, size, flags, Composer, int.
                return ExploreFilterTrailsActivitiesViewKt.rangeSectionRecompose(filterSection, exploreFilterViewModel, i, f, this.flags, (Composer) obj, ((Number) obj2).intValue());
            case 1:
                FilterSection filterSection2 = (FilterSection) this.content;
                ExploreFilterViewModel exploreFilterViewModel2 = (ExploreFilterViewModel) this.handler;
                int i2 = this.index;
                float f2 = this.size;
                return ExploreFilterTrailsActivitiesViewKt.chipSectionRecompose(filterSection2, exploreFilterViewModel2, i2, f2, this.flags, (Composer) obj, ((Number) obj2).intValue());
            case 2:
                FilterSection filterSection3 = (FilterSection) this.content;
                ExploreFilterViewModel exploreFilterViewModel3 = (ExploreFilterViewModel) this.handler;
                int i3 = this.index;
                float f3 = this.size;
                return ExploreFilterTrailsActivitiesViewKt.dateSectionRecompose(filterSection3, exploreFilterViewModel3, i3, f3, this.flags, (Composer) obj, ((Number) obj2).intValue());
            case 3:
                FilterSection filterSection4 = (FilterSection) this.content;
                ExploreFilterViewModel exploreFilterViewModel4 = (ExploreFilterViewModel) this.handler;
                int i4 = this.index;
                float f4 = this.size;
                return ExploreFilterTrailsActivitiesViewKt.toggleSectionRecompose(filterSection4, exploreFilterViewModel4, i4, f4, this.flags, (Composer) obj, ((Number) obj2).intValue());
            case 4:
                FilterSection filterSection5 = (FilterSection) this.content;
                ExploreFilterViewModel exploreFilterViewModel5 = (ExploreFilterViewModel) this.handler;
                int i5 = this.index;
                float f5 = this.size;
                return ExploreFilterTrailsActivitiesViewKt.gridSectionRecompose(filterSection5, exploreFilterViewModel5, i5, f5, this.flags, (Composer) obj, ((Number) obj2).intValue());
            default:
                Modifier modifier = (Modifier) this.content;
                Function1 function1 = (Function1) this.handler;
                // size comes first in this call, whereas the section calls pass it fourth, after
                // index.
                return Map3DControlPanelViewKt.invokePitchView(this.size, modifier, function1, this.index, this.flags, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}

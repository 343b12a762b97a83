/*
 * Supplies three-argument content for either a story carousel page or a regular pricing view, and
 * the constructor decides which. The list constructor sets kind 0 and the view-model constructor
 * sets kind 1. The shared fields are loosely typed and are cast back in invoke, while the scope,
 * Composer and Integer flags come from the caller.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import android.content.Context;

import androidx.compose.runtime.Composer;

import functions.ApiResultHandler;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import layout.ContentScope;

import net.evvoro.evvoro.presentation.ui.compose.pricing.RegularPricingViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class CarouselOrPricingLambda implements ApiResultHandler {
    public final Object subject;
    public final Object onSelect;
    public final Object action;
    public final int kind;
    public final int changedFlags;

    /**
     * Kind 0 stores the story list, a selection callback, the change flags, and an action thunk
     * kept in action.
     */
    public CarouselOrPricingLambda(List list, Function1 function1, int i10, Function0 function0) {
        this.kind = 0;
        this.subject = list;
        this.onSelect = function1;
        this.changedFlags = i10;
        this.action = function0;
    }

    /**
     * Kind 1 keeps the Context in action. Here the flags are the last parameter, while in the list
     * constructor they are third.
     */
    public CarouselOrPricingLambda(ProductViewModel productViewModel, ApiResultHandler apiResultHandler, Context context, int i10) {
        this.kind = 1;
        this.subject = productViewModel;
        this.onSelect = apiResultHandler;
        this.action = context;
        this.changedFlags = i10;
    }

    @Override // functions.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i10 = this.changedFlags;
        Object obj4 = this.action;
        Object obj5;
        Object obj6 = this.subject;
        // Only the two constructors set kind, so it is 0 or 1 and the default branch is the
        // pricing path.
        switch (this.kind) {
            case 0:
                obj5 = StoryCarouselViewKt.storyPageContent((List) obj6, (Function1) this.onSelect, i10, (Function0) obj4, (ContentScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                break;
            default:
                obj5 = RegularPricingViewKt.regularPricingContent((ProductViewModel) obj6, (ApiResultHandler) this.onSelect, (Context) obj4, i10, (ContentScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                break;
        }
        return obj5;
    }
}

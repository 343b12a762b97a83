/*
 * Turns one captured value plus two call arguments into a call to one of seven functions, selected
 * by variant. In variants 0, 1, 2, 3 and 5, p1 is a Composer and p2 an Integer that is unboxed
 * before forwarding. Variant 4 instead takes an Address and an Error, and the default takes a Uri
 * and WebViewOptions.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;
import android.location.Address;
import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import net.evvoro.evvoro.presentation.enums.ActivitiesViewType;
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex;
import net.evvoro.evvoro.presentation.model.WebViewOptions;

// Function 2: (p1, p2) -> R
public final class ComposeBiFunction implements Function2 {

    public final int variant;
    /**
     * Single captured object whose type depends on variant: for example, a String for 1, a
     * PagerState for 5 and a Context for the default.
     */
    public final Object value;

    public ComposeBiFunction(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                return ChooseReferenceActivitiesViewKt.referenceRoutesContent((ActivitiesViewType.ReferenceRoutes) value, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ChooseReferenceActivitiesViewKt.textContent((String) value, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ChooseReferenceActivitiesViewKt.actionContent((Function0) value, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return OfflineMapsTabViewKt.pageContent((OfflineMapsPageIndex) value, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                // Neither argument is unboxed here, and casting null succeeds, so a null p1 or p2
                // reaches onAddressResult unchanged.
                return OnlineActivitiesViewKt.onAddressResult((b1_2) value, (Address) p1, (Error) p2);
            case 5:
                return SaveActivityPagerViewKt.pagerContent((PagerState) value, (Composer) p1, ((Integer) p2).intValue());
            default:
                return TeamMemberEditorViewKt.openUri(((Context) value), (Uri) p1, (WebViewOptions) p2);
        }
    }
}

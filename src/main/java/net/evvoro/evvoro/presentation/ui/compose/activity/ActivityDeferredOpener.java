/*
 * Packs a boolean and three objects so that one of three handlers can run later with no arguments.
 * The handlers are a privacy click, a URL load from a WebView, and a gear-category delete request.
 * The constructor used fixes kind, and invoke casts first, second and third back to that kind's
 * types. The constructors set kinds 0, 2 and 1 in declaration order, so their order says nothing
 * about which kind each builds.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.remote.dto.GearCategory;
import net.evvoro.evvoro.domain.enums.Privacy;
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment;
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.GearCategoryFlexibleItem;

public final class ActivityDeferredOpener implements Function0 {

    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * For kind 0, second holds the Context and third the b1_2 value, which onPrivacyClick receives
     * after the Privacy.
     */
    public ActivityDeferredOpener(boolean flag, Privacy privacy, Context context, b1_2 mutableState) {
        this.kind = 0;
        this.flag = flag;
        this.first = privacy;
        this.second = context;
        this.third = mutableState;
    }

    /**
     * Kind 2 puts the view item in third and the Context in second, the reverse of its parameter
     * order. handleDeleteRequest then receives them as flag, category, item, context.
     */
    public ActivityDeferredOpener(boolean flag, GearCategory gearCategory, GearCategoryFlexibleItem gearCategoryFlexibleItem, Context context) {
        this.kind = 2;
        this.flag = flag;
        this.first = gearCategory;
        this.third = gearCategoryFlexibleItem;
        this.second = context;
    }

    /**
     * Kind 1 stores the fragment, Uri and WebView, and passes flag along with them unchanged.
     */
    public ActivityDeferredOpener(ProgressWebViewFragment progressWebViewFragment, Uri uri, boolean flag, WebView webView) {
        this.kind = 1;
        this.first = progressWebViewFragment;
        this.second = uri;
        this.flag = flag;
        this.third = webView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        boolean flag = this.flag;
        Object first = this.first;
        switch (kind) {
            case 0:
                return ActivityPrivacyEditorViewKt.onPrivacyClick(flag, (Privacy) first, (Context) second, (b1_2) third);
            case 1:
                return ProgressWebViewFragment.handleUrlLoadingFromWebView((ProgressWebViewFragment) first, (Uri) second, flag, (WebView) third);
            default:
                // Only kind 2 reaches this branch, since the constructors set kind to 0, 1 or 2
                // and the first two have their own cases.
                return GearCategoryFlexibleItem.GearCategoryViewHolder.handleDeleteRequest(flag, (GearCategory) first, (GearCategoryFlexibleItem) third, (Context) second);
        }
    }
}

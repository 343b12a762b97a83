/*
 * Stands in for four different four-argument callbacks, with the branch chosen by an integer
 * variant fixed at construction. Each instance captures two values and a zero-argument callback.
 * On each call, invoke casts the captured values and the four incoming arguments to the types that
 * branch expects and forwards everything to one top-level function, returning its result. Three
 * branches render Compose content and get a Composer and an Integer change flag as their last two
 * arguments; variant 2 instead handles a purchase result.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import handlers.ProductBillingHandler;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import navigation.BackStackEntry;
import navigation.NavigationController;

import net.evvoro.evvoro.data.remote.dto.ProductModel;
import net.evvoro.evvoro.presentation.ui.compose.explore.filter.ExploreFilterTabViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.widget.DashboardWidgetConfigurationNavHostViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel;

public final class ScreenContentLambda implements ProductBillingHandler {
    /**
     * Selects the branch in invoke: 0 is the activity page, 1 the filter tab page, 2 the purchase
     * result, and every other value goes to the widget destination branch.
     */
    public final int variant;

    /**
     * What this holds depends on the variant, for example an ActivityViewModel for 0 or a Context
     * for 2. A value of the wrong type fails with ClassCastException only when invoke runs, not
     * here.
     */
    public final Object first;

    public final Object second;

    /**
     * Passed to every branch unchanged, always in the third position of the forwarded call except
     * in the purchase branch, where it comes second.
     */
    public final Function0 callback;

    public ScreenContentLambda(int variant, Object first, Object second, Function0 callback) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    /**
     * Always builds variant 2. It stores the context in first and the state in second, which is
     * exactly where the case 2 branch casts them back from.
     */
    public ScreenContentLambda(Context context, Function0 callback, MutableState state) {
        this.variant = 2;
        this.first = context;
        this.callback = callback;
        this.second = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The four parameters change meaning per branch. For 0 they are two callbacks plus
        // composer data, for 1 a pager scope and page index, for 2 the purchase outcome, and for
        // the default a content scope and back-stack entry.
        switch (this.variant) {
            case 0: {
                ActivityViewModel viewModel = (ActivityViewModel) this.first;
                Function1 onResult = (Function1) this.second;
                Function0 function = (Function0) p1;
                Function1 function1 = (Function1) p2;
                Composer composer = (Composer) p3;
                // Auto-unboxing here throws NullPointerException if p4 is null. The same holds for
                // the page index and the Boolean in the other branches.
                int changed = (Integer) p4;
                return SaveActivityPagerViewKt.activityPageContent(viewModel, onResult, this.callback, function, function1, composer, changed);
            }
            case 1: {
                List items = (List) this.first;
                ExploreFilterViewModel viewModel = (ExploreFilterViewModel) this.second;
                PagerScope pagerScope = (PagerScope) p1;
                // The page index comes from the pager, so one instance renders every tab page and
                // picks its content by this number.
                int page = (Integer) p2;
                Composer composer = (Composer) p3;
                int changed = (Integer) p4;
                return ExploreFilterTabViewKt.filterTabPage(items, viewModel, this.callback, pagerScope, page, composer, changed);
            }
            case 2: {
                Context context = (Context) this.first;
                MutableState state = (MutableState) this.second;
                ProductModel model = (ProductModel) p1;
                com.limurse.iap.g_2 purchase = (com.limurse.iap.g_2) p2;
                // A null p3 cannot be unboxed, so callers must always pass a Boolean for the
                // success flag.
                boolean success = (Boolean) p3;
                Error error = (Error) p4;
                return PricingViewKt.onPurchaseResult(context, this.callback, state, model, purchase, success, error);
            }
            default: {
                NavigationController navController = (NavigationController) this.first;
                DashboardWidgetViewModel viewModel = (DashboardWidgetViewModel) this.second;
                AnimatedContentScope contentScope = (AnimatedContentScope) p1;
                BackStackEntry entry = (BackStackEntry) p2;
                Composer composer = (Composer) p3;
                int changed = (Integer) p4;
                return DashboardWidgetConfigurationNavHostViewKt.widgetDestinationContent(navController, viewModel, this.callback, contentScope, entry, composer, changed);
            }
        }
    }
}

/*
 * Adapts three composable calls to one Kotlin Function2 that takes a Composer and a boxed
 * changed-flag int, so a single class can be passed wherever content of that shape is expected.
 * The constructors store the captured arguments in six generic Object fields, and invoke casts
 * them back according to variant: 0 draws the empty state view, 1 the month-year date picker, and
 * any other value the search bar. Each branch passes changedBits and defaultBits through
 * unchanged, together with the composer and flags supplied at call time. The stored field types
 * must match the chosen variant, or the casts in invoke throw ClassCastException.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dt.composedatepicker.CalendarType;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.textfield.SearchBarKt;

public final class ComposeContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Only 0 and 1 are matched explicitly, so any other value, such
     * as 5, takes the search-bar branch.
     */
    public final int variant;
    // The fields hold the captured arguments of the variant selected by variant.
    public final Object modifier;
    public final Object drawable;
    public final Object title;
    public final Object subtitle;
    public final Object actionText;
    public final Object onButtonClick;
    /**
     * Fixed at construction and passed to the target as its own flag arguments. It is separate
     * from the changed value that arrives on each invoke.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * General constructor for any variant. The argument order must match the casts of the chosen
     * branch: variant 1, for example, expects three Dates in modifier, drawable and title.
     */
    public ComposeContentLambda(Object modifier, Object drawable, Object title, Object subtitle, Object actionText, Object onButtonClick, int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.drawable = drawable;
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.onButtonClick = onButtonClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Always sets variant 2 and stores arguments in fields whose names don't match their contents:
     * query in title, content in drawable, onQueryChange in subtitle, onSearch in actionText and
     * onClear in onButtonClick.
     */
    public ComposeContentLambda(String query, Modifier modifier, Function2 content, Function1 onQueryChange, Function1 onSearch, Function1 onClear, int changedBits, int defaultBits) {
        this.variant = 2;
        this.title = query;
        this.modifier = modifier;
        this.drawable = content;
        this.subtitle = onQueryChange;
        this.actionText = onSearch;
        this.onButtonClick = onClear;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.modifier;
                Drawable drawable = (Drawable) this.drawable;
                String title = (String) this.title;
                String subtitle = (String) this.subtitle;
                String actionText = (String) this.actionText;
                View.OnClickListener onClickListener = (View.OnClickListener) this.onButtonClick;
                Composer composer = (Composer) composerArg;
                // Unboxing requires a non-null Integer; a null changed argument throws here.
                int changed = (Integer) changedArg;
                return EmptyStateViewKt.invokeEmptyStateView(modifier, drawable, title, subtitle, actionText, onClickListener, this.changedBits, this.defaultBits, composer, changed);
            case 1:
                // Variant 1 reuses modifier, drawable and title as the picker's three Dates,
                // subtitle as its CalendarType, actionText as a one-argument callback and
                // onButtonClick as a no-argument callback.
                return MonthYearDatePickerKt.invokeMonthYearDatePicker((Date) this.modifier, (Date) this.drawable, (Date) this.title, (CalendarType) this.subtitle, (Function1) this.actionText, (Function0) this.onButtonClick, this.changedBits, this.defaultBits, (Composer) composerArg, (Integer) changedArg);
            default:
                // Reads the fields in the layout the search-bar constructor writes. A
                // default-branch object built through the general constructor must follow the same
                // layout.
                String query = (String) this.title;
                Modifier searchModifier = (Modifier) this.modifier;
                Function2 content = (Function2) this.drawable;
                Function1 onQueryChange = (Function1) this.subtitle;
                Function1 onSearch = (Function1) this.actionText;
                Function1 onClear = (Function1) this.onButtonClick;
                Composer searchComposer = (Composer) composerArg;
                int searchChanged = (Integer) changedArg;
                return SearchBarKt.SearchBarRecomposed(query, searchModifier, content, onQueryChange, onSearch, onClear, this.changedBits, this.defaultBits, searchComposer, searchChanged);
        }
    }
}

/*
 * Answers a boolean query about a stored CountryItemViewModel on each no-argument invoke and
 * returns the result boxed as an Object.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel;

public final class CountryItemStateLambda implements Function0 {
    public final int kind;
    public final CountryItemViewModel model;

    @Override
    public final Object invoke() {
        boolean result;
        switch (this.kind) {
            case 0:
                result = MapStyleViewKt.countryItemPredicate(this.model);
                return result;
            // Any kind other than 0 reads countryItemStatus, so only 0 selects
            // countryItemPredicate.
            default:
                result = MapStyleViewKt.countryItemStatus(this.model);
                return result;
        }
    }

    public CountryItemStateLambda(CountryItemViewModel countryItemViewModel, int kind) {
        this.kind = kind;
        this.model = countryItemViewModel;
    }
}

/*
 * Predicate that delegates its test to one of two static matchers. It passes the stored function
 * cast to PeopleDeleteHandler for kind 0, or to ViewModelCallbackDispatcher otherwise.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateFilter implements Predicate {
    public final int kind;
    /**
     * Declared as Function1 but must be the exact class the kind expects, or test throws
     * ClassCastException.
     */
    public final Function1 function;
    public PredicateFilter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public final boolean test(Object p0) {
        switch (kind) {
            case 0: return PeopleViewModel$delete$1$1.matchesFilter((PeopleDeleteHandler) function, p0);
            default: return ConnectionViewModel.matchesPredicate((ViewModelCallbackDispatcher) function, p0);
        }
    }
}

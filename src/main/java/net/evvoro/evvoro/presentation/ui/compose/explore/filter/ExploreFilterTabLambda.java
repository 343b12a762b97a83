/*
 * Holds one untyped captured value and, given a Composer and an Integer, renders tab content from
 * it, either a text label or a callback-driven element.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ExploreFilterTabLambda implements Function2 {

    public final int classId;

    /**
     * Its actual type depends on classId: a String for 0 and a Function0 otherwise.
     */
    public final Object captured;

    public ExploreFilterTabLambda(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The captured value is cast only when invoked. A wrong pairing of classId and value
        // therefore shows up as ClassCastException at render time, not at construction.
        switch (this.classId) {
            case 0:
                String str = (String) this.captured;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ExploreFilterTabViewKt.textContent(str, composer, intValue);
            default:
                Function0 function0 = (Function0) this.captured;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ExploreFilterTabViewKt.callbackContent(function0, composer2, intValue2);
        }
    }
}

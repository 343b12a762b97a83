/*
 * Single-argument callback whose behaviour is chosen by kind. Kinds 0 and 1 share a state holder
 * for the latest text layout result: kind 0 stores it, and kind 1 uses it to map a position to a
 * character offset. The other kinds forward the holder, the callback and the argument to grid and
 * search bar content functions. The two constructors differ only in argument order.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.textfield.SearchBarKt;

public final class w_2 implements Function1 {
    public final int a;
    public final androidx.compose.runtime.b1_2 c;
    public final Function1 d;

    public w_2(androidx.compose.runtime.b1_2 state, Function1 callback, int kind) {
        this.a = kind;
        this.c = state;
        this.d = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (a) {
            case 0: {
                textlayout.TextLayoutResult layoutResult = (textlayout.TextLayoutResult) p0;
                // The state is written before the callback is invoked with the same result.
                c.setValue(layoutResult);
                d.invoke(layoutResult);
                return Unit.a;
            }
            case 1: {
                geometry.Offset innerAddress = (geometry.Offset) p0;
                textlayout.TextLayoutResult layoutResult = (textlayout.TextLayoutResult) c.getValue();
                // Until a layout has been stored the position is dropped and the callback is not
                // invoked.
                if (layoutResult != null) {
                    long packedValue = innerAddress.packedValue;
                    Integer offset = layoutResult.multiParagraph.offsetForPosition(packedValue);
                    d.invoke(offset);
                }
                return Unit.a;
            }
            case 2: {
                androidx.compose.foundation.lazy.grid.t_2 gridScope = (androidx.compose.foundation.lazy.grid.t_2) p0;
                return MapStyleViewKt.mapStyleGridItems(c, d, gridScope);
            }
            case 3: {
                b1_2 keyboardActionScope = (b1_2) p0;
                return SearchBarKt.onKeyboardSearch(d, c, keyboardActionScope);
            }
            default: {
                String str = (String) p0;
                return SearchBarKt.onQueryChanged(d, c, str);
            }
        }
    }

    public w_2(Function1 callback, androidx.compose.runtime.b1_2 state, int kind) {
        this.a = kind;
        this.d = callback;
        this.c = state;
    }
}

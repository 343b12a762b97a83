/*
 * Function2 that replays one of three composable calls, chosen by $r8$classId: 0 runs
 * ComposeUtils.ThemedContent again, 1 calls internal c_2.b with the same color, slot and content,
 * and any other id calls c0_2.a with an icon, a modifier and a long. The second constructor always
 * sets id 2 and the first lets the caller choose. The Integer second argument is unboxed and
 * otherwise unused.
 */
package ui;

import androidx.compose.material3.c0_2;
import androidx.compose.ui.p_2;

import icon.IconImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import style.ScaffoldSlot;

public final class ThemedContentLambda implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final Object $content;
    public final Object $navGraph;
    public final long $startDestination;

    /**
     * Fields are reused across roles: $navGraph holds the slot and $content the content lambda.
     */
    public ThemedContentLambda(long startDestination, ScaffoldSlot slot, Function2 content, int changed, int classId) {
        this.$r8$classId = classId;
        this.$startDestination = startDestination;
        this.$navGraph = slot;
        this.$content = content;
        this.$$changed = changed;
    }

    /**
     * Icon form: $navGraph holds the icon, $content the modifier, and the flags argument is not
     * stored.
     */
    public ThemedContentLambda(IconImage icon, p_2 modifier, long startDestination, int flags, int changed) {
        this.$r8$classId = 2;
        this.$navGraph = icon;
        this.$content = modifier;
        this.$startDestination = startDestination;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 1 is OR-ed into the saved flags before j_2.S, and ThemedContent passes that
                // bit as the first argument of its S check.
                ComposeUtils.ThemedContent(this.$startDestination, (ScaffoldSlot) this.$navGraph, (Function2) this.$content, (androidx.compose.runtime.m_2) obj, androidx.compose.runtime.j_2.S(this.$$changed | 1));
                return Unit.a;
            case 1:
                ((Integer) obj2).intValue();
                androidx.compose.material3.internal.c_2.b(this.$startDestination, (ScaffoldSlot) this.$navGraph, (Function2) this.$content, (androidx.compose.runtime.m_2) obj, androidx.compose.runtime.j_2.S(this.$$changed | 1));
                return Unit.a;
            default:
                ((Integer) obj2).intValue();
                // This branch passes a fixed 49 through j_2.S and the saved changed value as a
                // separate last argument.
                c0_2.a((IconImage) this.$navGraph, (p_2) this.$content, this.$startDestination, (androidx.compose.runtime.m_2) obj, androidx.compose.runtime.j_2.S(49), this.$$changed);
                return Unit.a;
        }
    }
}

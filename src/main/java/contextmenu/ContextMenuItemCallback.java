/*
 * Adapts an untyped seven-argument call into ContextMenuItemKt.c. It casts the arguments to a
 * label, an enabled flag, colors, two callbacks, the composer and a change mask. It then fills in
 * any unknown per-argument change bits by asking the composer, and either renders the item or
 * calls V.
 */
package contextmenu;

import androidx.compose.runtime.r_2;
import androidx.compose.ui.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextMenuItemCallback implements zq.g_2 {
    @Override
    public final Object c(Object obj, Boolean obj2, Object obj3, Object obj4, Object obj5, r_2 composer, Integer obj7) {
        int i4;
        String label = (String) obj;
        boolean enabled = obj2.booleanValue();
        ContextMenuColors colors = (ContextMenuColors) obj3;
        zq.c_2 comparingBy = (zq.c_2) obj4;
        Function0 emptyContent = (Function0) obj5;
        int i9 = obj7.intValue();
        m_2 modifierCompanion = m_2.a;
        // Each argument owns a three-bit slot in the mask. Where the caller left a slot at zero,
        // the composer is asked and the slot gets its higher bit when the value changed, its lower
        // bit otherwise. For example, 4 or 2 here and 32 or 16 for label.
        if ((i9 & 6) == 0) {
            i4 = (composer.f(modifierCompanion) ? 4 : 2) | i9;
        } else {
            i4 = i9;
        }
        if ((i9 & 48) == 0) {
            i4 |= composer.f(label) ? 32 : 16;
        }
        if ((i9 & 384) == 0) {
            i4 |= composer.g(enabled) ? 256 : 128;
        }
        if ((i9 & 3072) == 0) {
            i4 |= composer.f(colors) ? 2048 : 1024;
        }
        if ((i9 & 24576) == 0) {
            i4 |= composer.h(comparingBy) ? 16384 : 8192;
        }
        if ((i9 & 196608) == 0) {
            i4 |= composer.h(emptyContent) ? 131072 : 65536;
        }
        if (composer.S(i4 & 1, (i4 & 599187) != 599186)) {
            // Remaps slots to the callee's parameter order: label, enabled and colors move down
            // one slot, the modifier moves up to the fourth slot, and both callbacks keep theirs.
            ContextMenuItemKt.c(label, enabled, colors, modifierCompanion, comparingBy, emptyContent, composer, i4 >> 3 & 1022 | (i4 << 9 & 7168) | (57344 & i4) | (458752 & i4));
        } else {
            composer.V();
        }
        return Unit.a;
    }
}

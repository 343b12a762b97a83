/*
 * Holds the state of an infinite transition. It keeps a list a of the f0_2 values it drives, flag
 * b (set when a value is added through g1_2), flag d that starts true, and a time c starting at
 * Long.MIN_VALUE. a(Composer, int) is its composable body. It remembers a nullable state and,
 * while d or b is true, launches InfiniteTransition$run$1$1 keyed on this object; otherwise it
 * installs no effect.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.q2_2;

import kotlin.jvm.functions.Function2;

public final class h0_2 {
    public final androidx.compose.runtime.collection.b_2 a = new androidx.compose.runtime.collection.b_2(new f0_2[16]);
    public final androidx.compose.runtime.b1_2 b;
    public final androidx.compose.runtime.b1_2 d;
    public long c = Long.MIN_VALUE;

    public h0_2() {
        Boolean bool = Boolean.FALSE;
        this.b = androidx.compose.runtime.j_2.G(bool);
        this.d = androidx.compose.runtime.j_2.G(Boolean.TRUE);
    }

    public final void a(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-318043801);
        // Dirty bits are 4 when the composer reports this changed and 2 otherwise, OR'd with the
        // caller's bits; S decides from them whether to run the body or skip it.
        int dirty = (composerImpl.h(this) ? 4 : 2) | changed;
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composerImpl.P();
            androidx.compose.runtime.g_2 emptySlot = androidx.compose.runtime.l.a;
            if (remembered == emptySlot) {
                remembered = androidx.compose.runtime.j_2.G(null);
                composerImpl.n0(remembered);
            }
            androidx.compose.runtime.b1_2 mutableState = (androidx.compose.runtime.b1_2) remembered;
            if (((Boolean) ((q2_2) this.d).getValue()).booleanValue() || ((Boolean) ((q2_2) this.b).getValue()).booleanValue()) {
                // The two branches use distinct group keys so the composer can tell them apart
                // across recompositions.
                composerImpl.c0(-144841960);
                boolean changedThis = composerImpl.h(this);
                Object effectBlock = composerImpl.P();
                // The effect lambda is rebuilt when this changed or the slot is empty, and reused
                // otherwise.
                if (changedThis || effectBlock == emptySlot) {
                    effectBlock = new InfiniteTransition$run$1$1(mutableState, this, null);
                    composerImpl.n0(effectBlock);
                }
                androidx.compose.runtime.j_2.g(composerImpl, this, (Function2) effectBlock);
            } else {
                composerImpl.c0(-151918981);
            }
            composerImpl.q(false);
        } else {
            // V skips the body's contents when nothing changed.
            composerImpl.V();
        }
        androidx.compose.runtime.p1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // The recompose scope keeps an e0_2 built from this and changed.
            recomposeScope.d = new e0_2(this, changed, 0);
        }
    }
}

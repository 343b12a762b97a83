/*
 * Spec for a repeating animation. Its a builds the wrapped spec's animation and packs it into a
 * c2_2 whose iteration length is that animation's v plus p and whose start offset is b, both
 * turned from milliseconds to nanoseconds. Equality and hashCode cover the spec, the fixed Restart
 * mode and b.
 */
package androidx.compose.animation.core;

public final class d0_2 implements i_2 {
    public final u_2 a;
    public final long b;

    public d0_2(u_2 animationSpec, long delayMillis) {
        RepeatMode repeatMode = RepeatMode.Restart;
        this.a = animationSpec;
        this.b = delayMillis;
    }

    @Override // androidx.compose.animation.core.i_2
    public final x1_2 a(w1_2 converter) {
        z1_2 animation = this.a.a(converter);
        RepeatMode repeatMode = RepeatMode.Restart;
        RepeatMode otherRepeatMode = RepeatMode.Restart;
        c2_2 repeatableSpec = new c2_2(0);
        repeatableSpec.d = animation;
        int extraMillis = animation.p();
        // Example: v of 300 and p of 0 give an iteration of 300,000,000 ns.
        repeatableSpec.a = (animation.v() + extraMillis) * 1000000L;
        // A b of 100 becomes 100,000,000 ns, which c2_2.g adds to every play time.
        repeatableSpec.c = this.b * 1000000L;
        return repeatableSpec;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof d0_2) {
            d0_2 other = (d0_2) obj;
            if (other.a.equals(this.a)) {
                RepeatMode repeatMode = RepeatMode.Restart;
                if (other.b == this.b) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.a.hashCode() * 31;
        int combined = (RepeatMode.Restart.hashCode() + hashCode) * 31;
        return Long.hashCode(this.b) + combined;
    }
}

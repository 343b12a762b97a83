/*
 * Contract for a time-driven animation, where f counts it as finished once the given time reaches
 * c().
 */
package androidx.compose.animation.core;

public interface f_2 {
    long c();

    w1_2 d();
    Object g(long timeNanos);
    o_2 e(long timeNanos);
    boolean b();
    
    default boolean f(long timeNanos) {
        return timeNanos >= c();
    }
    
    Object h();
}

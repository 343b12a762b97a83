package androidx.compose.foundation.lazy.layout;

/**
 * Measure-policy contract that turns a d0_2 scope and packed constraints into a k0_2 result.
 */
public interface c0_2 {
    androidx.compose.ui.layout.k0_2 a(d0_2 measureScope, long constraints);
}

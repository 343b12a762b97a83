/*
 * Field-less f_2 implementation shared through the single INSTANCE.
 */
package app.context;

import kotlin.coroutines.f_2;

public final class EmptyContextKey implements f_2 {
    public static final EmptyContextKey INSTANCE = new EmptyContextKey();
}

/*
 * Field-less CoroutineContext.Key implementation shared through the single INSTANCE.
 */
package app.context;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContextKey implements CoroutineContext.Key {
    public static final EmptyContextKey INSTANCE = new EmptyContextKey();
}

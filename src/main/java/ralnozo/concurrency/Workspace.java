/*
 * Holds the reusable objects for forEachObject, created on demand by the factory and typed with
 * the factory's runtime class. IntRangeObjectTask grows items and advances filled.
 */
package ralnozo.concurrency;

import java.lang.reflect.Array;

import factory.ObjectFactory;

import util.IntCache;

public final class Workspace {
    public final ObjectFactory factory;
    public final Class elementType;
    public final IntCache cache;
    public Object[] items;
    /**
     * Counts how many items have already been put into the cache.
     */
    public int filled;

    public Workspace(ObjectFactory factory) {
        IntCache cache = new IntCache(22);
        // One instance is created only to learn its class, so that the items arrays have that
        // runtime element type.
        Class type = factory.newInstance().getClass();
        this.factory = factory;
        this.cache = cache;
        this.elementType = type;
        this.items = (Object[]) Array.newInstance(elementType, 0);
        this.filled = 0;
    }
}

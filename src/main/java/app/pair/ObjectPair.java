/*
 * Holds two fixed values, filling any slot a constructor is not given with the shared
 * Sentinel.INSTANCE marker rather than null.
 */
package app.pair;

import app.sentinel.Sentinel;

public final class ObjectPair {
   public final Object first;
   public final Object second;

   public ObjectPair() {
      this(Sentinel.INSTANCE, Sentinel.INSTANCE);
   }

   public ObjectPair(Object firstItem) {
      this(firstItem, Sentinel.INSTANCE);
   }

   public ObjectPair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }
}

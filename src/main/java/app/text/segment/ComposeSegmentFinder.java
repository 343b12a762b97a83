/*
 * Adapts a Compose segment source to the platform SegmentFinder: each of the four boundary queries
 * passes its offset unchanged to one delegate method and returns that method's answer as is.
 */
package app.text.segment;

import android.text.SegmentFinder;

import androidx.compose.foundation.text.input.internal.n_2;

public final class ComposeSegmentFinder extends SegmentFinder {
   public final n_2 delegate;

   public ComposeSegmentFinder(n_2 delegate) {
      this.delegate = delegate;
   }

   public int nextEndBoundary(int offset) {
      return this.delegate.s(offset);
   }

   public int nextStartBoundary(int offset) {
      return this.delegate.a(offset);
   }

   public int previousEndBoundary(int offset) {
      return this.delegate.i(offset);
   }

   public int previousStartBoundary(int offset) {
      return this.delegate.q(offset);
   }
}

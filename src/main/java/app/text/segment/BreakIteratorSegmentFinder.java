/*
 * Finds character boundaries with a BreakIterator built once over the text. The first lookup
 * returns the next boundary after an offset, and the second returns the previous one.
 */
package app.text.segment;

import app.SharedLookup;

import java.text.BreakIterator;

public final class BreakIteratorSegmentFinder extends SharedLookup {
   public final BreakIterator iterator;

   public BreakIteratorSegmentFinder(CharSequence text) {
      BreakIterator characterIterator = BreakIterator.getCharacterInstance();
      // The iterator reads the String taken here, so later edits to a mutable CharSequence are not
      // seen.
      characterIterator.setText(text.toString());
      this.iterator = characterIterator;
   }

   @Override
   public int findFirstLink(int i) {
      return this.iterator.following(i);
   }

   @Override
   public int findSecondLink(int i) {
      return this.iterator.preceding(i);
   }
}

/*
 * Finds valid cursor positions by asking the paint for text run cursors over the whole text, laid
 * out left to right; the first lookup moves forward from an offset and the second moves backward.
 */
package app.text.segment;

import android.text.TextPaint;

import app.SharedLookup;

public final class TextRunSegmentFinder extends SharedLookup {
   public final CharSequence text;
   public final TextPaint paint;

   public TextRunSegmentFinder(CharSequence text, TextPaint paint) {
      this.text = text;
      this.paint = paint;
   }

   @Override
   public int findFirstLink(int i) {
      CharSequence content = this.text;
      int length = content.length();
      // Option 0 is Paint.CURSOR_AFTER, so this returns the next valid cursor position after i.
      return this.paint.getTextRunCursor(content, 0, length, false, i, 0);
   }

   @Override
   public int findSecondLink(int i) {
      CharSequence content = this.text;
      int length = content.length();
      // Option 2 is Paint.CURSOR_BEFORE, giving the nearest valid position before i.
      return this.paint.getTextRunCursor(content, 0, length, false, i, 2);
   }
}

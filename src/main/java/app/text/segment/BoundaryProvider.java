/*
 * Declares forward and backward lookups of segment start and end boundaries.
 */
package app.text.segment;

public interface BoundaryProvider {
   int nextStartBoundary(int offset);

   int previousEndBoundary(int offset);

   int previousStartBoundary(int offset);

   int nextEndBoundary(int offset);
}

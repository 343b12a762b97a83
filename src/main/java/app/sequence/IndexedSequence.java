/*
 * Sequence that can also return a sub-sequence for an index.
 */
package app.sequence;

import kotlin.sequences.Sequence;

public interface IndexedSequence extends Sequence {

    Sequence sequenceAt(int index);
}

/*
 * Singleton sequence with no elements. Iteration ends at once, and every indexed sub-sequence is
 * this same empty instance, so nesting never yields elements.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, IndexedSequence {

    @NotNull
    public static final EmptySequence instance = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public Sequence sequenceAt(int index) {
        // Any index, including a negative one, returns the empty instance.
        return instance;
    }
}

/*
 * Subclass of SequenceWithIndex whose constructors both pass 0, ignoring their argument.
 */
package app.sequence;

public class IndexedSequenceBase extends SequenceWithIndex {

    public IndexedSequenceBase() {
        super(0);
    }

    public IndexedSequenceBase(int i) {
        super(0);
    }
}

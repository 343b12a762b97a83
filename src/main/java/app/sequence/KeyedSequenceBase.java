/*
 * Subclass of SequenceBase whose constructors both pass 0, ignoring their argument.
 */
package app.sequence;

public class KeyedSequenceBase extends SequenceBase {

    public KeyedSequenceBase() {
        super(0);
    }

    public KeyedSequenceBase(int i) {
        super(0);
    }
}

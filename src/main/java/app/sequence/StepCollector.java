/*
 * Abstract collector with two steps: one takes a whole iterator and the other a single element,
 * and both receive a StepContinuation.
 */
package app.sequence;

import java.util.Iterator;

import continuation.StepContinuation;

public abstract class StepCollector {

    public StepCollector() {}

    public abstract Object collectSequence(Iterator iterator, StepContinuation continuation);

    public abstract void addElement(Object element, StepContinuation continuation);

    public StepCollector(int i) {}
}

/*
 * Splits [min, max) into chunks of stepLength and runs a RangeConsumer on each one using
 * fork/join. The root task (step -1) forks a child for every chunk but the last, runs the last
 * chunk itself and then joins the children.
 */
package ralnozo.concurrency;

import java.util.concurrent.ForkJoinTask;

/**
 * Fork/join task that splits [min, max) into chunks of stepLength and runs
 * the consumer on each chunk.
 */
public class IntRangeTask extends ForkJoinTask<Void> {
    /**
     * Set to -1 for the root that does the splitting; otherwise it is the index of the chunk this
     * task runs.
     */
    final int step;
    final int min, max, stepLength;
    final RangeConsumer consumer;
    IntRangeTask next;

    public IntRangeTask(int step, int min, int max, int stepLength, RangeConsumer consumer) {
        this.step = step;
        this.min = min;
        this.max = max;
        this.stepLength = stepLength;
        this.consumer = consumer;
    }

    @Override
    public Void getRawResult() {
        return null;
    }

    @Override
    public void setRawResult(Void value) {

    }

    @Override
    public boolean exec() {
        int length = max - min;
        // For example, min 0, max 130 and stepLength 60 give end 2: a child runs [0,60) and the
        // root runs [60,130).
        int end = length / stepLength;
        if (step == -1) {
            IntRangeTask task = null, last = null;
            int head = 0;
            while (head < end - 1) {
                IntRangeTask r = new IntRangeTask(head, min, max, stepLength, consumer);
                if (task != null) {
                    last.next = r;
                } else task = r;
                last = r;
                r.fork();
                head++;
            }
            head *= stepLength;
            // The root's chunk ends at max rather than at head plus stepLength, so the remainder
            // of the division is covered.
            consumer.accept(head + min, max);
            // Walks the next links that were built while forking.
            while (task != null) {
                task.join();
                task = task.next;
            }
        } else {
            int head = stepLength * step;
            consumer.accept(min + head, min + head + stepLength);
        }
        return true;
    }
}

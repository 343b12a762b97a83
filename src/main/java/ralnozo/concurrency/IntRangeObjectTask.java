/*
 * Runs an ObjectRangeConsumer over [min, max) in chunks of stepLength, giving each chunk its own
 * workspace object. The root task (step -1) makes sure the workspace holds enough objects. It then
 * forks one child per chunk except the last, runs the last chunk itself and joins the children in
 * fork order.
 */
package ralnozo.concurrency;

import java.lang.reflect.Array;
import java.util.concurrent.ForkJoinTask;

import org.jetbrains.annotations.Nullable;

/**
 * Fork/join task that splits [min, max) into chunks of stepLength and hands
 * each chunk a reusable object from the workspace.
 */
public class IntRangeObjectTask<T> extends ForkJoinTask<Void> {
    /**
     * Set to -1 for the root. Otherwise it is the chunk index, which also picks the workspace item
     * the chunk uses.
     */
    final int step;
    final int min, max, stepLength;
    final Workspace workspace;
    final ObjectRangeConsumer consumer;
    @Nullable
    IntRangeObjectTask<T> next;

    public IntRangeObjectTask(int step, int min, int max, int stepLength, Workspace workspace, ObjectRangeConsumer consumer) {
        this.step = step;
        this.min = min;
        this.max = max;
        this.stepLength = stepLength;
        this.consumer = consumer;
        this.workspace = workspace;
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
        // Counts whole chunks, at least one. For example, min 0, max 10 and stepLength 3 give 3
        // chunks, [0,3), [3,6) and [6,10), so the last chunk takes the remainder.
        int end = Math.max(1, length / stepLength);
        if (step == -1) {
            Workspace workspace = this.workspace;
            // Grows items to at least end entries, keeping the existing objects and creating new
            // ones from the factory.
            if (end >= workspace.items.length) {
                Object[] grown = (Object[]) Array.newInstance(workspace.elementType, end);
                System.arraycopy(workspace.items, 0, grown, 0, workspace.items.length);
                for (int i = workspace.items.length; i < grown.length; i++) {
                    grown[i] = workspace.factory.newInstance();
                }
                workspace.items = grown;
            }
            // Only items from filled up to end are put into the cache, so no item is added twice
            // within one run.
            for (int i = workspace.filled; i < end; i++) {
                workspace.cache.put(workspace.items[i]);
            }
            workspace.filled = end;
            IntRangeObjectTask<T> task = null, last = null;
            int head = 0;
            while (head < end - 1) {
                IntRangeObjectTask r = new IntRangeObjectTask(head, min, max, stepLength, workspace, consumer);
                if (task != null) {
                    last.next = r;
                } else task = r;
                last = r;
                r.fork();
                head++;
            }
            // After the loop, head equals end-1, so the root runs the last chunk up to max with
            // items[end-1].
            head *= stepLength;
            consumer.accept(head + min, max, workspace.items[end - 1]);
            // Joins in fork order, so the method returns only after every chunk has finished.
            while (task != null) {
                task.join();
                task = task.next;
            }
        } else {
            int head = stepLength * step;
            consumer.accept(min + head, min + head + stepLength, workspace.items[step]);
        }
        return true;
    }
}

/*
 * Provides static helpers that run a loop over [0, end) on the shared POOL. Each helper submits
 * one root task and blocks on get. Interruption or a failure inside a task is rethrown as an
 * unchecked RuntimeException.
 */
package ralnozo.concurrency;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ForkJoinPool;
import java.util.function.IntConsumer;

import androidx.compose.foundation.text.input.internal.c_2;

/**
 * Pragmatic interface to parallelize linear computations
 */
public abstract class Parallel {
    public static final ForkJoinPool POOL = new ForkJoinPool();

    /**
     * Runs the consumer over [0, end) in parallel chunks, handing each chunk a
     * reusable object kept in the workspace.
     */
    public static void forEachObject(int end, Workspace workspace, ObjectRangeConsumer rangeConsumer) {
        // Chunk size is about end divided by the pool's parallelism, so roughly one chunk goes to
        // each worker.
        int threads = POOL.getParallelism();
        // Resetting filled before the early return makes the next run put every workspace item
        // into the cache again.
        workspace.filled = 0;
        if (end == 0) return;
        if (end < 0) throw new IllegalArgumentException("end must be more than start. 0 -> " + end);
        // The floor of 1 keeps stepLength nonzero when end is smaller than the thread count.
        int stepLength = Math.max(1, end / threads);
        try {
            POOL.submit(new IntRangeObjectTask(-1, 0, end, stepLength, workspace, rangeConsumer)).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    public static void forEachRange(int end, RangeConsumer forEachRange) {
        int threads = POOL.getParallelism();
        if (end == 0) return;
        if (end < 0) throw new IllegalArgumentException("end must be more than start. 0 -> " + end);
        // Each chunk has at least 60 indices. For example, end 100 with 8 threads gives 60, then 1
        // step and stepLength 100, so the root runs everything itself.
        int stepLength = Math.max(60, end / threads);
        int steps = Math.max(1, end / stepLength);
        // Recomputing from the step count gives even chunks. For example, end 1000 with 8 threads
        // gives 125 per chunk and 8 steps.
        stepLength = end / steps;
        try {
            POOL.submit(new IntRangeTask(-1, 0, end, stepLength, forEachRange)).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    public static void forEachInt(int end, IntConsumer consumer) {
        try {
            // Blocks until the submitted task has finished.
            POOL.submit(new c_2(end, consumer)).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }
}

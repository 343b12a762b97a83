/*
 * Receives one chunk [begin, end) together with the workspace object assigned to it.
 */
package ralnozo.concurrency;

public interface ObjectRangeConsumer<T> {
    void accept(int begin, int end, T t);
}

/*
 * Receives one half-open chunk [begin, end) of an index range.
 */
package ralnozo.concurrency;

public interface RangeConsumer {
    void accept(int begin, int end);
}

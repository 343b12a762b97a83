/*
 * Contract for a bounded buffer of f2_2 events: add, index removal, clear, and queries for count,
 * capacity, emptiness and fullness.
 */
package app.buffer2;

import androidx.compose.animation.core.f2_2;

public interface SlotBuffer {
    int capacity();

    int getCount();

    void removeAt(int i);

    boolean isEmpty();

    void clear();

    void add(f2_2 event);

    boolean isFull();
}

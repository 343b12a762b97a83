/*
 * Wraps a MutableList behind a ReentrantReadWriteLock so that each operation runs under a lock:
 * queries take the shared read lock, and add, clear and the removal methods take the exclusive
 * write lock. Every method locks and unlocks on its own, so a sequence of calls such as getSize
 * followed by get is not one atomic step.
 */
package net.evvoro.evvoro.common.collections

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class RWMutableList<T> {
    private var mutableList: MutableList<T> = mutableListOf()
    private val lock = ReentrantReadWriteLock()

    /**
     * Keeps the given list itself rather than a copy, so the caller and this wrapper share one
     * backing list.
     */
    constructor(mutableList: MutableList<T>) {
        this.mutableList = mutableList
    }

    constructor()

    fun add(element: T) = lock.writeLock().withLock {
        return@withLock mutableList.add(element)
    }

    fun clear() = lock.writeLock().withLock {
        mutableList.clear()
    }

    fun filter(predicate: (T) -> Boolean): List<T> = lock.writeLock().withLock {
        return@withLock mutableList.filter(predicate)
    }

    fun first(): T = lock.readLock().withLock {
        return@withLock mutableList.first()
    }

    fun <S> fold(initial: S, operation: (acc: S, T) -> S): S = lock.readLock().withLock {
        return@withLock mutableList.fold(initial, operation)
    }

    fun <S> foldIndexed(initial: S, operation: (index: Int, acc: S, T) -> S): S = lock.readLock().withLock {
        return@withLock mutableList.foldIndexed(initial, operation)
    }

    operator fun get(index: Int): T = lock.readLock().withLock {
        return@withLock mutableList[index]
    }

    /**
     * Derived from getSize under its own read lock, so an empty list gives -1.
     */
    fun getLastIndex(): Int = getSize() - 1

    fun getOrNull(index: Int): T? = lock.readLock().withLock {
        return@withLock mutableList.getOrNull(index)
    }

    fun getSize(): Int = lock.readLock().withLock {
        return@withLock mutableList.size
    }

    fun isEmpty(): Boolean = lock.readLock().withLock {
        return@withLock mutableList.isEmpty()
    }

    fun isNotEmpty(): Boolean = lock.readLock().withLock {
        return@withLock mutableList.isNotEmpty()
    }

    fun last(): T = lock.readLock().withLock {
        return@withLock mutableList.last()
    }

    fun lastOrNull(): T? = lock.readLock().withLock {
        return@withLock mutableList.lastOrNull()
    }

    fun <R : Comparable<R>> minByOrNull(selector: (T) -> R): T? = lock.readLock().withLock {
        return@withLock mutableList.minByOrNull(selector)
    }

    fun remove(element: T) = lock.writeLock().withLock {
        return@withLock mutableList.remove(element)
    }

    fun removeAt(index: Int): T = lock.writeLock().withLock {
        return@withLock mutableList.removeAt(index)
    }

    /**
     * The filter has the element as its receiver and is invoked once per element while the write
     * lock is held.
     */
    fun removeIf(filter: T.() -> Boolean) {
        lock.writeLock().withLock {
            mutableList.removeIf { filter.invoke(it) }
        }
    }

    /**
     * Removes the elements in fromIndex until toIndex, keeping the same bounds rules as a list
     * range.
     */
    fun removeRange(fromIndex: Int, toIndex: Int): List<T> {
        lock.writeLock().withLock {
            // Equal indexes return an empty list before any bounds check, so removeRange(5, 5) on
            // a three-element list does not throw.
            if (fromIndex == toIndex) return emptyList()
            // getSize takes the read lock while this thread holds the write lock, which
            // ReentrantReadWriteLock allows, so this does not deadlock.
            if (fromIndex >= getSize()) throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${getSize()}")
            if (toIndex > getSize()) throw IndexOutOfBoundsException("toIndex $toIndex > size ${getSize()}")
            if (fromIndex > toIndex) throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
            // Rebuilds the list from the kept elements: for [a, b, c, d] with 1 and 3, newList
            // becomes [a, d].
            var newList = mutableListOf<T>()
            mutableList.forEachIndexed { index, t ->
                if (index < fromIndex || index >= toIndex) {
                    newList.add(t)
                }
            }
            mutableList.clear()
            mutableList.addAll(newList)
            // Returns the backing list itself after removal, not the removed elements.
            return this.mutableList
        }
    }

    /**
     * subList is a view backed by the list, so the lock covers only its creation.
     */
    fun subList(fromIndex: Int, toIndex: Int): List<T> = lock.readLock().withLock {
        return@withLock mutableList.subList(fromIndex, toIndex)
    }

    fun takeLast(n: Int): List<T> = lock.readLock().withLock {
        return@withLock mutableList.takeLast(n)
    }

    /**
     * toList and toMutableList return copies taken under the read lock.
     */
    fun toList(): List<T> = lock.readLock().withLock {
        return@withLock mutableList.toList()
    }

    fun toMutableList(): MutableList<T> = lock.readLock().withLock {
        return@withLock mutableList.toMutableList()
    }
}

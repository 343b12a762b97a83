/*
 * Serves three roles that share fields a, c and d, chosen by constructor. The first is a
 * size-bounded map cache: f inserts and keeps a running total in c, k evicts, a reads, and e is a
 * removal hook that does nothing here. The second repeats the z1_2 animation held in d: i and u
 * map play time through g and h before delegating. The third collects exceptions in d and rethrows
 * them after a deadline in a. Each method casts d to its own role's type, so calling another
 * role's methods on an instance throws ClassCastException.
 */
package androidx.compose.animation.core;

import android.os.SystemClock;

import cache.CacheEntry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import shared.AnimationSystem;

public class c2_2 implements x1_2 {
    public long a;
    public long c;
    public Object d;

    public c2_2(long duration) {
        // Access order (third argument true) makes each get move its key to the end, so iteration
        // in k starts from the least recently used entry.
        this.d = new LinkedHashMap(100, 0.75f, true);
        this.a = duration;
    }

    public synchronized Object a(Object key) {
        CacheEntry cacheEntry;
        cacheEntry = (CacheEntry) ((LinkedHashMap) this.d).get(key);
        return cacheEntry != null ? cacheEntry.value : null;
    }

    @Override // androidx.compose.animation.core.x1_2
    public boolean b() {
        return true;
    }

    /**
     * Every value counts as size 1, so a bounds the entry count; with a of 100 the cache holds at
     * most 100 entries.
     */
    public int c(Object value) {
        return 1;
    }

    @Override // androidx.compose.animation.core.x1_2
    public long d(o_2 initialValue, o_2 targetValue, o_2 initialVelocity) {
        // Reports an unbounded duration, since the repetition never ends.
        return Long.MAX_VALUE;
    }

    public void e(Object key, Object value) {
    }

    public synchronized Object f(Object key, Object value) {
        CacheEntry cacheEntry;
        int entrySize = c(value);
        long entrySizeLong = entrySize;
        // A value whose size alone reaches the limit is never stored; it goes straight to e, and
        // any existing mapping for the key is left untouched.
        if (entrySizeLong >= this.a) {
            e(key, value);
            return null;
        }
        if (value != null) {
            this.c += entrySizeLong;
        }
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.d;
        if (value == null) {
            cacheEntry = null;
        } else {
            cacheEntry = new CacheEntry(entrySize, value);
        }
        // The replaced entry's size leaves the total, and e hears of the old value only when it is
        // not equal to the new one.
        CacheEntry previousEntry = (CacheEntry) linkedHashMap.put(key, cacheEntry);
        if (previousEntry != null) {
            this.c -= previousEntry.size;
            if (!previousEntry.value.equals(value)) {
                e(key, previousEntry.value);
            }
        }
        // The new entry is the most recent, so k evicts older entries first.
        k(this.a);
        return previousEntry != null ? previousEntry.value : null;
    }

    // Play time shifted by the offset in c and wrapped into a single iteration of length a.
    public long g(long playTime) {
        long shiftedTime = playTime + this.c;
        // Times before the offset is reached clamp to the start of the first iteration.
        if (shiftedTime <= 0) {
            return 0L;
        }
        // Example: with a of 500 ms and c of 100 ms (in nanoseconds), play time 1000 ms shifts to
        // 1100 ms, giving 2 whole iterations and a result of 100 ms.
        long iterations = shiftedTime / this.a;
        RepeatMode repeatMode = RepeatMode.Restart;
        return shiftedTime - (iterations * this.a);
    }

    @Override // androidx.compose.animation.core.x1_2
    public o_2 i(long playTimeNanos, o_2 initialValue, o_2 targetValue, o_2 initialVelocity) {
        return ((z1_2) this.d).i(g(playTimeNanos), initialValue, targetValue, h(playTimeNanos, initialValue, initialVelocity, targetValue));
    }

    public o_2 h(long playTimeNanos, o_2 initialValue, o_2 initialVelocity, o_2 targetValue) {
        long offset = this.c;
        long duration = this.a;
        // Past the end of the first iteration, later iterations use the wrapped animation's i at
        // time a minus c in place of the given initial velocity.
        if (playTimeNanos + offset > duration) {
            return ((z1_2) this.d).i(duration - offset, initialValue, targetValue, initialVelocity);
        }
        return initialVelocity;
    }

    @Override // androidx.compose.animation.core.x1_2
    public o_2 u(long playTimeNanos, o_2 initialValue, o_2 targetValue, o_2 initialVelocity) {
        return ((z1_2) this.d).u(g(playTimeNanos), initialValue, targetValue, h(playTimeNanos, initialValue, initialVelocity, targetValue));
    }

    public c2_2(long limit, long size, TimeUnit timeUnit) {
        this.a = limit;
        this.c = size;
        this.d = timeUnit;
    }

    public c2_2() {
        this.a = -9223372036854775807L;
        this.c = -9223372036854775807L;
    }

    /**
     * Leaves every field at its default; d0_2.a fills them in afterwards.
     */
    public c2_2(int ignored) {
    }

    // Keeps the first failure (later ones are suppressed into it) and throws it once the deadline in a has passed.
    public void j(Exception exception) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (((Exception) this.d) == null) {
                this.d = exception;
            }
            // The deadline is only armed when AnimationSystem reports no active count; while any
            // are active, failures keep accumulating without a deadline.
            if (this.a == -9223372036854775807L) {
                boolean active = false;
                synchronized (AnimationSystem.lock) {
                    if (AnimationSystem.activeCount > 0) {
                        active = true;
                    }
                }
                if (!active) {
                    this.a = elapsedRealtime + 200;
                }
            }
            long deadline = this.a;
            if (deadline == -9223372036854775807L || elapsedRealtime < deadline) {
                if (((Exception) this.d) != exception) {
                    ((Exception) this.d).addSuppressed(exception);
                }
                this.c = elapsedRealtime + 50;
                return;
            }
            Exception firstException = (Exception) this.d;
            // The same exception is not suppressed into itself, which addSuppressed would reject.
            if (firstException != exception) {
                firstException.addSuppressed(exception);
            }
            Exception pendingException = (Exception) this.d;
            // State is reset before throwing, so the next failure starts a fresh cycle.
            this.d = null;
            this.a = -9223372036854775807L;
            this.c = -9223372036854775807L;
            throw pendingException;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Evicts the eldest entries until the total size is at most maxSize.
    public synchronized void k(long maxSize) {
        while (this.c > maxSize) {
            Iterator it = ((LinkedHashMap) this.d).entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.c -= cacheEntry != null ? cacheEntry.size : 0;
            Object key = entry.getKey();
            it.remove();
            e(key, cacheEntry != null ? cacheEntry.value : null);
        }
    }

    /**
     * The cast is erased at run time, so any Throwable is rethrown unwrapped; the return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

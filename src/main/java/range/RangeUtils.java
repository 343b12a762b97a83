/*
 * Finds the last value an integer progression really reaches between two bounds, and holds a
 * shared empty CacheHolder. The bound is moved toward the start by the gap between the two
 * endpoints' non-negative remainders: down for a positive step, up for a negative one.
 */
package range;

import holder.CacheHolder;

public abstract class RangeUtils {

    /**
     * Example: 0 to 10 by 3 gives toMod 1, fromMod 0, diffMod 1, so 9, the last of 0, 3, 6, 9; 10
     * to 0 by -3 gives 1. An empty range returns toInclusive, and a zero step throws.
     */
    public static final int stepAlignedEnd(final int fromInclusive, final int toInclusive, final int step) {
        if (step > 0) {
            if (fromInclusive >= toInclusive) {
                return toInclusive;
            }
            final int toRem = toInclusive % step;
            int toMod = toRem;
            // Java's % keeps the sign of the dividend, so a negative remainder is moved into
            // 0..step-1; -7 % 3 is -1, which becomes 2.
            if (toRem < 0) {
                toMod = toRem + step;
            }
            int fromMod = fromInclusive % step;
            if (fromMod < 0) {
                fromMod += step;
            }
            final int diff = (toMod - fromMod) % step;
            int diffMod = diff;
            if (diff < 0) {
                diffMod = diff + step;
            }
            return toInclusive - diffMod;
        }
        else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (fromInclusive <= toInclusive) {
                return toInclusive;
            }
            // The divisor is the positive size of the step; this branch swaps the operands of the
            // positive branch so the result rises from toInclusive.
            final int divisor = -step;
            final int fromRem = fromInclusive % divisor;
            int fromMod = fromRem;
            if (fromRem < 0) {
                fromMod = fromRem + divisor;
            }
            final int toRem = toInclusive % divisor;
            int toMod = toRem;
            if (toRem < 0) {
                toMod = toRem + divisor;
            }
            final int diff = fromMod - toMod;
            final int diffRem = diff % divisor;
            int diffMod = diffRem;
            if (diffRem < 0) {
                diffMod = diffRem + (-step);
            }
            return toInclusive + diffMod;
        }
    }

    public static final CacheHolder EMPTY_CACHE = new CacheHolder(0);
}

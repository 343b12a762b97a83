/*
 * Adapts a java.util.Random that subclasses supply to the Kotlin Random API. Each overridden
 * method draws from getJavaRandom on every call.
 */
package random;

import kotlin.random.Random;

public abstract class RandomBase extends Random {
    public RandomBase() {
        super(0);
    }

    public RandomBase(int unused) {
        super(0);
    }

    public abstract java.util.Random getJavaRandom();

    @Override
    public final int nextInt() {
        return getJavaRandom().nextInt();
    }

    // Takes the upper bitCount bits of a random int; yields 0 when bitCount is 0.
    @Override
    public final int a(int bitCount) {
        // -bitCount >> 31 is all ones for bitCount 1 to 32 and 0 for 0. The 0 case needs this mask
        // because Java shifts by 32 act as a shift by 0, so the unmasked value would be the whole
        // int.
        return -bitCount >> 31 & getJavaRandom().nextInt() >>> 32 - bitCount;
    }
}

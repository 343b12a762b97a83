/*
 * Builds, once at class load, a map from nine converter instances in c_2 to a Float each, through
 * kotlin.collections.o0_2.h over the pairs.
 */
package androidx.compose.animation.core;

import kotlin.Pair;

public abstract class g2_2 {
    // Threshold value per converter.
    public static final Object a;

    static {
        Pair[] pairArr = new Pair[9];
        w1_2 firstConverter = c_2.k;
        Float one = 1.0f;
        pairArr[0] = new Pair(firstConverter, one);
        w1_2 secondConverter = c_2.q;
        pairArr[1] = new Pair(secondConverter, one);
        w1_2 thirdConverter = c_2.p;
        pairArr[2] = new Pair(thirdConverter, one);
        w1_2 fourthConverter = c_2.j;
        // The converters at positions 3, 7 and 8 get smaller values than the rest, which all share
        // 1.0f.
        Float hundredth = 0.01f;
        pairArr[3] = new Pair(fourthConverter, hundredth);
        w1_2 fifthConverter = c_2.r;
        pairArr[4] = new Pair(fifthConverter, one);
        w1_2 sixthConverter = c_2.n;
        pairArr[5] = new Pair(sixthConverter, one);
        w1_2 seventhConverter = c_2.o;
        pairArr[6] = new Pair(seventhConverter, one);
        w1_2 eighthConverter = c_2.l_2;
        Float fourTenths = 0.4f;
        pairArr[7] = new Pair(eighthConverter, fourTenths);
        w1_2 ninthConverter = c_2.m;
        pairArr[8] = new Pair(ninthConverter, fourTenths);
        // Lookups go by converter object, so a converter other than these nine finds no entry.
        a = kotlin.collections.o0_2.h(pairArr);
    }
}

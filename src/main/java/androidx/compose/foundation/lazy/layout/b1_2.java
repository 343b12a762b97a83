package androidx.compose.foundation.lazy.layout;

import java.util.List;

/**
 * Holds an owner, the list of states, and an array of lists with one slot per state, plus two
 * counters and a flag.
 */
public final class b1_2 {

    public final c1_2 f;
    public final List a;
    public final List[] b;
    public int c;
    public int d;
    public boolean e;

    public b1_2(c1_2 owner, List states) {
        this.f = owner;
        this.a = states;
        this.b = new List[states.size()];
        // An empty states list is reported through k1.a_2.a. By then the array has already been
        // allocated with length 0.
        if (states.isEmpty()) {
            k1.a_2.a("NestedPrefetchController shouldn't be created with no states");
        }
    }
}

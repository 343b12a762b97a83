/*
 * Immutable pair that keeps a layout input together with the measure block for it, both set once
 * in the constructor.
 */
package androidx.compose.foundation.text;

public final class x0_2 {
    public final textlayout.LayoutInput a;
    public final callbacks.ApiResultHandler b;

    public x0_2(textlayout.LayoutInput layoutInput, callbacks.ApiResultHandler measureBlock) {
        this.a = layoutInput;
        this.b = measureBlock;
    }
}

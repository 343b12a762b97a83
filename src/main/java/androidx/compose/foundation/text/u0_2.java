/*
 * Builds a height-bounding modifier from a minimum and maximum line count. It resolves the text
 * style for the current layout direction, then resolves a typeface from the style's font fields.
 * It lays out one and two lines of sample text to get a first-line height and a per-line
 * increment, and passes the derived bounds to heightIn. Each intermediate value is read back with
 * P and rewritten with n0 only when its compared inputs differ or the slot holds the empty marker,
 * so the steps must keep this order.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.x2_2;
import androidx.compose.ui.unit.LayoutDirection;

public final class u0_2 implements callbacks.ApiResultHandler {
    /**
     * a and c hold the requested minimum and maximum line counts, and d holds the unresolved text
     * style input.
     */
    public final int a;
    public final int c;
    public final textlayout.ScaffoldSlot d;

    public u0_2(int minLines, int maxLines, textlayout.ScaffoldSlot textLayoutInput) {
        this.a = minLines;
        this.c = maxLines;
        this.d = textLayoutInput;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        androidx.compose.ui.Modifier result;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.c0(408240218);
        int minLines = this.a;
        int maxLines = this.c;
        s0_2.A(minLines, maxLines);
        androidx.compose.ui.m_2 modifier = androidx.compose.ui.m_2.a;
        // With the default pair (1, Integer.MAX_VALUE) no bound applies, so the plain modifier is
        // returned without reading the locals. q(false) still runs on both exit paths so the group
        // opened by c0 is closed either way.
        if (minLines == 1 && maxLines == Integer.MAX_VALUE) {
            composerImpl.q(false);
            return modifier;
        }
        color.Density density = (color.Density) composerImpl.j(androidx.compose.ui.platform.d1_2.h);
        androidx.compose.ui.text.font.h_2 fontFamilyResolver = (androidx.compose.ui.text.font.h_2) composerImpl.j(androidx.compose.ui.platform.d1_2.k);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.j(androidx.compose.ui.platform.d1_2.n);
        textlayout.ScaffoldSlot scaffoldSlot = this.d;
        // The non-short-circuit | evaluates every comparison on each pass, and the style is
        // resolved again when either the input style or the layout direction differs.
        boolean styleChanged = composerImpl.f(scaffoldSlot) | composerImpl.d(layoutDirection.ordinal());
        Object resolvedSlot = composerImpl.P();
        androidx.compose.runtime.g_2 empty = androidx.compose.runtime.l.a;
        if (styleChanged || resolvedSlot == empty) {
            resolvedSlot = textlayout.ScaffoldSlotResolver.resolve(scaffoldSlot, layoutDirection);
            composerImpl.n0(resolvedSlot);
        }
        textlayout.ScaffoldSlot textLayoutInput = (textlayout.ScaffoldSlot) resolvedSlot;
        boolean fontChanged = composerImpl.f(fontFamilyResolver) | composerImpl.f(textLayoutInput);
        Object typefaceState = composerImpl.P();
        if (fontChanged || typefaceState == empty) {
            textlayout.TextStyleSpec textStyleSpec = textLayoutInput.styleSpec;
            androidx.compose.ui.text.font.FontFamily fontFamily = textStyleSpec.fontFamily;
            androidx.compose.ui.text.font.FontWeight fontWeight = textStyleSpec.fontWeight;
            // A missing weight falls back to FontWeight.m0 and a missing style to 0, while a
            // missing synthesis passes 65535 as its fallback.
            if (fontWeight == null) {
                fontWeight = androidx.compose.ui.text.font.FontWeight.m0;
            }
            androidx.compose.ui.text.font.FontStyle fontStyle = textStyleSpec.fontStyle;
            int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
            androidx.compose.ui.text.font.FontSynthesis fontSynthesis = textStyleSpec.fontSynthesis;
            typefaceState = ((androidx.compose.ui.text.font.k) fontFamilyResolver).b(fontFamily, fontWeight, fontStyleValue, fontSynthesis != null ? fontSynthesis.a : 65535);
            composerImpl.n0(typefaceState);
        }
        x2_2 typeface = (x2_2) typefaceState;
        // The typeface value is included in both measurement comparisons, so both sample layouts
        // are redone whenever font resolution yields a new value.
        Object value = typeface.getValue();
        boolean oneLineChanged = ((((composerImpl.f(density) | composerImpl.f(fontFamilyResolver)) | composerImpl.f(scaffoldSlot)) | composerImpl.d(layoutDirection.ordinal())) | composerImpl.f(value));
        Object oneLineHeight = composerImpl.P();
        if (oneLineChanged || oneLineHeight == empty) {
            String sampleText = q1_2.a;
            long size = q1_2.a(textLayoutInput, density, fontFamilyResolver, sampleText, 1);
            // Keeps only the low 32 bits of the packed long returned by q1_2.a, which the code
            // treats as the one-line height in pixels.
            oneLineHeight = Integer.valueOf((int) (size & 4294967295L));
            composerImpl.n0(oneLineHeight);
        }
        int firstLineHeight = ((Number) oneLineHeight).intValue();
        Object value2 = typeface.getValue();
        boolean twoLinesChanged = ((((composerImpl.f(density) | composerImpl.f(fontFamilyResolver)) | composerImpl.f(scaffoldSlot)) | composerImpl.d(layoutDirection.ordinal())) | composerImpl.f(value2));
        Object twoLinesHeight = composerImpl.P();
        if (twoLinesChanged || twoLinesHeight == empty) {
            String sampleText = q1_2.a;
            // Lays out the sample text twice, joined by a newline, with a limit of 2, and keeps
            // the same low 32 bits.
            twoLinesHeight = Integer.valueOf((int) (q1_2.a(textLayoutInput, density, fontFamilyResolver, sampleText + "\n" + sampleText, 2) & 4294967295L));
            composerImpl.n0(twoLinesHeight);
        }
        // Height of one further line: two-line layout minus one-line layout.
        int lineHeight = ((Number) twoLinesHeight).intValue() - firstLineHeight;
        // Each bound is the first line plus one increment per extra line. With firstLineHeight 20
        // and a two-line height of 46, lineHeight is 26, so minLines 3 gives 20 + 2 * 26 = 72 px.
        // A default end of the range stays null.
        Integer minHeight = minLines == 1 ? null : Integer.valueOf(((minLines - 1) * lineHeight) + firstLineHeight);
        Integer maxHeight = maxLines == Integer.MAX_VALUE ? null : Integer.valueOf(((maxLines - 1) * lineHeight) + firstLineHeight);
        // An unset bound becomes Float.NaN, which heightIn receives for that side instead of a dp
        // value.
        float minHeightDp = minHeight != null ? density.toDp(minHeight.intValue()) : Float.NaN;
        float maxHeightDp = maxHeight != null ? density.toDp(maxHeight.intValue()) : Float.NaN;
        result = layout.SizeModifiers.heightIn(modifier, minHeightDp, maxHeightDp);
        composerImpl.q(false);
        return result;
    }
}

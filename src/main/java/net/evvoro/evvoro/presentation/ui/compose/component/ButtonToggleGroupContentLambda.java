/*
 * Captures the full argument list of a row or column toggle-button group so the group can be
 * composed again later. invoke takes only a Composer and an Integer. It copies every stored field
 * to a local and passes them to the row update helper for kind 0 or the column helper otherwise,
 * adding the Composer and the unboxed Integer at the end. Both helpers get identical arguments in
 * identical order.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import text.LabelStyle;

import vector.IconImage;

public final class ButtonToggleGroupContentLambda implements Function2 {
    public final Modifier modifier;
    public final int kind;
    /**
     * This is passed second, right before changedBits2. The other two bit fields go after
     * selectedIndex.
     */
    public final int changedBits;
    /**
     * Seven long values are passed to the helper in order A through G, as its fourth to tenth
     * arguments.
     */
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final long colorE;
    public final long colorF;
    public final long colorG;
    public final IconImage[] icons;
    public final LabelStyle textStyle;
    public final boolean enabled;
    public final float spacing;
    public final IconPosition iconPosition;
    public final Function1 onSelect;
    public final int selectedIndex;
    public final int changedBits2;
    public final float borderWidth;
    public final androidx.compose.foundation.q_2 shape;
    public final androidx.compose.material.i0_2 colors;
    /**
     * The labels and icons arrays are stored as given, without a copy, so later changes to their
     * elements are seen by the next invoke.
     */
    public final String[] labels;
    public final int changedBits3;
    public final int changedBits4;

    /**
     * Constructor order differs from field order. i11 becomes changedBits2, i12 is selectedIndex,
     * i13 and i14 are the trailing bit fields, and the kind is last. f10 is borderWidth, taken
     * right after the text style, and f11 is spacing, taken right after enabled.
     */
    public ButtonToggleGroupContentLambda(Modifier modifier, int i10, int i11, long j10, long j11, long j12, long j13, long j14, long j15, long j16, String[] strArr, IconImage[] iconImages, LabelStyle labelStyle, float f10, androidx.compose.foundation.q_2 shape, androidx.compose.material.i0_2 colors, boolean z10, float f11, IconPosition iconPosition, Function1 function1, int i12, int i13, int i14, int i15) {
        this.kind = i15;
        this.modifier = modifier;
        this.changedBits = i10;
        this.colorA = j10;
        this.colorB = j11;
        this.colorC = j12;
        this.colorD = j13;
        this.colorE = j14;
        this.colorF = j15;
        this.colorG = j16;
        this.labels = strArr;
        this.icons = iconImages;
        this.textStyle = labelStyle;
        this.borderWidth = f10;
        this.shape = shape;
        this.colors = colors;
        this.enabled = z10;
        this.spacing = f11;
        this.iconPosition = iconPosition;
        this.onSelect = function1;
        this.selectedIndex = i12;
        this.changedBits2 = i11;
        this.changedBits3 = i13;
        this.changedBits4 = i14;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object updateColumnToggleButtonGroup;
        int i10 = this.kind;
        Composer composer = (Composer) obj;
        int i11 = this.changedBits;
        Modifier modifier = this.modifier;
        long j10 = this.colorA;
        long j11 = this.colorB;
        long j12 = this.colorC;
        long j13 = this.colorD;
        long j14 = this.colorE;
        long j15 = this.colorF;
        long j16 = this.colorG;
        String[] strArr = this.labels;
        IconImage[] iconImages = this.icons;
        LabelStyle labelStyle = this.textStyle;
        float f10 = this.borderWidth;
        androidx.compose.foundation.q_2 shape = this.shape;
        androidx.compose.material.i0_2 colors = this.colors;
        boolean z10 = this.enabled;
        float f11 = this.spacing;
        IconPosition iconPosition = this.iconPosition;
        Function1 function1 = this.onSelect;
        int selectedIndex = this.selectedIndex;
        int i12 = this.changedBits2;
        int i13 = this.changedBits3;
        int i14 = this.changedBits4;
        // The Integer is unboxed before the switch, so a null second argument throws before any
        // helper runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i10) {
            case 0:
                // Arguments follow constructor order, not field declaration order, and both helper
                // calls must stay in step when a parameter is added.
                updateColumnToggleButtonGroup = ButtonToggleGroupKt.updateRowToggleButtonGroup(modifier, i11, i12, j10, j11, j12, j13, j14, j15, j16, strArr, iconImages, labelStyle, f10, shape, colors, z10, f11, iconPosition, function1, selectedIndex, i13, i14, composer, intValue);
                break;
            default:
                updateColumnToggleButtonGroup = ButtonToggleGroupKt.updateColumnToggleButtonGroup(modifier, i11, i12, j10, j11, j12, j13, j14, j15, j16, strArr, iconImages, labelStyle, f10, shape, colors, z10, f11, iconPosition, function1, selectedIndex, i13, i14, composer, intValue);
                break;
        }
        return updateColumnToggleButtonGroup;
    }
}

package net.evvoro.evvoro.common.extensions

import android.icu.util.MeasureUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class MeasureUnitExtensionsTest {
    @Test
    fun ratioConvertsThroughTheFamilyBase() {
        assertEquals(0.001, MeasureUnit.METER.ratio(MeasureUnit.KILOMETER), 1e-12)
        assertEquals(1000.0, MeasureUnit.KILOMETER.ratio(MeasureUnit.METER), 1e-9)
        assertEquals(0.6213711922373339, MeasureUnit.KILOMETER.ratio(MeasureUnit.MILE), 1e-12)
        assertEquals(16.0, MeasureUnit.POUND.ratio(MeasureUnit.OUNCE), 1e-9)
        // units outside the families keep their numbers
        assertEquals(1.0, MeasureUnit.KILOCALORIE.ratio(MeasureUnit.METER), 0.0)
    }

    @Test
    fun symbolsAreTheShortLabels() {
        assertEquals("km", MeasureUnit.KILOMETER.symbol)
        assertEquals("mph", MeasureUnit.MILE_PER_HOUR.symbol)
    }
}

/*
 * Produces a new c_2 from a source id each time it is invoked, passing an empty map and fixed .b
 * values for every other argument.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import com.mapbox.maps.extension.compose.style.e_2
import com.mapbox.maps.extension.compose.style.i_2
import com.mapbox.maps.extension.compose.style.l
import com.mapbox.maps.extension.compose.style.m_2
import com.mapbox.maps.extension.compose.style.sources.generated.c_2

class RasterDemSourceStateFactory(
    private val sourceId: String
) : Function0<c_2> {
    /**
     * Because this implements Function0, an instance can be passed wherever a () -> c_2 is
     * expected. Each call builds a new object, and nothing is cached between calls.
     */
    override fun invoke(): c_2 {
        return c_2(
            sourceId,
            emptyMap(),
            m_2.b,
            l.b,
            com.mapbox.maps.extension.compose.style.c_2.b,
            i_2.b,
            i_2.b,
            i_2.b,
            m_2.b,
            com.mapbox.maps.extension.compose.style.sources.generated.a_2.b,
            com.mapbox.maps.extension.compose.style.a_2.b,
            i_2.b,
            com.mapbox.maps.extension.compose.style.sources.i_2.b,
            e_2.b,
            i_2.b,
            e_2.b,
            e_2.b
        )
    }
}

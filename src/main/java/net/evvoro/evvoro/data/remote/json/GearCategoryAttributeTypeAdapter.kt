/*
 * Gson adapter that maps GearCategoryAttribute to and from its raw string. When the value is null
 * or GearCategoryAttribute.init finds no match, reading falls back to BASE rather than failing.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull
import net.evvoro.evvoro.domain.enums.GearCategoryAttribute

class GearCategoryAttributeTypeAdapter : TypeAdapter<GearCategoryAttribute>() {
    override fun read(`in`: JsonReader): GearCategoryAttribute {
        val rawValue = `in`.nextStringOrNull()
        if (rawValue != null) {
            val attribute = GearCategoryAttribute.init(rawValue)
            if (attribute != null)
                return attribute
        }

        return GearCategoryAttribute.BASE
    }

    override fun write(out: JsonWriter, attribute: GearCategoryAttribute?) {
        // Writes the raw attribute string, or JSON null when the attribute itself is null.
        out.value(attribute?.attribute)
    }
}

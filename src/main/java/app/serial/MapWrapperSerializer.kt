/*
 * Serializes a NavGraph as a map from string keys to elements, checking the encoder or decoder
 * before use and wrapping the decoded map back into a NavGraph.
 */
package app.serial

import jsonsupport.verifyDecoder
import jsonsupport.verifyEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MapWrapperSerializer : KSerializer<NavGraph> {
    /**
     * Built once and shared by both directions, so encoding and decoding always use the same key
     * and element serializers.
     */
    private val mapSerializer = MapSerializer(String.serializer(), ElementSerializer)
    override val descriptor = MapWrapperDescriptor

    override fun serialize(encoder: Encoder, value: NavGraph) {
        verifyEncoder(encoder)
        mapSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): NavGraph {
        verifyDecoder(decoder)
        return NavGraph(mapSerializer.deserialize(decoder))
    }
}

/*
 * Holds the result of a user verification as an optional code and an optional error, and converts
 * it with a hand-written kotlinx.serialization serializer. The descriptor declares two nullable
 * string elements, "code" at index 0 and "error" at index 1, and both are optional. deserialize
 * reads element indices until DECODE_DONE, and any key that is absent stays null. serialize hands
 * off to writeSelf, which writes a field only when it is non-null or when the format asks for
 * default values.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(VerifyUserResultEntity.VerifyUserResultEntitySerializer::class)
internal data class VerifyUserResultEntity(
    @SerialName("code") val authCode: String? = null,
    @SerialName("error") val error: String? = null,
) {
    object VerifyUserResultEntitySerializer : KSerializer<VerifyUserResultEntity> {
        /**
         * Element order fixes the indices 0 and 1 that deserialize and writeSelf rely on, so
         * reordering these lines means changing both. isOptional lets input without a key decode
         * to null instead of failing.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.cyralin.sdk.internal.virtualid.data.model.VerifyUserResultEntity") {
            element("code", String.serializer().nullable.descriptor, isOptional = true)
            element("error", String.serializer().nullable.descriptor, isOptional = true)
        }

        override fun deserialize(decoder: Decoder): VerifyUserResultEntity =
            decoder.decodeStructure(descriptor) {
                var authCode: String? = null
                var error: String? = null
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // A repeated key assigns again, so the last occurrence wins. An explicit
                        // null in the input also ends up as null here.
                        0 -> authCode = decodeNullableSerializableElement(descriptor, index, String.serializer(), authCode)
                        1 -> error = decodeNullableSerializableElement(descriptor, index, String.serializer(), error)
                        else -> throw SerializationException("Unknown element index $index")
                    }
                }
                VerifyUserResultEntity(authCode, error)
            }

        override fun serialize(encoder: Encoder, value: VerifyUserResultEntity) =
            encoder.encodeStructure(descriptor) {
                writeSelf(value, this, descriptor)
            }
    }

    companion object {
        fun writeSelf(self: VerifyUserResultEntity, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A null field equals its default, so it is skipped unless the encoder is set to
            // encode defaults. For example, authCode=null with error="x" writes only "error".
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.authCode != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.authCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.error != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.error)
            }
        }
    }
}

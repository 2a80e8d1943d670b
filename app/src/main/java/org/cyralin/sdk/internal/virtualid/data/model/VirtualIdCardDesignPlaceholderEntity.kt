/*
 * Holds one placeholder of a virtual ID card design: its position, size, styling, rotation and a
 * value. A hand-written serializer treats all fourteen elements as required. deserialize accepts
 * the elements in any order and records each one in a bit mask. Unless every bit is set, it raises
 * a missing-field error before building the entity. serialize hands off to writeSelf, which writes
 * every field at a fixed index. Indices 0 to 13 must stay the same in the descriptor, in the
 * decode branches and in writeSelf.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(VirtualIdCardDesignPlaceholderEntity.VirtualIdCardDesignPlaceholderEntitySerializer::class)
internal data class VirtualIdCardDesignPlaceholderEntity(
    val name: String,
    val offsetX: Float,
    val offsetY: Float,
    val width: Float,
    val height: Float,
    val imageType: String,
    val type: String,
    val shape: String,
    val color: String,
    val fontSize: Float,
    val rotation: Int,
    val wordwrap: Boolean,
    val alignment: String,
    val value: String
) {
    object VirtualIdCardDesignPlaceholderEntitySerializer : KSerializer<VirtualIdCardDesignPlaceholderEntity> {
        /**
         * No element is marked optional, so the format expects every key. Indices follow
         * declaration order, from "name" at 0 to "value" at 13.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.cyralin.sdk.internal.virtualid.data.model.VirtualIdCardDesignPlaceholderEntity") {
            element("name", String.serializer().descriptor)
            element<Float>("offsetX")
            element<Float>("offsetY")
            element<Float>("width")
            element<Float>("height")
            element("imageType", String.serializer().descriptor)
            element("type", String.serializer().descriptor)
            element("shape", String.serializer().descriptor)
            element("color", String.serializer().descriptor)
            element<Float>("fontSize")
            element<Int>("rotation")
            element<Boolean>("wordwrap")
            element("alignment", String.serializer().descriptor)
            element("value", String.serializer().descriptor)
        }

        /**
         * The opt-in is needed because throwMissingFieldException belongs to the library's
         * internal serialization API.
         */
        @OptIn(InternalSerializationApi::class)
        override fun deserialize(decoder: Decoder): VirtualIdCardDesignPlaceholderEntity =
            decoder.decodeStructure(descriptor) {
                // Bit i of seen records that element index i was read. For example, index 4
                // ("height") sets 0x10, and reading all fourteen elements gives 0x3fff.
                var seen = 0
                var _name: String? = null
                // Zero and false here are only starting values for the primitives. Whether a field
                // arrived is decided by the mask check, not by these values.
                var _offsetX = 0f
                var _offsetY = 0f
                var _width: Float = 0f
                var _height: Float = 0f
                var _imageType: String? = null
                var _type: String? = null
                var _shape: String? = null
                var _color: String? = null
                var _fontSize: Float = 0f
                var _rotation = 0
                var _wordwrap = false
                var _alignment: String? = null
                var _value: String? = null

                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // Each branch stores the decoded value and sets its own bit. A duplicated
                        // key overwrites the value, and its bit is already set.
                        0 -> { _name = decodeStringElement(descriptor, index); seen = seen or 0x1 }
                        1 -> { _offsetX = decodeFloatElement(descriptor, index); seen = seen or 0x2 }
                        2 -> { _offsetY = decodeFloatElement(descriptor, index); seen = seen or 0x4 }
                        3 -> { _width = decodeFloatElement(descriptor, index); seen = seen or 0x8 }
                        4 -> { _height = decodeFloatElement(descriptor, index); seen = seen or 0x10 }
                        5 -> { _imageType = decodeStringElement(descriptor, index); seen = seen or 0x20 }
                        6 -> { _type = decodeStringElement(descriptor, index); seen = seen or 0x40 }
                        7 -> { _shape = decodeStringElement(descriptor, index); seen = seen or 0x80 }
                        8 -> { _color = decodeStringElement(descriptor, index); seen = seen or 0x100 }
                        9 -> { _fontSize = decodeFloatElement(descriptor, index); seen = seen or 0x200 }
                        10 -> { _rotation = decodeIntElement(descriptor, index); seen = seen or 0x400 }
                        11 -> { _wordwrap = decodeBooleanElement(descriptor, index); seen = seen or 0x800 }
                        12 -> { _alignment = decodeStringElement(descriptor, index); seen = seen or 0x1000 }
                        13 -> { _value = decodeStringElement(descriptor, index); seen = seen or 0x2000 }
                        else -> throw SerializationException("Unknown element index $index")
                    }
                }

                // All 14 fields are required
                if (seen and 0x3fff != 0x3fff) {
                    // The library compares seen against 0x3fff and uses the descriptor to report
                    // the names of the missing elements. For example, input lacking only "value"
                    // leaves seen at 0x1fff, so bit 0x2000, "value", is reported.
                    throwMissingFieldException(seen, 0x3fff, descriptor)
                }

                // The !! assertions cannot fail at this point, because passing the mask check
                // means every string element was assigned a non-null value by decodeStringElement.
                VirtualIdCardDesignPlaceholderEntity(
                    name = _name!!,
                    offsetX = _offsetX,
                    offsetY = _offsetY,
                    width = _width,
                    height = _height,
                    imageType = _imageType!!,
                    type = _type!!,
                    shape = _shape!!,
                    color = _color!!,
                    fontSize = _fontSize,
                    rotation = _rotation,
                    wordwrap = _wordwrap,
                    alignment = _alignment!!,
                    value = _value!!
                )
            }

        override fun serialize(encoder: Encoder, value: VirtualIdCardDesignPlaceholderEntity) =
            encoder.encodeStructure(descriptor) {
                writeSelf(value, this, descriptor)
            }

    }

    companion object {
        /**
         * Every element is written without any check, since none has a default. The index passed
         * with each field must match its position in the descriptor.
         */
        fun writeSelf(self: VirtualIdCardDesignPlaceholderEntity, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.name)
            output.encodeFloatElement(serialDesc, 1, self.offsetX)
            output.encodeFloatElement(serialDesc, 2, self.offsetY)
            output.encodeFloatElement(serialDesc, 3, self.width)
            output.encodeFloatElement(serialDesc, 4, self.height)
            output.encodeStringElement(serialDesc, 5, self.imageType)
            output.encodeStringElement(serialDesc, 6, self.type)
            output.encodeStringElement(serialDesc, 7, self.shape)
            output.encodeStringElement(serialDesc, 8, self.color)
            output.encodeFloatElement(serialDesc, 9, self.fontSize)
            output.encodeIntElement(serialDesc, 10, self.rotation)
            output.encodeBooleanElement(serialDesc, 11, self.wordwrap)
            output.encodeStringElement(serialDesc, 12, self.alignment)
            output.encodeStringElement(serialDesc, 13, self.value)
        }
    }
}

/*
 * Serializes java.util.Date for kotlinx.serialization as its epoch-millisecond count written as a
 * string. A date 1500 ms after the epoch encodes as "1500" and decodes back to the same instant,
 * with no time zone involved.
 */
package com.alvoria.core_domain.domain.serializer

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class DateSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(value.time.toString())
    }

    /**
     * A string that isn't a whole number makes toLong throw NumberFormatException.
     */
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeString().toLong())
}

/*
 * kotlinx.serialization serializer that writes a Date as a single string and reads it back. It
 * passes the formatting to toUtcZString and the parsing to toDateFromUtcZ.
 */
package com.pridavik.mywayapp.models.route

import com.pridavik.mywayapp.utils.date.toDateFromUtcZ
import com.pridavik.mywayapp.utils.date.toUtcZString
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A Date as UTC text, "yyyy-MM-dd'T'HH:mm:ssX" (e.g. "2024-05-01T12:00:00Z"); offsets with or
 * without a colon are read too.
 */
object DateSerializer : KSerializer<Date> {
    /**
     * A STRING primitive named "Date", so formats see a plain string field rather than a nested
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeString(value.toUtcZString())

    override fun deserialize(decoder: Decoder): Date = decoder.decodeString().toDateFromUtcZ()
}

/*
 * Converts a Coordinate to and from a plain two-element double array with longitude first and
 * latitude second. The descriptor is borrowed from the array serializer, so the wire shape is an
 * ordinary numeric list.
 */
package com.pridavik.mywayapp.models.route

import com.pridavik.mywayapp.db.entities.Coordinate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoordinateSerializer : KSerializer<Coordinate> {
    private val delegateSerializer = DoubleArraySerializer()
    override val descriptor: SerialDescriptor = delegateSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Coordinate) {
        encoder.encodeSerializableValue(delegateSerializer, doubleArrayOf(value.lng, value.lat))
    }

    override fun deserialize(decoder: Decoder): Coordinate {
        val ll = decoder.decodeSerializableValue(delegateSerializer)
        // Index 0 holds longitude and index 1 latitude, so [10.5, 48.2] yields Coordinate(48.2,
        // 10.5); an array shorter than two elements throws on indexing.
        return Coordinate(ll[1], ll[0])
    }
}

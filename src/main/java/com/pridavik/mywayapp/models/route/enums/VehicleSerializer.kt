/*
 * Encodes Vehicle as a lowercase string and decodes such strings back, throwing on unknown input.
 * The descriptor declares a primitive string, so formats like JSON write a bare value rather than
 * an object.
 */
package com.pridavik.mywayapp.models.route.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VehicleSerializer : KSerializer<Vehicle> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Vehicle", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Vehicle) {
        val string = when (value) {
            Vehicle.CAR -> "car"
            Vehicle.VAN -> "van"
            // SMALLTRUCK is always written hyphenated. Decoding also accepts "smallTruck", so that
            // input re-encodes as "small-truck".
            Vehicle.SMALLTRUCK -> "small-truck"
            Vehicle.TRUCK -> "truck"
            Vehicle.BICYCLE -> "bicycle"
            Vehicle.PEDESTRIAN -> "pedestrian"
        }
        encoder.encodeString(string)
    }

    override fun deserialize(decoder: Decoder): Vehicle {
        val string = decoder.decodeString()
        // Matching is exact and case-sensitive. "Car" or " car" throws SerializationException
        // instead of defaulting to a type.
        return when (string) {
            "car" -> Vehicle.CAR
            "van" -> Vehicle.VAN
            "smallTruck", "small-truck" -> Vehicle.SMALLTRUCK
            "truck" -> Vehicle.TRUCK
            "bicycle" -> Vehicle.BICYCLE
            "pedestrian" -> Vehicle.PEDESTRIAN
            else -> throw SerializationException("Unknown vehicle type: $string")
        }
    }
}

/*
 * Lists the contact services a row can use. kotlinx.serialization writes each one as a lowercase
 * name, and SendMessage is written as "message".
 */
package com.pridavik.mywayapp.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContactServiceType {
    @SerialName("mobile")
    Mobile,

    @SerialName("phone")
    Phone,

    @SerialName("telegram")
    Telegram,

    @SerialName("instagram")
    Instagram,

    @SerialName("email")
    Email,

    @SerialName("facebook")
    Facebook,

    @SerialName("whatsapp")
    Whatsapp,

    @SerialName("message")
    SendMessage
}

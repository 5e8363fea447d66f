/*
 * Lists the contact channels, from phone and email to messaging and social apps.
 */
package com.pridavik.mywayapp.models

enum class ContactServices {
    Phone,
    Mobile,
    Whatsapp,
    Telegram,
    Facebook,
    Email,
    Instagram,
}

/*
 * Combines a contact's identity and phone data with mutable address, selection and Placemark
 * state.
 */
package com.pridavik.mywayapp.db.entities

/**
 * The var fields take part in equals and hashCode, so changing them changes equality.
 */
data class ContactWithAddress(val id: String,
                              val name: String,
                              val savedIdentifier: String?,
                              val phoneNumber: String?,
                              val systemAddress: String?,
                              var savedAddress: String? = null,
                              var isSelect: Boolean = false,
                              var placemark: Placemark? = null
)

/*
 * A Room converter that stores an Apartment as a Gson JSON string via BaseConverter.
 */
package com.pridavik.mywayapp.db.convertors

import com.pridavik.mywayapp.db.entities.Apartment

class ApartmentConvertor : BaseConverter<Apartment>() {
    override fun getTypeClass(): Class<Apartment> {
        return Apartment::class.java
    }
}

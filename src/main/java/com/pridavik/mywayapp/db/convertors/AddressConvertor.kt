/*
 * A Room converter that stores an Address as a Gson JSON string via BaseConverter.
 */
package com.pridavik.mywayapp.db.convertors

import com.pridavik.mywayapp.db.entities.Address

class AddressConvertor : BaseConverter<Address>() {
    override fun getTypeClass(): Class<Address> {
        return Address::class.java
    }
}

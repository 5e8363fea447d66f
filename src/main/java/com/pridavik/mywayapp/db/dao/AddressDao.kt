package com.pridavik.mywayapp.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pridavik.mywayapp.db.entities.Placemark
import kotlinx.coroutines.flow.Flow

@Dao
interface AddressDao{

    @Query("Select * from address_table")
    fun getAllAddress(): LiveData<List<Placemark>>

    /**
     * REPLACE deletes any row with the same primary key, then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddress(placemark: Placemark)

    @Delete
    suspend fun deleteAddress(placemark: Placemark)

    /**
     * Removes every placemark with this contactId. Nothing happens if none match.
     */
    @Query("Delete From address_table Where contactId=:contactId")
    suspend fun deleteAddressWithContactId(contactId: String)

    /**
     * Returns null when no row matches. If several share the contactId, only one is returned.
     */
    @Query("select * from address_table where contactId = :contactId")
    suspend fun getPlacemark(contactId:String): Placemark?

    @Query("select * from address_table where giveId = :id")
    suspend fun getPlacemarkWithId(id:String): Placemark?

    @Query("select * from address_table")
    fun getAllPlacemarks(): Flow<List<Placemark>?>
}

/*
 * Gives the UI access to address storage through IAddressRepository. Inserts and deletes are
 * launched on Dispatchers.IO in viewModelScope, so they are cancelled when the view model is
 * cleared. Reads are either a suspend lookup or a Flow that the caller collects.
 */
package com.pridavik.mywayapp.route

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.db.entities.Placemark
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AddressViewModel @Inject constructor(
    private val addressRepository: IAddressRepository
) : ViewModel() {

    fun insertAddressToRoom(placemark: Placemark, onComplete: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            addressRepository.addAddress(placemark)
            // onComplete runs on the main thread only after addAddress returns. It does not run if
            // the insert throws or the scope is cancelled first.
            withContext(Dispatchers.Main) {
                onComplete()
            }
        }

    }

    /**
     * Gives no completion signal, so callers cannot tell when the delete has finished.
     */
    fun deleteAddressFromRoom(placemark: Placemark) {
        viewModelScope.launch(Dispatchers.IO) {
            addressRepository.removeAddress(placemark)
        }
    }

    fun removeAddressWithContactId(contactId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            addressRepository.removeAddressWithContactId(contactId)
        }
    }

    suspend fun getAddress(contactId: String): Placemark? = addressRepository.getAddress(contactId)

    fun getAllPlacemarks(): Flow<List<Placemark>> {
        return addressRepository.getAddresses()
    }
}

/*
 * Looks up a batch of address strings one at a time through AddressListRepository and keeps the
 * first Placemark found for each. Each text is sorted into the found or unknown lists. Matches are
 * published to locationList only once, after the whole batch, and the plain lists are never
 * cleared here, so repeated calls add to them.
 */
package com.pridavik.mywayapp.search.address.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.search.address.repository.AddressListRepository
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddressListViewModel @Inject constructor(
    private val repositoryList: AddressListRepository
) : ViewModel() {
    private val _locationList = MutableStateFlow<List<Placemark>>(mutableListOf())
    val locationList: StateFlow<List<Placemark>> get() = _locationList

    /**
     * Goes up by one before each lookup, so three inputs end at 3, and it is not reset between
     * calls.
     */
    private val _progressPercentage = MutableStateFlow(0)
    val progressPercentage: StateFlow<Int> get() = _progressPercentage

    var selectedAddress: MutableList<Placemark> = mutableListOf()
    val allAddressList: MutableList<Placemark> = mutableListOf()
    val unknownAddressList: MutableList<String> = mutableListOf()
    val realName: MutableList<String> = mutableListOf()
    val allRealName: MutableList<String> = mutableListOf()

    fun searchListAddress(addressList: List<String>) = viewModelScope.launch {
        addressList.forEach { text ->
            _progressPercentage.value++
            val result = async { repositoryList.getAddressList(text) }.await()
            if (result is Result.Success) {
                // An empty item list marks the text unknown, while a failed result, null data or
                // null items leaves it in none of the lists.
                if (result.data?.items?.isEmpty() == true) {
                    allRealName.add(text)
                    unknownAddressList.add(text)
                } else {
                    result.data?.items?.first()?.let { data ->
                        allAddressList.add(data)
                        realName.add(text)
                        allRealName.add(text)
                    }
                }
            }
            delay(700)
        }
        _locationList.value = allAddressList.toList()
    }
}

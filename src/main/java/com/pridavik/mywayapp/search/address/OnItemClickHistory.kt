/*
 * Declares the callbacks HistoryAddressAdapter invokes. The adapter picks the tap method by
 * NavigationSource and calls onClickPlusHistory from the plus icon.
 */
package com.pridavik.mywayapp.search.address

import com.pridavik.mywayapp.db.entities.Placemark

interface OnItemClickHistory {
    fun onClickHistory(item: Placemark)
    fun onClickChangeEndStopHistory(item: Placemark)
    fun onClickChangeHomeHistory(item: Placemark)
    fun onClickContact(item: Placemark)
    fun onClickPlusHistory(item: Placemark)
    fun onClickHistoryEdit(item: Placemark)


}

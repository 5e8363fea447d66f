/*
 * Declares the callbacks AddressListAdapter invokes. Both position methods receive adapter
 * positions, with placemark rows counted first.
 */
package com.pridavik.mywayapp.search.address

import com.pridavik.mywayapp.db.entities.Placemark

interface OnItemClickListItem {
    fun onClick(item: Placemark)
    fun onClickEdit(position: Int)
    fun onClickUnknown(position: Int)
}

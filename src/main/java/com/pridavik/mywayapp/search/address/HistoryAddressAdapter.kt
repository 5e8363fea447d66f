/*
 * Lists previously used placemarks, with ListAdapter diffing them through HistoryAddressDiffUtil,
 * and sends taps to OnItemClickHistory. The NavigationSource given at construction decides whether
 * the plus icon shows and which listener method a row tap calls. Every row uses the same
 * HistoryViewHolder layout.
 */
package com.pridavik.mywayapp.search.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.databinding.HistoryAddressItemBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import unnamed.ViewExt

class HistoryAddressAdapter(
    private val type: NavigationSource,
    private val listener: OnItemClickHistory,
    address: String
) : ListAdapter<Placemark, RecyclerView.ViewHolder>(HistoryAddressDiffUtil()) {

    companion object {
        private const val ITEM_VIEW_TYPE_DATA = 0
        private const val ITEM_VIEW_TYPE_LOADING = 1
    }
    /**
     * While true, getItemCount reports one more row than the submitted list holds.
     */
    private var isLoading = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HistoryAddressItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryViewHolder) {
            holder.bind(getItem(position))
        }
    }
    override fun getItemCount(): Int {
        return super.getItemCount() + if (isLoading) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Positions inside the submitted list are data rows. The one extra position counted while
        // isLoading is set gets the loading type.
        return if (position < super.getItemCount()) ITEM_VIEW_TYPE_DATA else ITEM_VIEW_TYPE_LOADING
    }

    inner class HistoryViewHolder(private val binding: HistoryAddressItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Placemark) {
            // The plus icon shows only for the two add-stop sources. A view hidden with GONE
            // cannot be tapped, so the plus listener below fires only in those sources.
            if (type == NavigationSource.ADD_STOP_LOCATION || type == NavigationSource.ADD_NEW_STOP) {
                binding.plusImage.visibility = View.VISIBLE
            } else {
                binding.plusImage.visibility = View.GONE
            }
            // Splits the title at its first comma, so "Main St 5, Springfield, US" shows "Main St
            // 5" and "Springfield, US". With no comma, both fields show the whole title, since
            // both substring calls then return the original string. A null title leaves both
            // fields empty.
            binding.countryName.text = item.title?.substringBefore(",")?.trim()
            binding.addressName.text = item.title?.substringAfter(",")?.trim()

            ViewExt.onClick(binding.root) {
                // ADD_STOP_LOCATION, STOP_DETAILS, CONTACT and ADD_NEW_STOP share onClickHistory.
                // The home, end and edit sources each get their own callback.
                when(type) {
                    NavigationSource.ADD_STOP_LOCATION -> listener.onClickHistory(item)
                    NavigationSource.CHANGE_HOME_ADDRESS -> listener.onClickChangeHomeHistory(item)
                    NavigationSource.CHANGE_END_ADDRESS -> listener.onClickChangeEndStopHistory(item)
                    NavigationSource.STOP_DETAILS -> listener.onClickHistory(item)
                    NavigationSource.EDIT_STOP -> listener.onClickHistoryEdit(item)
                    NavigationSource.CONTACT -> listener.onClickHistory(item)
                    NavigationSource.ADD_NEW_STOP -> listener.onClickHistory(item)
                    else -> TODO()
                }
            }
            ViewExt.onClick(binding.plusImage) {
                listener.onClickPlusHistory(item)
            }

        }
    }
}

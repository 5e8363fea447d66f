/*
 * Shows a list of plain strings in a RecyclerView, one row per string, each inflated from
 * UnknownAddressItemBinding with its text written to the countryName view. setData is the only way
 * the private backing list changes, and onBindViewHolder reads from that same list by position.
 */
package com.pridavik.mywayapp.search.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.databinding.UnknownAddressItemBinding
import unnamed.onClick

class UnknownAddressAdapter : RecyclerView.Adapter<UnknownAddressAdapter.AddressViewHolder>() {

    private val addressList = mutableListOf<String>()

    inner class AddressViewHolder(private val binding: UnknownAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(item: String) {
                binding.countryName.text = item
                binding.root.onClick {
                    // Items have no click action
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding =
            UnknownAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addressList[position])
    }

    override fun getItemCount(): Int = addressList.size

    fun setData(newList: List<String>) {
        addressList.clear()
        addressList.addAll(newList)
        // Every visible row is rebound, since no per-item difference is worked out.
        notifyDataSetChanged()
    }
}

/*
 * Shows the chosen route steps in a RecyclerView, one row per Step, diffed by
 * SelectedAddressDiffUtil. Each row formats the step's placemark in short style, splits the result
 * at its first comma into two labels, and shows the service time stored in HawkManager.
 */
package com.pridavik.mywayapp.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pridavik.mywayapp.databinding.SelectedAddressItemBinding
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ext.castStringToKind

import unnamed.ViewExt

class SelectedAddressAdapter : ListAdapter<Step, RecyclerView.ViewHolder>(SelectedAddressDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SelectedAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectedAddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's own holder type is bound; any other holder is left unchanged.
        if (holder is SelectedAddressViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    inner class SelectedAddressViewHolder(private val binding: SelectedAddressItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns its own formatter, and bind sets the formatter's style before every
         * use.
         */
        val addressFormatter = AddressFormatter()

        fun bind(item: Step) {
            fun convertStringToStringBuilder(s: String) = StringBuilder(s)

            val placemark = AddressFormatter.Placemark(
                item.task.placemark.name.toString(),
                castStringToKind(item.task.placemark.kind),
                item.task.placemark.address,
                item.task.placemark.apartment?.name,
                false
            )
            addressFormatter.style = AddressFormatter.Style.SHORT
            // Drops everything up to the first comma of the title; a title without a comma is kept
            // whole, and a null title stays null.
            val title = item.task.placemark.title?.substringAfter(",")
            val formattedAddress = addressFormatter.string(placemark, title)
            // Text before the first comma is the country, the rest is the address
            binding.countryName.text = formattedAddress.substringBefore(',')
            // When the formatted string has no comma, both labels show the whole string.
            binding.addressName.text = formattedAddress.substringAfter(',').trim()
            binding.textTimeMin.text = ViewExt.secondToHourMinuteString(HawkManager.serviceTime)
        }
    }

}

/*
 * Shows section headers and contact rows in a RecyclerView and turns taps on rows into
 * ContactViewModel calls. Items are PhoneContactItem values: getItemViewType maps Header and
 * ContactItem to two view types, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder on that assumption, so the three must stay in step. Each
 * contact row shows whichever of its saved and system addresses exist, plus its selection state. A
 * tap picks one of three actions depending on which address is present, and both the row and the
 * edit-field taps first pass the contact id to HawkManager.saveContactId.
 */
package com.pridavik.mywayapp.savedPlace.contact

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.PhoneContactItemBinding
import com.pridavik.mywayapp.databinding.SavedPlaceHeaderBinding
import com.pridavik.mywayapp.db.entities.ContactData
import com.pridavik.mywayapp.db.entities.ContactWithAddress
import com.pridavik.mywayapp.utils.HawkManager
import unnamed.onClick

class ContactAdapter(private val contactViewModel: ContactViewModel) :
    ListAdapter<PhoneContactItem, RecyclerView.ViewHolder>(SavedPlaceDiffUtil2()){
    /**
     * TYPE_HEADER is public, so other code can compare against it, while TYPE_ITEM stays private
     * to the adapter.
     */
    companion object {
        const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * Used when the contact has neither a saved nor a system address; only the positive button
     * reaches the view model, and both buttons close the dialog.
     */
    private fun showDialog(context: Context, contactItem: ContactWithAddress){
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.route_no_start_alert_title))
            .setMessage(context.getString(R.string.contacts_resolve_warning_message))
            .setPositiveButton(context.getString(R.string.search_address_resolve_warning_action)) { dialog, _ ->
                contactViewModel.onClickSetAddress(contactItem.id, ContactData(contactItem.name, contactItem.savedIdentifier))
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position falls back to TYPE_ITEM instead of letting getItem throw.
        return if (position >= 0 && position < itemCount) {
            when (getItem(position)) {
                is PhoneContactItem.Header -> TYPE_HEADER
                is PhoneContactItem.ContactItem -> TYPE_ITEM
            }
        } else TYPE_ITEM
    }

    inner class HeaderViewHolder(private val binding: SavedPlaceHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: PhoneContactItem.Header) {
            binding.textTitle.text = header.title
            // Headers get an explicit white background so they do not keep any color left on the
            // view.
            binding.root.setBackgroundColor(binding.root.context.getColor(R.color.white))

        }
    }

    inner class SavedPlaceViewHolder(private val binding: PhoneContactItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(contactItem: ContactWithAddress) = with(binding) {
            contactName.text = contactItem.name

            // The edit field is shown only alongside a saved address, because editing applies to
            // that address.
            if(contactItem.savedAddress != null) {
                savedAddress.isVisible = true
                savedAddress.text = contactItem.savedAddress
                editField.isVisible = true
            } else {
                savedAddress.isVisible = false
                editField.isVisible = false
            }

            if(contactItem.systemAddress != null) {
                systemAddress.isVisible = true
                systemAddress.text = contactItem.systemAddress
            } else systemAddress.isVisible = false

            // Both icon and background are set in each branch, so a recycled holder never keeps
            // the previous row's selected look.
            if(contactItem.isSelect){
                selectField.setImageResource(R.drawable.round_check_circle)
                root.setBackgroundColor(ContextCompat.getColor(this@SavedPlaceViewHolder.itemView.context, R.color.activeRouteColor))
            } else {
                selectField.setImageResource(R.drawable.outline_circle)
                root.setBackgroundColor(ContextCompat.getColor(this@SavedPlaceViewHolder.itemView.context, R.color.white))
            }


            root.onClick {
                HawkManager.saveContactId(contactItem.id)
                // Precedence is saved address first, then system address, then the dialog; a
                // contact with both addresses goes to onClickNew.
                if(contactItem.savedAddress != null){
                    contactViewModel.onClickNew(contactItem)
                } else if(contactItem.systemAddress != null){
                    // Marks the row as selected in its views right away, before the view model
                    // call returns.
                    selectField.setImageResource(R.drawable.round_check_circle)
                    root.setBackgroundColor(ContextCompat.getColor(this@SavedPlaceViewHolder.itemView.context, R.color.activeRouteColor))
                    contactViewModel.onClickSearchAndSetAddress(contactItem.id, contactItem.name, contactItem.phoneNumber.toString(), contactItem.systemAddress.toString(), contactItem.savedIdentifier.toString())
                } else {
                    showDialog(binding.root.context, contactItem)
                }
            }

            // Also stores the contact id first, then asks the view model to change this contact's
            // address.
            editField.onClick {
                HawkManager.saveContactId(contactItem.id)
                contactViewModel.onClickChangeAddress(contactItem.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_HEADER gets a contact row holder.
        return if (viewType == TYPE_HEADER) {
            val binding = SavedPlaceHeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = PhoneContactItemBinding.inflate(inflater, parent, false)
            SavedPlaceViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The when is exhaustive because PhoneContactItem is sealed; the casts hold only while
        // getItemViewType returns the matching type for each position.
        when (val item = getItem(position)) {
            is PhoneContactItem.Header -> (holder as HeaderViewHolder).bind(item)
            is PhoneContactItem.ContactItem -> (holder as SavedPlaceViewHolder).bind(item.contactItem)
        }
    }
}

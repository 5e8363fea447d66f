/*
 * Shows one person's contact rows in a RecyclerView and passes each row action to
 * StopDetailsViewModel. Each bind fills the text field, keyboard type, icon and hint from the
 * row's service. Typed text is written back into the bound PersonContacts instance. The plus
 * button and the overflow menu ask the view model to add, retype or remove a row by adapter
 * position. The adapter never submits a list itself; row changes come back from the view model as
 * a new list.
 */
package com.pridavik.mywayapp.contact

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.ContactItemBinding
import com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel
import unnamed.onClick

class ContactAdapter(
    val stopDetailsViewModel: StopDetailsViewModel
) : ListAdapter<PersonContacts, ContactAdapter.ContactViewHolder>(DiffCallback()) {

    // ViewHolder
    inner class ContactViewHolder(val binding: ContactItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PersonContacts) {

            // Views are recycled, so the watcher left by the previous bind is taken from the tag
            // and removed. Otherwise that watcher would keep writing into the row this view showed
            // before.
            binding.contactNumberText.removeTextChangedListener(binding.contactNumberText.tag as? TextWatcher)

            // The text is set before the new watcher is attached, so filling the field does not
            // count as an edit.
            binding.contactNumberText.setText(item.userIdentifier ?: "")

            // TextWatcher for keyboard updates only
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val newText = s.toString()
                    // An empty field is stored as null rather than an empty string.
                    item.userIdentifier = if (newText.isNotEmpty()) newText else null

                    if (position == 0 && newText.isNotEmpty())
                    stopDetailsViewModel.updateContact(position, item)
                }
            }

            item.let {
                // The keyboard follows the service: Email gets an email-address keyboard, Phone
                // and Mobile share the phone keypad, and the other services get plain text.
                binding.contactNumberText.inputType = when (it.service) {
                    ContactServiceType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS  // Email
                    ContactServiceType.Phone, ContactServiceType.Mobile -> InputType.TYPE_CLASS_PHONE  // Phone
                    else -> InputType.TYPE_CLASS_TEXT  // Default for other services
                }
            }

            // Add TextWatcher for dynamic updates
            binding.contactNumberText.apply {
                addTextChangedListener(textWatcher)
                // The watcher is kept in the view's tag so the next bind of this view can remove
                // it.
                tag = textWatcher  // Store the listener for removal if needed
            }


            // Set button listeners
            binding.plusButton.setOnClickListener {
                // adapterPosition is read when the button is clicked, not when the row is bound,
                // so the row's current place is used even after the list has shifted.
                stopDetailsViewModel.addContact(adapterPosition, it)
            }
            binding.itemMenu.onClick {
                contactMenu(it, adapterPosition, binding.root.context)
            }

            // The button shows only on the last row and only while there are fewer than five rows.
            // With 3 rows, only index 2 shows it; with 5 rows, no row does. This relies on the
            // full rebind in onCurrentListChanged to move the button when rows are added or
            // removed.
            binding.plusButton.visibility = if (adapterPosition == currentList.size - 1 && currentList.size < 5) View.VISIBLE else View.GONE

            // SendMessage, the one service not listed, falls to the generic message icon.
            when (item.service) {
                ContactServiceType.Phone -> binding.contactIcon.setImageResource(R.drawable.phone_svg)
                ContactServiceType.Mobile -> binding.contactIcon.setImageResource(R.drawable.mobile_svg)
                ContactServiceType.Email -> binding.contactIcon.setImageResource(R.drawable.mail_svg)
                ContactServiceType.Whatsapp -> binding.contactIcon.setImageResource(R.drawable.whatsapp_svg)
                ContactServiceType.Telegram -> binding.contactIcon.setImageResource(R.drawable.telegram_svg)
                ContactServiceType.Facebook -> binding.contactIcon.setImageResource(R.drawable.brand_facebook)
                ContactServiceType.Instagram -> binding.contactIcon.setImageResource(R.drawable.instagram_svg)
                else -> binding.contactIcon.setImageResource(R.drawable.message_circle_svg)
            }

            binding.contactNumberText.setText(item.userIdentifier)

            // The hint is the enum constant's Kotlin name, such as "Whatsapp", not its serialized
            // name.
            binding.contactNumberText.hint=item.service.name



        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // The plus button depends on a row's place in the list, which the diff does not compare, so
    // every row is rebound once a new list is committed.
    override fun onCurrentListChanged(previousList: MutableList<PersonContacts>, currentList: MutableList<PersonContacts>) {
        notifyItemRangeChanged(0, currentList.size)
    }

    /**
     * position is fixed when the menu opens and is used for whichever item is picked.
     */
    fun contactMenu(view: View, position: Int, context: Context) {

        val popupMenu = PopupMenu(
            ContextThemeWrapper(context, R.style.CustomPopupMenu), view
        )
        popupMenu.menuInflater.inflate(R.menu.contact_menu, popupMenu.menu)


        // Optional icons and group dividers are turned on only when the menu is appcompat's
        // MenuBuilder. Group dividers are also limited to API 28 and later, where
        // Menu.setGroupDividerEnabled exists.
        if (popupMenu.menu is MenuBuilder) {
            (popupMenu.menu as MenuBuilder).setOptionalIconsVisible(true)
            if (Build.VERSION.SDK_INT >= 28) {
                popupMenu.menu.setGroupDividerEnabled(true)
            }
        }


        popupMenu.apply {
            setOnMenuItemClickListener { menuItem ->
                // Handle the click on menu items here
                when (menuItem.itemId) {
                    // Each service item asks the view model to switch this row to that service.
                    R.id.phone -> {
                        stopDetailsViewModel.changeContact(
                            ContactServiceType.Phone, position = position
                        )
                    }
                    R.id.mobile -> {
                        stopDetailsViewModel.changeContact(
                            ContactServiceType.Mobile, position = position
                        )
                    }
                    R.id.email -> {
                        stopDetailsViewModel.changeContact(
                            ContactServiceType.Email, position = position
                        )
                    }
                    R.id.instagram -> {
                        stopDetailsViewModel.changeContact(
                            ContactServiceType.Instagram, position = position
                        )
                    }
                    R.id.telegram -> {
                        stopDetailsViewModel.changeContact(
                            ContactServiceType.Telegram, position = position
                        )
                    }

                    R.id.facebook -> {
                        stopDetailsViewModel.changeContact(
                            ContactServiceType.Facebook, position = position
                        )
                    }
                    R.id.whatsapp -> {
                        stopDetailsViewModel.changeContact(
                            ContactServiceType.Whatsapp, position = position
                        )
                    }
                    // Removing the row goes through the view model. The resulting list update
                    // triggers the full rebind, which moves the plus button.
                    R.id.deleteContact -> {
                        stopDetailsViewModel.removeContact(
                            position = position
                        )
                    }

                }
                // Every click is reported as handled, including ids that match no branch.
                true
            }
            gravity = Gravity.FILL_VERTICAL
            show()

        }

    }

}

/** Rows are edited in place, so a row is the same item only as the same instance. */
class DiffCallback : DiffUtil.ItemCallback<PersonContacts>() {
    override fun areItemsTheSame(oldItem: PersonContacts, newItem: PersonContacts) = oldItem === newItem
    override fun areContentsTheSame(oldItem: PersonContacts, newItem: PersonContacts) = oldItem == newItem
}

/*
 * Fills a popup list with one row per PersonContacts entry, showing an icon, title, subtitle and
 * divider. Rows are recycled, so getView sets every visibility on each call instead of trusting
 * the inflated defaults.
 */
package com.pridavik.mywayapp.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.pridavik.mywayapp.R

class PopupMenuAdapter(private val context: Context, private val items: List<PersonContacts>) : BaseAdapter() {
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): PersonContacts = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Inflates against parent without attaching, so the row gets its layout params while the
        // list stays in charge of adding it.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_popup_menu_contact, parent, false)
        val menuIcon: ImageView = view.findViewById(R.id.menuIcon)
        val menuTitle: TextView = view.findViewById(R.id.menuTitle)
        val menuSubtitle: TextView = view.findViewById(R.id.menuSubtitle)
        val divider: View = view.findViewById(R.id.divider)

        val item = getItem(position)
        menuIcon.setImageResource(item.iconRes)
        menuTitle.text = item.title(context)
        menuSubtitle.text = item.subtitle
        // Phone rows are found by comparing localized titles, not the service. An identifier "555"
        // becomes the call label followed by " 555", and a null identifier leaves just the call
        // label.
        if (item.title(context) == context.getString(R.string.job_mobile_phone) || item.title(context) == context.getString(R.string.job_phone)) {
            menuSubtitle.visibility = View.GONE
            menuTitle.text = context.getString(R.string.step_person_call_action) + (item.userIdentifier?.let { " $it" } ?: "")
        }else if(item.title(context) == context.getString(R.string.step_person_send_message_action)){
            menuSubtitle.visibility = View.GONE
        } else menuSubtitle.visibility = View.VISIBLE


        // Show divider for all items except the last one
        if (position == count - 1) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }

        return view
    }
}

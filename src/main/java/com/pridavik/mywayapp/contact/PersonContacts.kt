/*
 * Describes one way to reach a person: a contact service plus an optional identifier. It can be
 * serialized or passed as a Parcelable, and it maps its service to a drawable and a localized
 * title for display.
 */
package com.pridavik.mywayapp.contact

import android.content.Context
import android.os.Parcelable
import com.pridavik.mywayapp.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PersonContacts(
    val service: ContactServiceType,
    var userIdentifier: String? = null
) : Parcelable {
    /**
     * Returns an empty string when no identifier is set, so callers never get null.
     */
    val subtitle: String
        get() = userIdentifier ?: ""
    val iconRes: Int
        get() {
            // Several services share the phone icon, and the else branch catches any
            // ContactServiceType not listed here.
            return when (service) {
                ContactServiceType.Mobile -> R.drawable.phone_svg
                ContactServiceType.Phone -> R.drawable.phone_svg
                ContactServiceType.Whatsapp -> R.drawable.phone_svg
                ContactServiceType.Telegram -> R.drawable.phone_svg
                ContactServiceType.Email -> R.drawable.mail_svg
                ContactServiceType.Facebook -> R.drawable.message_circle_svg
                ContactServiceType.Instagram -> R.drawable.phone_svg
                else -> R.drawable.message_circle_svg
            }
        }

    /**
     * The fallback send-message label is the exact string PopupMenuAdapter compares against when
     * it hides the subtitle.
     */
    fun title(context: Context): String {
        return when (service) {
            ContactServiceType.Mobile -> context.getString(R.string.job_mobile_phone)
            ContactServiceType.Phone -> context.getString(R.string.job_phone)
            ContactServiceType.Whatsapp -> context.getString(R.string.whats_spp)
            ContactServiceType.Telegram -> context.getString(R.string.telegram)
            ContactServiceType.Email -> context.getString(R.string.step_person_send_email_action)
            ContactServiceType.Facebook -> context.getString(R.string.facebook)
            ContactServiceType.Instagram -> context.getString(R.string.instagram)
            else -> context.getString(R.string.step_person_send_message_action)
        }
    }
}

/*
 * Pairs an optional kind with parcelable content for Android Parcel transfer; the write and read
 * sides must keep one field order.
 */
package com.pridavik.mywayapp.models.step.enums

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val kind: AttachmentKind?,
    val content: AttachmentContent,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 flag comes before the kind name so the reader knows whether a string follows.
        if (kind == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(kind.name)
        }
        out.writeParcelable(content, flags)
    }

    class Creator : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // Reads flag, name, then content in write order; a null content throws.
            return Attachment(
                kind = if (parcel.readInt() == 0) null else AttachmentKind.valueOf(parcel.readString()!!),
                content = parcel.readParcelable<AttachmentContent>(Attachment::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, as Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = Creator()
    }
}

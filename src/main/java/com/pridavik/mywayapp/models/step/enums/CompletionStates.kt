package com.pridavik.mywayapp.models.step.enums

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A null state makes isArrived, isSuccess and isFailed all false.
 */
data class CompletionStates(
    val state: StepState?,

    val date: Date,
) : Parcelable {

    /**
     * Indicates if state equals to [StepState.Arrived]
     * @return true if [state] is [StepState.Arrived]
     * */
    val isArrived: Boolean
        get() = state == StepState.Arrived

    /**
     * Indicates if state equals to [StepState.Success]
     * @return true if [state] is [StepState.Success]
     * */
    val isSuccess: Boolean
        get() = state == StepState.Success

    /**
     * Indicates if state equals to [StepState.Failed]
     * @return true if [state] is [StepState.Failed]
     * */
    val isFailed: Boolean
        get() = state == StepState.Failed


    /**
     * Gives only the state, so two entries with different dates print the same.
     */
    override fun toString(): String {
        return "$state"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout read back by Creator: flag int (0 = null state), then the state name, then the date
     * as Serializable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(state.name)
        }
        out.writeSerializable(date)
    }

    class Creator : Parcelable.Creator<CompletionStates> {
        override fun createFromParcel(parcel: Parcel) = CompletionStates(
            state = if (parcel.readInt() == 0) null else StepState.valueOf(parcel.readString()!!),
            date = parcel.readSerializable() as Date
        )

        override fun newArray(size: Int): Array<CompletionStates?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The default Date() in each factory is evaluated per call, so separate calls get separate
     * timestamps.
     */
    companion object {
        /**
         * Constructs [CompletionStates] configured for success,
         * date uses system current date
         * @return [CompletionStates] with proper settings
         * */
        fun success(date: Date = Date()): CompletionStates {
            return CompletionStates(
                StepState.Success,
                date
            )
        }

        /**
         * Constructs [CompletionStates] configured for failed,
         * date uses system current date
         * @return [CompletionStates] with proper settings
         * */
        fun failed(date: Date = Date()): CompletionStates {
            return CompletionStates(
                StepState.Failed,
                date
            )
        }

        /**
         * Constructs [CompletionStates] configured for arrived,
         * date uses system current date
         * @return [CompletionStates] with proper settings
         * */
        fun arrived(date: Date = Date()): CompletionStates {
            return CompletionStates(
                StepState.Arrived,
                date
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CompletionStates> = Creator()
    }
}

/*
 * A birth date kept as three ints, serializable and passed through an Android Parcel by a
 * hand-written Parcelable with a CREATOR.
 */
package com.alvoria.core_domain.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DateOfBirth(val day: Int, val month: Int, val year: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(day)
        out.writeInt(month)
        out.writeInt(year)
    }

    class Creator : Parcelable.Creator<DateOfBirth> {
        override fun createFromParcel(parcel: Parcel): DateOfBirth {
            // Reads day, month and year in the order writeToParcel wrote them, and changing either
            // order would silently swap fields.
            return DateOfBirth(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<DateOfBirth?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateOfBirth> = Creator()
    }
}

/*
 * Holds one named address line tied to a contact id and position, usable with
 * kotlinx.serialization and as a Parcelable. writeToParcel writes the three fields, and CREATOR
 * rebuilds an instance through the private Parcel constructor.
 */
package com.alvoria.gp_domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GPAddressLine(
    val name: String,
    val gpContactId: Long,
    val order: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GPAddressLine> = Creator()
    }

    class Creator : Parcelable.Creator<GPAddressLine> {
        override fun createFromParcel(source: Parcel): GPAddressLine {
            return GPAddressLine(source)
        }

        override fun newArray(size: Int): Array<GPAddressLine?> {
            return arrayOfNulls<GPAddressLine>(size)
        }
    }

    /**
     * Reads name, id and order in the same sequence writeToParcel writes them; the non-null
     * assertion throws if the parcel holds a null string there.
     */
    private constructor(source: Parcel) : this(
        name = source.readString()!!,
        gpContactId = source.readLong(),
        order = source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the contract with the Parcel constructor, so reordering only one side
     * mixes up the fields when the parcel is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(gpContactId)
        dest.writeInt(order)
    }
}

/*
 * Holds the delivery fee for one locality, mapped from JSON by Gson names, with the fee amount
 * kept as a string. It parcels the id, place and fee in one fixed order.
 */
package br.com.weltador.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaxaEntrega(
    @SerializedName("id") val id: Int,
    @SerializedName("localidade") val localidade: String,
    @SerializedName("valor_taxa") val valorTaxa: String
) : Parcelable {
    class Creator : Parcelable.Creator<TaxaEntrega> {
        /**
         * The read order must match writeToParcel: the int first, then both strings, neither of
         * which may be null.
         */
        override fun createFromParcel(parcel: Parcel) =
            TaxaEntrega(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TaxaEntrega>(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TaxaEntrega> = Creator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(localidade); dest.writeString(valorTaxa)
    }
}

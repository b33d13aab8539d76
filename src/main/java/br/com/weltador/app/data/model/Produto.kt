/*
 * Holds one product read from JSON through Gson field names, and lets it travel between Android
 * components as a Parcelable by writing and reading its six fields in one fixed order.
 */
package br.com.weltador.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Produto(
    @SerializedName("id") val id: Int,
    @SerializedName("nome") val nome: String, @SerializedName("descricao") val descricao: String,
    @SerializedName("preco") val preco: String, @SerializedName("imagem") val imagemUrl: String?,
    @SerializedName("nome_categoria") val nomeCategoria: String?
) : Parcelable {
    class Creator : Parcelable.Creator<Produto> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The three non-null
         * strings use !!, so a null in any of those throws instead of building a broken Produto.
         */
        override fun createFromParcel(parcel: Parcel) = Produto(
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString(), parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<Produto>(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Produto> = Creator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(nome); dest.writeString(descricao); dest.writeString(preco)
        dest.writeString(imagemUrl); dest.writeString(nomeCategoria);
    }
}

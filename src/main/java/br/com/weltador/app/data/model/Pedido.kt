/*
 * Past-order summary; data and total stay strings, so any date parsing or arithmetic falls to
 * callers.
 */
package br.com.weltador.app.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pedido(
    @SerializedName("id")
    val id: Int,

    @SerializedName("data")
    val data: String,

    @SerializedName("total")
    val total: String,

    @SerializedName("status")
    val status: String
) : Parcelable

/*
 * Gson model of the client profile; email, telefone and endereco may be null, and Parcelable lets
 * a profile pass between screens.
 */
package br.com.weltador.app.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cliente(
    @SerializedName("id")
    val id: Int,

    @SerializedName("nome")
    val nome: String,

    @SerializedName("email")
    val email: String?,

    @SerializedName("telefone")
    val telefone: String?,

    @SerializedName("endereco")
    val endereco: String?
) : Parcelable

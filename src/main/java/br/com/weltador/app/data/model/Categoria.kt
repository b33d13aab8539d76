/*
 * Gson model of one category, read from the keys id and nome.
 */
package br.com.weltador.app.data.model

import com.google.gson.annotations.SerializedName

data class Categoria(
    @SerializedName("id")
    val id: Int,

    @SerializedName("nome")
    val nome: String
)

package br.com.weltador.app.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Uma linha de get_order_details.php. precoUnitario chega como texto, como os outros valores.
 */
data class OrderDetailItem(
    @SerializedName("nome_produto")
    val nomeProduto: String,

    @SerializedName("quantidade")
    val quantidade: Int,

    @SerializedName("preco_unitario")
    val precoUnitario: String
)

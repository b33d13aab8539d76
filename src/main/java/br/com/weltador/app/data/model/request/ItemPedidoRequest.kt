/*
 * Names one product by its id and how many units of it to order.
 */
package br.com.weltador.app.data.model.request

data class ItemPedidoRequest(
    val produto_id: Int,
    val quantidade: Int
)

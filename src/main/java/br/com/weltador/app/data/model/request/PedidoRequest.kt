/*
 * Bundles the order items, the chosen delivery fee's id, the payment and an optional order note.
 */
package br.com.weltador.app.data.model.request

data class PedidoRequest(
    val itens: List<ItemPedidoRequest>,
    val taxa_entrega_id: Int,
    val pagamento: PagamentoRequest,
    val observacao_pedido: String?
)

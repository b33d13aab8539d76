package br.com.weltador.app.data.model.response

// Resposta de pedidos.php quando o pedido é aceito.
data class PedidoResponse(
    val success: Boolean,
    val pedido_id: Int
)

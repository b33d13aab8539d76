package br.com.weltador.app.data.model.response

import br.com.weltador.app.data.model.CartItem

// Resposta de reorder.php: os itens do pedido antigo que ainda estão disponíveis.
data class ReorderResponse(
    val success: Boolean,
    val carrinho: List<CartItem>?
)

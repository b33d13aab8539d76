/*
 * Models the order-list screen as Loading, Success with current and past orders split, or Error.
 */
package br.com.weltador.app.viewmodel

import br.com.weltador.app.data.model.Pedido

sealed class PedidosUiState {
    object Loading : PedidosUiState()
    data class Success(val pedidosAtuais: List<Pedido>, val historico: List<Pedido>) : PedidosUiState()
    data class Error(val message: String) : PedidosUiState()
}

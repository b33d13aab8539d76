/*
 * Closed set of reorder stages: idle, loading, success carrying a cart list, or error.
 */
package br.com.weltador.app.viewmodel

import br.com.weltador.app.data.model.CartItem

sealed class ReorderState {
    object Idle : ReorderState()
    object Loading : ReorderState()
    data class Success(val novoCarrinho: List<CartItem>) : ReorderState()
    data class Error(val message: String) : ReorderState()
}

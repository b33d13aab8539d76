/*
 * Models the order-detail request as Idle, Loading, Success carrying the order's items, or Error
 * with a message.
 */
package br.com.weltador.app.viewmodel

import br.com.weltador.app.data.model.response.OrderDetailItem

sealed class OrderDetailState {
    object Idle : OrderDetailState()
    object Loading : OrderDetailState()
    data class Success(val itens: List<OrderDetailItem>) : OrderDetailState()
    data class Error(val message: String) : OrderDetailState()
}

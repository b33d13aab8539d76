/*
 * States of an order submission: idle, in flight, created order id, or error message.
 */
package br.com.weltador.app.viewmodel

sealed class CheckoutState {
    object Idle : CheckoutState()
    object Loading : CheckoutState()
    data class Success(val pedidoId: Int) : CheckoutState()
    data class Error(val message: String) : CheckoutState()
}

/*
 * Carries the chosen payment method and an optional note about it.
 */
package br.com.weltador.app.data.model.request

data class PagamentoRequest(
    val metodo: String,
    val observacao: String?
)

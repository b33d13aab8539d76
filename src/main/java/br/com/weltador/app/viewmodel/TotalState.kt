/*
 * Only one state, Success, which carries subtotal, taxa and total as already formatted strings.
 */
package br.com.weltador.app.viewmodel

sealed class TotalState {
    data class Success(
        val subtotalFormatado: String,
        val taxaFormatada: String,
        val totalFinalFormatado: String
    ) : TotalState()
}

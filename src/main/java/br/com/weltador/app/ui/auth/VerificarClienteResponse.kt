package br.com.weltador.app.ui.auth

/**
 * Representa a resposta do servidor ao verificar um cliente.
 *
 * @param status Uma string que indica o resultado da verificação.
 * @param nome O nome do cliente, que pode ser nulo.
 */
data class VerificarClienteResponse(
    val status: String,
    val nome: String?
)

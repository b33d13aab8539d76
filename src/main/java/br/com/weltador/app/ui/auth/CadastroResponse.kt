package br.com.weltador.app.ui.auth

// Resposta da API de cadastro de cliente.
data class CadastroResponse(
    val success: Boolean,
    val message: String?,
    val error: String?, // Para falha
    val token: String?
)

package br.com.weltador.app.viewmodel

/**
 * Um data class simples para manter os dados do cliente na UI durante o checkout.
 */
data class ClienteUiData(
    val nome: String,
    val telefone: String,
    val endereco: String
)

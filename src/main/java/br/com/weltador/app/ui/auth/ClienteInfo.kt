/*
 * Holds a client's numeric id together with their name.
 */
package br.com.weltador.app.ui.auth

data class ClienteInfo(
    val id: Int,
    val nome: String
)

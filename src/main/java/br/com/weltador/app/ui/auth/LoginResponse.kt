/*
 * Reply body for auth calls: outcome flag, messages, optional token and customer.
 */
package br.com.weltador.app.ui.auth

data class LoginResponse(
    val success: Boolean,
    val message: String?,
    val error: String?,
    val token: String?,
    val cliente: ClienteInfo?
)

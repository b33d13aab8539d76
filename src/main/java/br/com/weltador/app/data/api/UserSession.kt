package br.com.weltador.app.data.api

/**
 * Objeto para armazenar o estado da sessão do usuário no app.
 * Persiste enquanto o app estiver aberto.
 */
object UserSession {
    /**
     * Kept only in memory; while null, no Authorization header is sent.
     */
    var authToken: String? = null
}

package br.com.weltador.app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Guarda o token de autenticação nas SharedPreferences, para que a sessão sobreviva ao fechamento
 * do app (UserSession só o mantém em memória).
 */
class SessionManager(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveAuthToken(token: String) {
        prefs.edit().putString(KEY_AUTH_TOKEN, token).apply()
    }

    fun fetchAuthToken(): String? = prefs.getString(KEY_AUTH_TOKEN, null)

    companion object {
        private const val PREFS_NAME = "sessao_usuario"
        private const val KEY_AUTH_TOKEN = "auth_token"
    }
}

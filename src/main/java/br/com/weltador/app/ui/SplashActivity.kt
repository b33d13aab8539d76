package br.com.weltador.app.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import br.com.weltador.app.R
import br.com.weltador.app.data.api.UserSession
import br.com.weltador.app.util.SessionManager

class SplashActivity : AppCompatActivity() {

    // Duração da Splash Screen em milissegundos
    private val splashDelay: Long = 2000 // 2 segundos
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Após 2 segundos, executa a verificação de sessão
        handler.postDelayed({
            // Runs on the main thread once splashDelay has passed. The session is read only then,
            // not while the layout is first shown.
            verificarSessao()
        }, splashDelay)
    }

    override fun onDestroy() {
        // Sair ou girar a tela cancela a espera, para a tela seguinte não abrir depois ou duas vezes.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun verificarSessao() {
        val sessionManager = SessionManager(applicationContext)
        val token = sessionManager.fetchAuthToken()

        // Only a null check is made here. Any non-null stored token is treated as a logged-in
        // session.
        if (token != null) {
            // --- USUÁRIO LOGADO ---
            // Encontrou o token!
            Log.d("SplashActivity", "Token encontrado. Redirecionando para MainActivity.")

            // Define o token na sessão global para as chamadas de API
            UserSession.authToken = token

            // UserSession receives the token before MainActivity starts, so it is already set for
            // the first API calls made from there.
            irParaMainActivity()

        } else {
            // --- USUÁRIO NÃO LOGADO ---
            // Nenhum token encontrado.
            Log.d("SplashActivity", "Nenhum token encontrado. Redirecionando para AuthActivity.")
            irParaAuthActivity()
        }
    }

    private fun irParaMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish() // Finaliza a SplashActivity para o usuário não poder voltar
    }

    private fun irParaAuthActivity() {
        val intent = Intent(this, AuthActivity::class.java)
        startActivity(intent)
        finish() // Finaliza a SplashActivity
    }
}

package br.com.weltador.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.weltador.app.R
import br.com.weltador.app.ui.auth.VerificarTelefoneFragment

/**
 * Hosts the phone verification flow. MainActivity opens it from "Minha conta" whenever no auth
 * token is stored.
 */
class AuthActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity_auth must contain fragment_container, because the first transaction places
        // VerificarTelefoneFragment there.
        setContentView(R.layout.activity_auth)

        // A lógica de 'savedInstanceState' é importante para evitar que a tela
        // seja recriada desnecessariamente (ex: ao girar o telemóvel).
        // Só adicionamos o fragmento se a atividade estiver a ser criada pela primeira vez.
        if (savedInstanceState == null) {
            // Mostramos a tela de verificação de telefone.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, VerificarTelefoneFragment())
                .commit()
        }
    }
}

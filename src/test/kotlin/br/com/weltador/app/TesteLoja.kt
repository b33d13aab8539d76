package br.com.weltador.app

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import br.com.weltador.app.data.api.UserSession
import br.com.weltador.app.util.SessionManager
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import loja.LojaStub
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Apoio dos testes: um stand-in da API por sandbox do Robolectric (RetrofitInstance lê a URL dele
 * uma vez), posto de volta à semente antes de cada teste.
 */
object TesteLoja {

    val loja: LojaStub by lazy {
        LojaStub().iniciar().also { System.setProperty("weltador.api.url", it.url) }
    }

    fun preparar(): LojaStub {
        loja.restaurar()
        UserSession.authToken = null
        return loja
    }

    /** Guarda um token do cliente como o login faria. */
    fun entrar(clienteId: Int = 1): String {
        val token = loja.emitirToken(clienteId)
        SessionManager(RuntimeEnvironment.getApplication()).saveAuthToken(token)
        UserSession.authToken = token
        return token
    }

    /** Roda o looper principal (avançando o relógio) até a condição valer, por no máximo ~10 s. */
    fun esperarAte(condicao: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (condicao()) return
            Thread.sleep(20)
        }
        fail("A condição esperada não aconteceu.")
    }

    /** As views filhas que a lista ou o contêiner mostra agora. */
    fun linhas(lista: ViewGroup): List<View> = (0 until lista.childCount).map { lista.getChildAt(it) }

    /** O formato de moeda pt-BR separa "R$" com espaço fixo; os testes comparam com espaço comum. */
    fun semEspacoFixo(texto: CharSequence) = texto.toString().replace('\u00A0', ' ')

    /** O texto da TextView id dentro de view, com espaço comum. */
    fun texto(view: View, id: Int) = semEspacoFixo(view.findViewById<TextView>(id).text)

    /** Os textos que a tela mostra, na ordem da árvore de views. */
    fun textosVisiveis(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextInputLayout -> listOfNotNull(view.hint?.toString()) + textosVisiveis(view.getChildAt(0))
        view is ViewGroup -> (0 until view.childCount).flatMap { textosVisiveis(view.getChildAt(it)) }
        view is EditText -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        else -> emptyList()
    }
}

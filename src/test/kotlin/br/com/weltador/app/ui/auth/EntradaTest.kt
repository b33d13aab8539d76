/*
 * Walks through phone-first sign-in. AuthActivity shows a fragment in fragment_container, and the
 * phone entered decides whether the next fragment is a password login, a password creation or a
 * full sign-up. Each successful path ends in conferirEntrada, which checks the move to
 * MainActivity. It also checks that the token saved by SessionManager matches UserSession and the
 * server's token map, and that the Firebase messaging token was stored for the customer. The
 * helpers always act on the fragment currently in the container, so they follow each transaction.
 */
package br.com.weltador.app.ui.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import br.com.weltador.app.R
import br.com.weltador.app.TesteLoja
import br.com.weltador.app.TesteLoja.esperarAte
import br.com.weltador.app.data.api.RetrofitInstance
import br.com.weltador.app.data.api.UserSession
import br.com.weltador.app.ui.AuthActivity
import br.com.weltador.app.ui.MainActivity
import br.com.weltador.app.util.SessionManager
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** J2 a J6: a entrada pelo telefone, com AuthActivity e os fragmentos falando com o stand-in. */
@RunWith(RobolectricTestRunner::class)
class EntradaTest {

    private val loja = TesteLoja.preparar()
    private lateinit var auth: AuthActivity

    /**
     * Each test gets a fresh activity, and the looper is drained so the first fragment is attached
     * before the helpers query it.
     */
    @Before
    fun abrir() {
        auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The !! fails the test if the container is empty.
     */
    private fun fragmento() = auth.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
    private fun <T : View> view(id: Int): T = fragmento().requireView().findViewById(id)
    private fun digitar(id: Int, texto: String) = view<TextView>(id).setText(texto)
    private fun clicar(id: Int) = view<View>(id).performClick()
    private fun erro(id: Int) = view<TextInputLayout>(id).error?.toString()
    private fun titulo() = view<TextView>(R.id.tvTitle).text.toString()

    /**
     * Waits until the container holds something other than VerificarTelefoneFragment, which marks
     * the phone check as answered.
     */
    private fun continuarCom(telefone: String) {
        digitar(R.id.etTelefone, telefone)
        clicar(R.id.btnContinuar)
        esperarAte { fragmento() !is VerificarTelefoneFragment }
    }

    /** Espera a ida para MainActivity e confere a sessão guardada e o registro do aparelho (J6). */
    private fun conferirEntrada(telefone: String) {
        esperarAte { shadowOf(auth).peekNextStartedActivity() != null }
        val intent = shadowOf(auth).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        assertTrue(auth.isFinishing)
        val token = SessionManager(auth).fetchAuthToken()!!
        assertEquals(token, UserSession.authToken)
        val cliente = loja.cliente(telefone)!!
        // loja.tokens maps each issued token to a customer id, and the token must belong to the
        // customer with this phone.
        assertEquals(cliente.id, loja.tokens[token])
        assertEquals(FirebaseMessaging.getInstance().token.result, cliente.tokenFcm)
    }

    @Test
    fun j2VerificaOTelefoneEAbreOPassoCerto() {
        // An empty phone is rejected in place with a field error.
        clicar(R.id.btnContinuar)
        ShadowLooper.idleMainLooper()
        assertEquals("Informe seu telefone.", erro(R.id.tilTelefone))
        assertTrue(fragmento() is VerificarTelefoneFragment)

        // 71999990001 has a password and goes to login. 71999990002 exists without a password and
        // goes to password creation. An unknown number goes to sign-up with the phone prefilled.
        continuarCom("71999990001")
        assertTrue(fragmento() is LoginSenhaFragment)
        assertEquals("Olá, Maria Souza!", titulo())
        clicar(R.id.btnVoltar)
        ShadowLooper.idleMainLooper()
        assertTrue(fragmento() is VerificarTelefoneFragment)

        continuarCom("71999990002")
        assertTrue(fragmento() is CriarSenhaFragment)
        assertEquals("Bem-vindo(a) de volta, João Lima!", titulo())
        clicar(R.id.btnVoltar)
        ShadowLooper.idleMainLooper()

        continuarCom("71988887777")
        assertTrue(fragmento() is CadastroCompletoFragment)
        assertEquals("71988887777", view<TextView>(R.id.etTelefone).text.toString())
    }

    @Test
    fun j3LoginRecusaSenhaVaziaOuErradaEEntraComACerta() {
        continuarCom("71999990001")
        // The blank-password error is set synchronously. The wrong password needs a server reply,
        // so the test waits for btnEntrar to be enabled again before reading the toast.
        clicar(R.id.btnEntrar)
        assertEquals("A senha não pode estar em branco.", erro(R.id.tilSenha))

        digitar(R.id.etSenha, "errada")
        clicar(R.id.btnEntrar)
        esperarAte { view<View>(R.id.btnEntrar).isEnabled }
        assertEquals("Telefone ou senha incorretos.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(auth).peekNextStartedActivity())

        digitar(R.id.etSenha, "segredo1")
        clicar(R.id.btnEntrar)
        conferirEntrada("71999990001")
    }

    @Test
    fun j4CriaASenhaDoClienteSemSenha() {
        continuarCom("71999990002")
        digitar(R.id.etNovaSenha, "123")
        digitar(R.id.etConfirmaSenha, "456")
        // Both rules are checked in one submit: "123" is under 6 characters and differs from
        // "456". Nothing is saved, so the password stays null.
        clicar(R.id.btnDefinirSenha)
        assertEquals("A senha deve ter no mínimo 6 caracteres.", erro(R.id.tilNovaSenha))
        assertEquals("As senhas não coincidem.", erro(R.id.tilConfirmaSenha))
        assertNull(loja.cliente("71999990002")!!.senha)

        digitar(R.id.etNovaSenha, "nova-senha")
        digitar(R.id.etConfirmaSenha, "nova-senha")
        clicar(R.id.btnDefinirSenha)
        conferirEntrada("71999990002")
        // Calls the API directly to show that the server now accepts the new password.
        val login = runBlocking {
            RetrofitInstance.api.loginCliente(mapOf("telefone" to "71999990002", "senha" to "nova-senha"))
        }
        assertEquals(true, login.body()!!.success)
    }

    @Test
    fun j5CadastroCompletoMostraTodosOsErrosECriaOCliente() {
        continuarCom("71988887777")
        // Four field errors appear together. The phone field is prefilled, so it has no error.
        digitar(R.id.etEmail, "sem-arroba")
        digitar(R.id.etSenha, "123")
        clicar(R.id.btnCadastrar)
        assertEquals("Nome é obrigatório.", erro(R.id.tilNome))
        assertEquals("E-mail inválido.", erro(R.id.tilEmail))
        assertEquals("Endereço é obrigatório.", erro(R.id.tilEndereco))
        assertEquals("A senha deve ter no mínimo 6 caracteres.", erro(R.id.tilSenha))

        digitar(R.id.etNome, "Ana Reis")
        digitar(R.id.etEmail, "ana@exemplo.com")
        digitar(R.id.etEndereco, "Rua Nova, 5")
        digitar(R.id.etSenha, "senha-da-ana")
        clicar(R.id.btnCadastrar)
        conferirEntrada("71988887777")
        val cliente = loja.cliente("71988887777")!!
        assertEquals(listOf("Ana Reis", "ana@exemplo.com", "Rua Nova, 5", "senha-da-ana"),
            listOf(cliente.nome, cliente.email, cliente.endereco, cliente.senha))
    }

    @Test
    fun j6FalhaNoRegistroDoAparelhoNaoImpedeAEntrada() {
        // Device registration fails, yet sign-in still reaches MainActivity and the customer keeps
        // no FCM token.
        loja.indisponiveis += "registrar_dispositivo.php"
        continuarCom("71999990001")
        digitar(R.id.etSenha, "segredo1")
        clicar(R.id.btnEntrar)
        esperarAte { shadowOf(auth).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        assertNull(loja.cliente("71999990001")!!.tokenFcm)
    }

    /** Volta com a resposta já na fila da tela: o pedido cancelado não vira falha nem derruba o app. */
    private fun voltarComARespostaNaFila(botao: Int) {
        // Any uncaught exception on this thread is captured instead of crashing, and is later
        // asserted to be null.
        var queda: Throwable? = null
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> queda = e }
        // The click and the first drain happen while this thread holds loja's monitor.
        synchronized(loja) {
            clicar(botao)
            ShadowLooper.idleMainLooper()
        }
        val fila = shadowOf(Looper.getMainLooper())
        // Polls for up to about 5 s (500 × 10 ms) until the main looper has a pending task, which
        // is taken as the reply having been queued.
        repeat(500) { if (fila.isIdle) Thread.sleep(10) }
        // Back is pressed before that task runs. The transaction is then executed and the queue
        // drained, so the reply is handled after the fragment has left.
        clicar(R.id.btnVoltar)
        auth.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        Thread.currentThread().uncaughtExceptionHandler = null
        assertNull(queda)
        // A cancelled request must leave the phone screen showing, with no toast and no started
        // activity.
        assertTrue(fragmento() is VerificarTelefoneFragment)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(auth).peekNextStartedActivity())
    }

    @Test
    fun voltarDuranteOLoginOuACriacaoDaSenhaSoCancela() {
        continuarCom("71999990001")
        digitar(R.id.etSenha, "segredo1")
        voltarComARespostaNaFila(R.id.btnEntrar)

        continuarCom("71999990002")
        digitar(R.id.etNovaSenha, "nova-senha")
        digitar(R.id.etConfirmaSenha, "nova-senha")
        voltarComARespostaNaFila(R.id.btnDefinirSenha)
    }
}

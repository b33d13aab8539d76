/*
 * Exercises CheckoutActivity opened with a fixed cart (two acarajés at 12.50, one juice at 7.00)
 * and the Rio Vermelho fee, and also the success screen. Customer data and tokens come from
 * TesteLoja, and submitted orders are read back from loja.dados.pedidos. esperarPedido checks that
 * a submit left through OrderSuccessActivity in a fresh task and stored the expected order. The
 * tests differ in session state: a logged-in customer, no token, or a token the server rejects.
 */
package br.com.weltador.app.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import br.com.weltador.app.R
import br.com.weltador.app.TesteLoja
import br.com.weltador.app.TesteLoja.esperarAte
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.Produto
import br.com.weltador.app.data.model.TaxaEntrega
import br.com.weltador.app.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** J12 e J13: o checkout com o CheckoutViewModel real contra o stand-in, e a tela de sucesso. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    private val loja = TesteLoja.preparar()
    private lateinit var checkout: CheckoutActivity
    /**
     * The exact flag set expected when a screen restarts navigation. It is compared with ==, so no
     * other flag may be present.
     */
    private val novaTarefa = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    private fun <T : View> view(id: Int): T = checkout.findViewById(id)
    private fun texto(id: Int) = view<TextView>(id).text.toString()
    private fun visivel(id: Int) = view<View>(id).visibility == View.VISIBLE
    /**
     * Clicks, then drains the main looper so that synchronous reactions such as toasts and
     * visibility changes can be asserted right away.
     */
    private fun clicar(id: Int) {
        view<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun abrir() {
        val itens = arrayListOf(
            CartItem(Produto(1, "Acarajé completo", "", "12.50", null, "Acarajés"), 2),
            CartItem(Produto(3, "Suco de cajá", "", "7.00", null, "Bebidas"), 1)
        )
        val intent = Intent().putParcelableArrayListExtra("CART_ITEMS", itens)
            .putExtra("TAXA_ENTREGA", TaxaEntrega(2, "Rio Vermelho", "8.50"))
        checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
    }

    /**
     * Logs in, opens the screen, and waits until the customer's name is shown and the loading
     * overlay is gone, so the form holds the loaded data.
     */
    private fun abrirComCliente() {
        TesteLoja.entrar()
        abrir()
        esperarAte { texto(R.id.tvNomeCliente) == "Maria Souza" && !visivel(R.id.loadingOverlay) }
    }

    /**
     * Waits for a started activity, then checks the success screen, its flags, and that checkout
     * is finishing. It also checks that the last stored order matches the cart: items 1×2 and 3×1,
     * fee id 2, customer 1, and total 2 × 12.50 + 7.00 + 8.50 = 40.50, stored as the string
     * "40.50".
     */
    private fun esperarPedido(): Intent {
        esperarAte { shadowOf(checkout).peekNextStartedActivity() != null }
        val sucesso = shadowOf(checkout).nextStartedActivity
        assertEquals(OrderSuccessActivity::class.java.name, sucesso.component!!.className)
        assertEquals(novaTarefa, sucesso.flags)
        assertTrue(checkout.isFinishing)
        val pedido = loja.dados.pedidos.last()
        assertEquals(pedido.id, sucesso.getIntExtra("PEDIDO_ID", -1))
        assertEquals(listOf(1 to 2, 3 to 1), pedido.itens.map { it.produtoId to it.quantidade })
        assertEquals(listOf(2, 1), listOf(pedido.taxaEntregaId, pedido.clienteId))
        assertEquals("40.50", pedido.total)
        return sucesso
    }

    @Test
    fun j12ComClienteValidaAlternaEPedeEmDinheiroComTroco() {
        abrirComCliente()
        assertEquals(listOf("71999990001", "Rua das Flores, 10"), listOf(texto(R.id.tvTelefoneCliente), texto(R.id.tvEnderecoCliente)))
        // Counted before the failed attempt, so the later assertion proves no order was stored.
        val pedidosAntes = loja.dados.pedidos.size

        clicar(R.id.btnFinalizarPedido)
        assertEquals("Forma de pagamento não selecionada.", ShadowToast.getTextOfLatestToast())
        assertEquals(pedidosAntes, loja.dados.pedidos.size)

        // btnEditarDados toggles the view. The first click swaps the data card for editing fields
        // prefilled with the name, and the second click restores the card.
        clicar(R.id.btnEditarDados)
        assertTrue(visivel(R.id.groupEditarDados))
        assertFalse(visivel(R.id.cardDadosCliente))
        assertEquals("Maria Souza", texto(R.id.etNome))
        clicar(R.id.btnEditarDados)
        assertTrue(visivel(R.id.cardDadosCliente))
        assertEquals("Confirmar Pedido", texto(R.id.btnFinalizarPedido))

        clicar(R.id.rbDinheiro)
        assertTrue(visivel(R.id.tilTroco))
        // Choosing cash reveals the change field, and the value typed there reaches the order as
        // pagamento.observacao.
        view<TextView>(R.id.etTroco).text = "50"
        clicar(R.id.btnFinalizarPedido)
        esperarPedido()
        val pagamento = loja.dados.pedidos.last().pagamento
        assertEquals(listOf("dinheiro", "50"), listOf(pagamento.metodo, pagamento.observacao))
    }

    @Test
    fun j12PixRecusadoComALojaFechadaEAceitoDepois() {
        abrirComCliente()
        clicar(R.id.rbPix)
        assertFalse(visivel(R.id.tilTroco))
        // The store flag is changed on the server data between attempts. The refusal toast arrives
        // asynchronously, and reopening the store lets the same screen submit.
        loja.dados.configuracoes.lojaAberta = false
        clicar(R.id.btnFinalizarPedido)
        esperarAte { ShadowToast.getTextOfLatestToast() == "A loja está fechada no momento." }
        loja.dados.configuracoes.lojaAberta = true
        clicar(R.id.btnFinalizarPedido)
        esperarPedido()
        assertEquals("pix", loja.dados.pedidos.last().pagamento.metodo)
    }

    @Test
    fun j12SemTokenComecaEditandoEExigeOsDados() {
        // Without a saved session the screen starts in edit mode. A submit with a payment chosen
        // but empty delivery fields is refused.
        abrir()
        assertTrue(visivel(R.id.groupEditarDados))
        assertFalse(visivel(R.id.cardDadosCliente))
        clicar(R.id.rbCartao)
        clicar(R.id.btnFinalizarPedido)
        assertEquals("Dados de entrega incompletos.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j12TokenInvalidoAvisaEFecha() {
        // A token the server does not recognise makes the screen show the session toast and
        // finish.
        SessionManager(RuntimeEnvironment.getApplication()).saveAuthToken("token-vencido")
        abrir()
        esperarAte { checkout.isFinishing }
        assertTrue(ShadowToast.showedToast("Sessão inválida. Por favor, faça login novamente."))
    }

    @Test
    fun j13VoltarAoInicioAbreMainNumaTarefaNova() {
        // Built with no extras. Going back home clears the task and opens MainActivity.
        val sucesso = Robolectric.buildActivity(OrderSuccessActivity::class.java).setup().get()
        sucesso.findViewById<View>(R.id.btnVoltarAoInicio).performClick()
        val main = shadowOf(sucesso).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(novaTarefa, main.flags)
        assertTrue(sucesso.isFinishing)
    }
}

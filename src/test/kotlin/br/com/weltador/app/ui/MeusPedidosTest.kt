/*
 * Opens MeusPedidosActivity for a logged-in customer on a 1600dp-tall screen, so each list has
 * room for the rows being read. It checks how orders from TesteLoja's data split into the
 * current-orders list and the history, with colors, texts, the details dialog and the reorder
 * flow. abrir logs in, builds the screen and waits on a caller-supplied condition. historico picks
 * a history row by its "Pedido #n" label. Server failures are produced by adding an endpoint name
 * to loja.indisponiveis before the screen or action runs.
 */
package br.com.weltador.app.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.weltador.app.R
import br.com.weltador.app.TesteLoja
import br.com.weltador.app.TesteLoja.esperarAte
import br.com.weltador.app.TesteLoja.texto
import br.com.weltador.app.data.model.CartItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J14 a J16: Meus pedidos com o MeusPedidosViewModel real contra os pedidos semeados no stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MeusPedidosTest {

    private val loja = TesteLoja.preparar()
    private lateinit var tela: MeusPedidosActivity

    private fun <T : View> view(id: Int): T = tela.findViewById(id)
    /**
     * Resolves color ints, which are compared against the tints set on views.
     */
    private fun cor(id: Int) = ContextCompat.getColor(tela, id)
    private fun linhas(id: Int) = TesteLoja.linhas(view(id))
    /**
     * first throws if no history row shows that number, which fails the test.
     */
    private fun historico(numero: Int) = linhas(R.id.rvHistoricoPedidos).first { texto(it, R.id.tvIdPedido) == "Pedido #$numero" }

    /**
     * The default wait expects two history rows for customer 1. Callers waiting for the empty
     * state pass their own condition.
     */
    private fun abrir(clienteId: Int = 1, esperar: () -> Boolean = { linhas(R.id.rvHistoricoPedidos).size == 2 }) {
        TesteLoja.entrar(clienteId)
        tela = Robolectric.buildActivity(MeusPedidosActivity::class.java).setup().get()
        esperarAte(esperar)
    }

    @Test
    fun j14SeparaAtuaisComOAndamentoEHistoricoComAsCores() {
        abrir()
        val laranja = cor(R.color.laranja_principal)
        val cinza = cor(R.color.grey_400)
        // For each current order, pairs its title with the tint colors of its three progress
        // icons.
        val passos = linhas(R.id.rvPedidosAtuais).map { linha ->
            texto(linha, R.id.tvTituloPedidoAtual) to listOf(R.id.iconRecebido, R.id.iconPreparo, R.id.iconEntrega)
                .map { linha.findViewById<ImageView>(it).imageTintList!!.defaultColor }
        }
        // Orange marks steps reached and grey marks the rest. Order #5 has all three steps, #4 has
        // two and #3 has one, listed in descending order number.
        assertEquals(listOf(
            "Acompanhe o pedido #5" to listOf(laranja, laranja, laranja),
            "Acompanhe o pedido #4" to listOf(laranja, laranja, cinza),
            "Acompanhe o pedido #3" to listOf(laranja, cinza, cinza)
        ), passos)

        // Order #1 is finished: green badge, formatted date and total, reorder enabled. Order #2
        // is cancelled: red badge and reorder disabled.
        val finalizado = historico(1)
        assertEquals(listOf("Finalizado", "02 Nov 2026, 19:30", "R$ 34,00"),
            listOf(R.id.tvStatusPedido, R.id.tvDataPedido, R.id.tvTotalPedido).map { texto(finalizado, it) })
        assertEquals(cor(R.color.verde_complementar), finalizado.findViewById<View>(R.id.tvStatusPedido).backgroundTintList!!.defaultColor)
        assertTrue(finalizado.findViewById<View>(R.id.btnPedirNovamente).isEnabled)
        val cancelado = historico(2)
        assertEquals(cor(R.color.vermelho_erro), cancelado.findViewById<View>(R.id.tvStatusPedido).backgroundTintList!!.defaultColor)
        assertFalse(cancelado.findViewById<View>(R.id.btnPedirNovamente).isEnabled)
        assertEquals(View.GONE, view<View>(R.id.tvNenhumPedido).visibility)
    }

    @Test
    fun j14SemPedidosOuComFalhaMostraOAviso() {
        // Customer 2 has no orders, so the notice shows and the history list is hidden.
        abrir(clienteId = 2) { view<View>(R.id.tvNenhumPedido).visibility == View.VISIBLE }
        assertEquals("Você ainda não fez nenhum pedido.", view<TextView>(R.id.tvNenhumPedido).text.toString())
        assertEquals(View.GONE, view<View>(R.id.rvHistoricoPedidos).visibility)

        // With the orders endpoint failing, the notice for customer 1 carries the error text,
        // including the 503 status.
        loja.indisponiveis += "meus_pedidos.php"
        abrir { view<View>(R.id.tvNenhumPedido).visibility == View.VISIBLE }
        assertEquals("Erro ao carregar pedidos: Erro ao buscar pedidos: 503", view<TextView>(R.id.tvNenhumPedido).text.toString())
    }

    @Test
    fun j15DetalhesDoPedidoNumDialogo() {
        abrir()
        historico(1).findViewById<View>(R.id.btnVerDetalhes).performClick()
        // The dialog counts as ready once its subtotal view exists. The items are 2 × 12.50 =
        // 25,00 and 1 × 4,00, for a subtotal of 29,00.
        esperarAte { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvSubtotal) != null }
        val dialogo = ShadowDialog.getLatestDialog()
        val itens = dialogo.findViewById<LinearLayout>(R.id.llItensContainer)
        assertEquals(listOf("2x Acarajé completo" to "R$ 25,00", "1x Bolinho de estudante" to "R$ 4,00"),
            TesteLoja.linhas(itens).map { texto(it, R.id.tvItemNome) to texto(it, R.id.tvItemPreco) })
        assertEquals("R$ 29,00", texto(dialogo.window!!.decorView, R.id.tvSubtotal))
        dialogo.dismiss()

        // A second open with the details endpoint failing shows the 503 toast instead of a dialog.
        loja.indisponiveis += "get_order_details.php"
        historico(1).findViewById<View>(R.id.btnVerDetalhes).performClick()
        esperarAte { ShadowToast.getTextOfLatestToast() == "Erro 503: Não foi possível carregar os detalhes." }
    }

    @Test
    fun j16PedirNovamenteAbreOCarrinhoSobreOCardapio() {
        abrir()
        historico(1).findViewById<View>(R.id.btnPedirNovamente).performClick()
        esperarAte { shadowOf(tela).peekNextStartedActivity() != null }
        // Two activities are started. They are keyed by class name, so the check does not depend
        // on the order in which they started.
        val abertas = listOf(shadowOf(tela).nextStartedActivity, shadowOf(tela).nextStartedActivity)
            .associateBy { it.component!!.className }
        val novaTarefa = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The flags are masked with and: the MainActivity Intent must carry both task flags but
        // may also carry others.
        assertEquals(novaTarefa, abertas.getValue(MainActivity::class.java.name).flags and novaTarefa)
        val carrinho = abertas.getValue(CartActivity::class.java.name)
        // Only product 1, with quantity 2, reaches the cart, and this screen finishes.
        assertEquals(listOf(1 to 2), carrinho.getParcelableArrayListExtra("CART_ITEMS", CartItem::class.java)!!
            .map { it.produto.id to it.quantidade })
        assertTrue(tela.isFinishing)
    }

    @Test
    fun j16SemProdutosDisponiveisAvisaEFica() {
        // With every product unavailable, the reorder is refused with a toast and the screen stays
        // open.
        loja.dados.produtos.forEach { it.disponivel = false }
        abrir()
        historico(1).findViewById<View>(R.id.btnPedirNovamente).performClick()
        esperarAte { ShadowToast.getTextOfLatestToast() == "Não foi possível repetir o pedido pois os produtos não estão mais disponíveis." }
        assertFalse(tela.isFinishing)
    }
}

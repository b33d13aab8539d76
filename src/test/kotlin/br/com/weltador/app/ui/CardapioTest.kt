/*
 * Robolectric tests that open MainActivity against the seeded LojaStub from TesteLoja and check
 * the menu screen. They cover the loading shimmer, the category and product lists, the
 * closed-store notice, an unreachable API, category filtering, the cart summary and the account
 * menu entry. Each test instance resets the stub in its field initializer, so one test's changes
 * to the store data do not reach the next. Helpers look views up in the activity and wait with
 * esperarAte, because the lists fill only after the API answers. The h1200dp qualifier gives a
 * screen tall enough for the tests to expect all five product rows as children.
 */
package br.com.weltador.app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.weltador.app.R
import br.com.weltador.app.TesteLoja
import br.com.weltador.app.TesteLoja.esperarAte
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.ui.adapter.ProdutoAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** J7 a J10: o cardápio da MainActivity com o MainViewModel real, falando com o stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CardapioTest {

    /**
     * JUnit creates a new instance for each test, so this runs once per test: it restores the
     * stub's data and clears UserSession.authToken.
     */
    private val loja = TesteLoja.preparar()
    private lateinit var main: MainActivity

    private fun <T : View> view(id: Int): T = main.findViewById(id)
    private fun texto(id: Int) = view<TextView>(id).text.toString()
    private fun visivel(id: Int) = view<View>(id).visibility == View.VISIBLE

    /**
     * setup returns before the API answers, so by default this waits until the product list is
     * visible and has rows.
     */
    private fun abrir(esperarCardapio: Boolean = true) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (esperarCardapio) esperarAte { visivel(R.id.rvProdutos) && linhas(R.id.rvProdutos).isNotEmpty() }
    }

    /**
     * Only rows the RecyclerView has created as children; produtosListados reads the adapter's
     * whole current list instead.
     */
    private fun linhas(id: Int) = TesteLoja.linhas(view(id))
    private fun produtosListados() = (view<RecyclerView>(R.id.rvProdutos).adapter as ProdutoAdapter).currentList.map { it.nome }

    /**
     * first throws NoSuchElementException when no shown row has that name.
     */
    private fun linhaDoProduto(nome: String) = linhas(R.id.rvProdutos)
        .first { it.findViewById<TextView>(R.id.tvNomeProduto).text == nome }

    private fun clicarNoProduto(nome: String, botao: Int) {
        linhaDoProduto(nome).findViewById<View>(botao).performClick()
        // Runs the work the click queued on the main thread before the caller checks the result.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun j7MostraShimmerDepoisCategoriasEProdutosComPrecos() {
        // Stops before resume to see the screen while data is still loading: the shimmer is shown
        // and the product list hidden.
        val controle = Robolectric.buildActivity(MainActivity::class.java).create().start()
        main = controle.get()
        assertTrue(visivel(R.id.shimmer_view_container))
        assertFalse(visivel(R.id.rvProdutos))
        controle.resume().visible()
        // Five rows match the five seed products asserted below.
        esperarAte { visivel(R.id.rvProdutos) && linhas(R.id.rvProdutos).size == 5 }
        assertFalse(visivel(R.id.shimmer_view_container))
        assertFalse(visivel(R.id.cardAvisoLojaFechada))
        assertEquals(listOf("Todos", "Acarajés", "Bebidas", "Doces"),
            linhas(R.id.rvCategorias).map { it.findViewById<TextView>(R.id.tvNomeCategoria).text.toString() })
        assertEquals(listOf("Acarajé completo", "Abará", "Suco de cajá", "Refrigerante", "Cocada"), produtosListados())
        assertEquals("R$ 12,50", linhaDoProduto("Acarajé completo").findViewById<TextView>(R.id.tvPrecoProduto).text.toString())
    }

    @Test
    fun j7LojaFechadaMostraOHorarioERecusaAdicionar() {
        // Changed before abrir, so the first fetch already finds the store closed.
        loja.dados.configuracoes.lojaAberta = false
        abrir()
        assertTrue(visivel(R.id.cardAvisoLojaFechada))
        assertEquals("Nosso horário de funcionamento é:\nTerça a Domingo, das 18:00 às 23:00.", texto(R.id.tvMensagemLojaFechada))
        val adicionar = linhaDoProduto("Abará").findViewById<View>(R.id.btnAdicionar)
        assertFalse(adicionar.isEnabled)
        // performClick runs the listener even on a disabled view, which is how the test reaches
        // the closed-store toast.
        adicionar.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("A loja está fechada no momento.", ShadowToast.getTextOfLatestToast())
        assertFalse(visivel(R.id.cardCarrinho))
    }

    @Test
    fun j7SemAApiMostraOErro() {
        // No aparelho, uma exceção que escapa para a thread principal fecha o app.
        val escapadas = mutableListOf<Throwable>()
        val anterior = Thread.currentThread().uncaughtExceptionHandler
        // Collects exceptions that reach this thread's handler instead of letting them stop the
        // run. The empty-list assertion below then shows that none escaped.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> escapadas += e }
        // With the stub stopped, the first request fails at the connection.
        loja.parar()
        try {
            abrir(esperarCardapio = false)
            esperarAte { visivel(R.id.tvErro) }
            // Only the prefix is checked, since the rest comes from the network exception's
            // message.
            assertTrue(texto(R.id.tvErro).startsWith("Falha: Falha na comunicação: "))
            assertFalse(visivel(R.id.shimmer_view_container))
            assertEquals(emptyList<Throwable>(), escapadas)
        } finally {
            // Restarted in finally so later tests find the stub running, even if an assertion
            // failed.
            loja.iniciar()
            Thread.currentThread().uncaughtExceptionHandler = anterior
        }
    }

    @Test
    fun j8FiltraPorCategoriaEMoveOIndicador() {
        abrir()
        fun tocarCategoria(posicao: Int) {
            linhas(R.id.rvCategorias)[posicao].performClick()
            // Waits until the touched row shows its indicator before the list is checked.
            esperarAte { linhas(R.id.rvCategorias)[posicao].findViewById<View>(R.id.viewIndicador).visibility == View.VISIBLE }
        }
        // Position 2 is Bebidas in the order j7 checks, leaving only the two drinks.
        tocarCategoria(2)
        assertEquals(listOf("Suco de cajá", "Refrigerante"), produtosListados())
        assertEquals(View.GONE, linhas(R.id.rvCategorias)[0].findViewById<View>(R.id.viewIndicador).visibility)
        assertTrue(linhas(R.id.rvCategorias)[2].findViewById<View>(R.id.tvNomeCategoria).isSelected)
        tocarCategoria(0)
        assertEquals(5, produtosListados().size)
    }

    @Test
    fun j9CarrinhoNoCardapio() {
        abrir()
        // Checked before anything is added: an empty cart gives a toast instead of starting
        // CartActivity.
        view<View>(R.id.btnVerCarrinho).performClick()
        assertEquals("Seu carrinho está vazio.", ShadowToast.getTextOfLatestToast())

        clicarNoProduto("Acarajé completo", R.id.btnAdicionar)
        clicarNoProduto("Suco de cajá", R.id.btnAdicionar)
        esperarAte { linhaDoProduto("Acarajé completo").findViewById<View>(R.id.llQuantidade).visibility == View.VISIBLE }
        clicarNoProduto("Acarajé completo", R.id.btnAumentar)
        esperarAte { texto(R.id.tvTotalItensCarrinho) == "3 itens" }
        assertTrue(visivel(R.id.cardCarrinho))
        // Two acarajés at 12,50 plus one juice make 3 items and 32,00, so the juice costs 7,00.
        assertEquals("R$ 32,00", texto(R.id.tvTotalValorCarrinho))

        // Taking the juice from 1 to 0 removes it: its row shows the add button again, and the
        // totals become 2 items and 25,00 (2 × 12,50).
        clicarNoProduto("Suco de cajá", R.id.btnDiminuir)
        esperarAte { linhaDoProduto("Suco de cajá").findViewById<View>(R.id.btnAdicionar).visibility == View.VISIBLE }
        assertEquals("2 itens", texto(R.id.tvTotalItensCarrinho))
        assertEquals("R$ 25,00", texto(R.id.tvTotalValorCarrinho))

        view<View>(R.id.btnVerCarrinho).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CartActivity::class.java.name, intent.component!!.className)
        val itens = intent.getParcelableArrayListExtra("CART_ITEMS", CartItem::class.java)!!
        // Only the acarajé is passed to CartActivity: product id 1 with quantity 2.
        assertEquals(listOf(1 to 2), itens.map { it.produto.id to it.quantidade })
    }

    @Test
    fun j10MinhaContaDependeDoTokenGuardado() {
        abrir()
        shadowOf(main).clickMenuItem(R.id.action_minha_conta)
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        TesteLoja.entrar()
        // The same menu item now opens MeusPedidosActivity without the activity being reopened, so
        // the stored token is read at click time.
        shadowOf(main).clickMenuItem(R.id.action_minha_conta)
        assertEquals(MeusPedidosActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}

/*
 * Checks view-model rules without any screen. MainViewModel refuses to add a product only after it
 * has loaded with the store closed. CartViewModel treats an unreadable price or fee as zero.
 */
package br.com.weltador.app.viewmodel

import br.com.weltador.app.TesteLoja
import br.com.weltador.app.TesteLoja.esperarAte
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.Produto
import br.com.weltador.app.data.model.TaxaEntrega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Regras dos view models do cardápio e do carrinho que os testes de job não cruzam. */
@RunWith(RobolectricTestRunner::class)
class RegrasDoCardapioTest {

    private val loja = TesteLoja.preparar()
    private val acaraje = Produto(1, "Acarajé completo", "", "12.50", null, "Acarajés")

    /**
     * Returns a MainViewModel whose uiState has reached Success. The empty observer makes uiState
     * active while the test waits.
     */
    private fun carregado(): MainViewModel {
        val viewModel = MainViewModel()
        assertTrue(viewModel.adicionarProduto(acaraje)) // ainda carregando: não recusa
        viewModel.uiState.observeForever {}
        esperarAte { viewModel.uiState.value is MainUiState.Success }
        return viewModel
    }

    @Test
    fun adicionarSoERecusadoComALojaFechadaCarregada() {
        assertTrue(carregado().adicionarProduto(acaraje))
        loja.dados.configuracoes.lojaAberta = false
        // A new view model is loaded after the store closes, so the refusal reflects the changed
        // setting.
        assertFalse(carregado().adicionarProduto(acaraje))
    }

    @Test
    fun precoOuTaxaIlegivelContaComoZero() {
        val viewModel = CartViewModel()
        viewModel.totalState.observeForever {}
        // The price "doze" counts as zero, so the subtotal is 0 × 2 + 12.50 × 1 = 12,50. The fee
        // "cinco" gives 0,00, and the total stays 12,50.
        viewModel.iniciar(listOf(CartItem(acaraje.copy(preco = "doze"), 2), CartItem(acaraje.copy(id = 2), 1)), emptyList())
        viewModel.selecionarTaxa(TaxaEntrega(1, "Centro", "cinco"))
        val total = viewModel.totalState.value as TotalState.Success
        assertEquals(listOf("R$ 12,50", "R$ 0,00", "R$ 12,50"),
            listOf(total.subtotalFormatado, total.taxaFormatada, total.totalFinalFormatado).map(TesteLoja::semEspacoFixo))
    }
}

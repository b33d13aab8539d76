/*
 * Drives CheckoutViewModel and MeusPedidosViewModel under Robolectric against the shop prepared by
 * TesteLoja. The checkout test feeds finalizarPedido inputs that fail one check at a time. The
 * error-body test calls the private extractErrorMessage by reflection. The orders test edits the
 * seeded data before logging in and building the view model, which then loads the orders.
 */
package br.com.weltador.app.viewmodel

import br.com.weltador.app.TesteLoja
import br.com.weltador.app.TesteLoja.esperarAte
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.Produto
import br.com.weltador.app.data.model.TaxaEntrega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Regras do checkout e de Meus pedidos que os testes de job não cruzam. */
@RunWith(RobolectricTestRunner::class)
class RegrasDoPedidoTest {

    private val loja = TesteLoja.preparar()

    @Test
    fun checkoutValidaNaOrdemDadosCarrinhoTaxaPagamento() {
        val viewModel = CheckoutViewModel()
        val itens = listOf(CartItem(Produto(1, "Acarajé completo", "", "12.50", null, null), 1))
        val taxa = TaxaEntrega(1, "Centro", "5.00")
        // Reads the state right after the call, so it expects finalizarPedido to set Error
        // synchronously; any other state ends the test with a ClassCastException.
        fun erro(itens: List<CartItem>, taxa: TaxaEntrega?, metodo: String?): String {
            viewModel.finalizarPedido(itens, taxa, metodo, null, null)
            return (viewModel.checkoutState.value as CheckoutState.Error).message
        }
        assertEquals("Dados de entrega incompletos.", erro(emptyList(), null, null))
        viewModel.preencherDadosCliente("Ana", "71988887777", "Rua Nova, 5")
        assertEquals("O carrinho está vazio.", erro(emptyList(), null, null))
        assertEquals("Localidade de entrega não selecionada.", erro(itens, null, null))
        // A blank method string counts as not selected, the same as null.
        assertEquals("Forma de pagamento não selecionada.", erro(itens, taxa, " "))
    }

    @Test
    fun checkoutTiraAMensagemDoCorpoDeErro() {
        val extrair = CheckoutViewModel::class.java.getDeclaredMethod("extractErrorMessage", String::class.java)
            .apply { isAccessible = true }
        val mensagens = listOf(
            """{"error":"Loja fechada","debug_message":"x"}""", """{"debug_message":"SQL falhou"}""",
            """{"success":false}""", "<html>502 Bad Gateway</html>"
        ).map { extrair.invoke(CheckoutViewModel(), it) }
        // Without error or debug_message the fixed text comes back, and a body that is not JSON
        // comes back unchanged.
        assertEquals(listOf("Loja fechada", "SQL falhou", "Erro não especificado pelo servidor.", "<html>502 Bad Gateway</html>"), mensagens)
    }

    @Test
    fun meusPedidosDeixaDeForaStatusDesconhecido() {
        loja.dados.pedidos.first { it.id == 3 }.status = "devolvido"
        TesteLoja.entrar()
        val viewModel = MeusPedidosViewModel()
        esperarAte { viewModel.uiState.value is PedidosUiState.Success }
        val estado = viewModel.uiState.value as PedidosUiState.Success
        // Order 3 appears in neither list once its status is unknown.
        assertEquals(listOf(5, 4), estado.pedidosAtuais.map { it.id })
        assertEquals(listOf(2, 1), estado.historico.map { it.id })
    }
}

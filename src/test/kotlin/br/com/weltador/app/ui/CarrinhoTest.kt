/*
 * Drives CartActivity through one long scenario. The activity is built from an Intent holding two
 * CartItems under "CART_ITEMS", and the test waits for the delivery-fee spinner and the item rows.
 * It then checks subtotal, fee and total after a fee is chosen, quantities change and items are
 * removed. Checkout is tried with no fee chosen, with a valid cart and with an empty cart, and
 * each started Intent is read through Robolectric's shadow. The helpers read from carrinho, so it
 * must be assigned before any of them runs.
 */
package br.com.weltador.app.ui

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import br.com.weltador.app.R
import br.com.weltador.app.TesteLoja
import br.com.weltador.app.TesteLoja.esperarAte
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.Produto
import br.com.weltador.app.data.model.TaxaEntrega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** J11: a CartActivity com os itens que o cardápio passa e as taxas do stand-in. */
@RunWith(RobolectricTestRunner::class)
class CarrinhoTest {

    /**
     * Runs TesteLoja.preparar once per test instance, before any activity is built.
     */
    init {
        TesteLoja.preparar()
    }

    private lateinit var carrinho: CartActivity

    private fun texto(id: Int, em: View = carrinho.window.decorView) = TesteLoja.texto(em, id)
    private fun linhas() = TesteLoja.linhas(carrinho.findViewById(R.id.rvItensCarrinho))

    /**
     * Finds the row whose product name matches and clicks a button inside it. It then drains the
     * main looper so the click's effects land before the next check. first throws if no row has
     * that name, which fails the test.
     */
    private fun clicarNaLinha(nome: String, botao: Int) {
        linhas().first { it.findViewById<TextView>(R.id.tvNomeProdutoCarrinho).text == nome }
            .findViewById<View>(botao).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun j11TaxasTotaisEIdaAoCheckout() {
        val itens = arrayListOf(
            CartItem(Produto(1, "Acarajé completo", "", "12.50", null, "Acarajés"), 2),
            CartItem(Produto(3, "Suco de cajá", "", "7.00", null, "Bebidas"), 1)
        )
        val intent = Intent().putParcelableArrayListExtra("CART_ITEMS", itens)
        carrinho = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        val spinner = carrinho.findViewById<Spinner>(R.id.spinnerTaxaEntrega)
        // There are three entries: a placeholder at position 0 followed by the two fees, so
        // spinner position 2 is Rio Vermelho.
        esperarAte { spinner.adapter?.count == 3 }
        assertEquals(listOf("Selecione uma localidade...", "Centro (+ R$ 5,00)", "Rio Vermelho (+ R$ 8,50)"),
            (0 until 3).map { TesteLoja.semEspacoFixo(spinner.adapter.getItem(it).toString()) })
        esperarAte { linhas().size == 2 }
        // The row subtotal is 2 × 12.50 = 25,00. The cart subtotal adds 7.00 to reach 32,00, and
        // the fee stays 0,00 while the placeholder is selected.
        assertEquals("R$ 25,00", texto(R.id.tvSubtotalItem, linhas()[0]))
        assertEquals(listOf("R$ 32,00", "R$ 0,00"), listOf(texto(R.id.tvSubtotal), texto(R.id.tvTaxaEntrega)))

        carrinho.findViewById<View>(R.id.btnIrParaCheckout).performClick()
        assertEquals("Por favor, selecione uma localidade de entrega.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(carrinho).nextStartedActivity)

        // Totals after each step: 32.00 + 8.50 = 40.50. One more juice gives 25.00 + 14.00 =
        // 39.00. One fewer acarajé gives 12.50 + 14.00 = 26.50, or 35.00 with the fee.
        spinner.setSelection(2)
        esperarAte { texto(R.id.tvTaxaEntrega) == "R$ 8,50" }
        assertEquals(listOf("R$ 32,00", "R$ 40,50"), listOf(texto(R.id.tvSubtotal), texto(R.id.tvTotal)))

        clicarNaLinha("Suco de cajá", R.id.btnAumentarCarrinho)
        esperarAte { texto(R.id.tvSubtotal) == "R$ 39,00" }
        clicarNaLinha("Acarajé completo", R.id.btnDiminuirCarrinho)
        esperarAte { texto(R.id.tvSubtotal) == "R$ 26,50" }
        assertEquals("R$ 35,00", texto(R.id.tvTotal))

        carrinho.findViewById<View>(R.id.btnIrParaCheckout).performClick()
        // The Intent carries the updated quantities (acarajé 1, juice 2) and the fee with id 2.
        val checkout = shadowOf(carrinho).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, checkout.component!!.className)
        assertEquals(listOf(1 to 1, 3 to 2), checkout.getParcelableArrayListExtra("CART_ITEMS", CartItem::class.java)!!
            .map { it.produto.id to it.quantidade })
        assertEquals(2, checkout.getParcelableExtra("TAXA_ENTREGA", TaxaEntrega::class.java)!!.id)

        clicarNaLinha("Acarajé completo", R.id.btnRemoverItem)
        clicarNaLinha("Suco de cajá", R.id.btnRemoverItem)
        // With both rows removed, the empty message replaces the list and the total falls to the
        // fee alone. Checkout is then refused with a toast.
        esperarAte { carrinho.findViewById<View>(R.id.tvCarrinhoVazio).visibility == View.VISIBLE }
        assertEquals(View.GONE, carrinho.findViewById<View>(R.id.rvItensCarrinho).visibility)
        assertEquals("R$ 8,50", texto(R.id.tvTotal))
        carrinho.findViewById<View>(R.id.btnIrParaCheckout).performClick()
        assertEquals("Seu carrinho está vazio.", ShadowToast.getTextOfLatestToast())
    }
}

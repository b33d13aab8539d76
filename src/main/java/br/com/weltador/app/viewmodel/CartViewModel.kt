/*
 * Keeps the cart's items and the chosen delivery fee as LiveData, and recomputes formatted
 * subtotal, fee and total whenever either changes. iniciar seeds the items and the list of offered
 * fees, and selecionarTaxa sets or clears the fee. The quantity methods edit the same list
 * instance in place and then reassign it, so observers and the total are refreshed.
 */
package br.com.weltador.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.TaxaEntrega
import java.text.NumberFormat
import java.util.Locale

class CartViewModel : ViewModel() {

    /**
     * Shared pt-BR currency formatter used for all three amounts in the total.
     */
    private val currencyFormatter = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))

    /**
     * Starts as an empty list, so the quantity methods only return early if something outside this
     * class sets it to null.
     */
    private val _itensDoCarrinho = MutableLiveData<MutableList<CartItem>>(mutableListOf())
    val itensDoCarrinho: MutableLiveData<MutableList<CartItem>> = _itensDoCarrinho

    /**
     * Written only by iniciar; the total calculation never reads it.
     */
    val taxasDisponiveis = MutableLiveData<List<TaxaEntrega>>()

    /**
     * Null means no fee is chosen, and the total then counts the fee as 0.0.
     */
    private val _taxaSelecionada = MutableLiveData<TaxaEntrega?>(null)
    val taxaSelecionada: LiveData<TaxaEntrega?> = _taxaSelecionada

    val totalState = MediatorLiveData<TotalState>()

    init {
        // Prices and fee are strings parsed as doubles, with unparseable values counted as 0.0.
        // For example, two items at "10.50" plus a fee of "5" give a subtotal of 21.0, a fee of
        // 5.0 and a total of 26.0, each formatted as reais.
        val combiner = {
            val itens = _itensDoCarrinho.value ?: emptyList()
            val taxa = _taxaSelecionada.value

            val valorTaxa = taxa?.valorTaxa?.toDoubleOrNull() ?: 0.0
            val subtotal = itens.sumOf { (it.produto.preco.toDoubleOrNull() ?: 0.0) * it.quantidade }
            val totalFinal = subtotal + valorTaxa

            totalState.value = TotalState.Success(
                subtotalFormatado = currencyFormatter.format(subtotal),
                taxaFormatada = currencyFormatter.format(valorTaxa),
                totalFinalFormatado = currencyFormatter.format(totalFinal)
            )
        }
        // Each source also delivers its current value when the mediator gains an observer, so a
        // total is computed even before any edit.
        totalState.addSource(itensDoCarrinho) { combiner() }
        totalState.addSource(_taxaSelecionada) { combiner() }
    }

    /**
     * A função aceita diretamente a lista de taxas.
     */
    fun iniciar(itens: List<CartItem>, taxas: List<TaxaEntrega>) {
        // Copies into a new mutable list, so later in-place edits do not change the caller's list.
        _itensDoCarrinho.value = itens.toMutableList()
        taxasDisponiveis.value = taxas
    }

    fun selecionarTaxa(taxa: TaxaEntrega?) {
        _taxaSelecionada.value = taxa
    }

    // Funções de interação
    fun aumentarQuantidade(produtoId: Int) {
        // A null list or an id not in the cart leaves the state untouched and sends no
        // notification.
        val itensAtuais = _itensDoCarrinho.value ?: return
        val itemIndex = itensAtuais.indexOfFirst { it.produto.id == produtoId }
        if (itemIndex != -1) {
            val itemAtual = itensAtuais[itemIndex]
            // The item is replaced with a data-class copy rather than changed, and only the first
            // entry with this id is affected.
            itensAtuais[itemIndex] = itemAtual.copy(quantidade = itemAtual.quantidade + 1)
            // Setting the same list instance again still notifies observers, which reruns the
            // combiner.
            _itensDoCarrinho.value = itensAtuais
        }
    }

    fun diminuirQuantidade(produtoId: Int) {
        val itensAtuais = _itensDoCarrinho.value ?: return
        val itemIndex = itensAtuais.indexOfFirst { it.produto.id == produtoId }
        if (itemIndex != -1) {
            val itemAtual = itensAtuais[itemIndex]
            // For example, quantity 3 becomes 2, while quantity 1 removes the line instead of
            // leaving a zero.
            if (itemAtual.quantidade > 1) {
                itensAtuais[itemIndex] = itemAtual.copy(quantidade = itemAtual.quantidade - 1)
            } else {
                itensAtuais.removeAt(itemIndex)
            }
            _itensDoCarrinho.value = itensAtuais
        }
    }

    fun removerItem(produtoId: Int) {
        val itensAtuais = _itensDoCarrinho.value ?: return
        // Unlike the other edits, this removes every entry with the id, and it notifies even when
        // nothing matched.
        itensAtuais.removeAll { it.produto.id == produtoId }
        _itensDoCarrinho.value = itensAtuais
    }
}

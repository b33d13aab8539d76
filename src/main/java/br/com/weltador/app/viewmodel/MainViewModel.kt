/*
 * Holds the state for a product screen with a shopping cart. On creation it loads products,
 * categories and settings in parallel, enforces a minimum loading time, and publishes Loading and
 * then Success or Error through uiState. The unfiltered product list stays in listaMestraProdutos,
 * and category filtering reads from it into produtosFiltrados only after a Success state. The cart
 * is a single mutable map keyed by product id, and every change goes through updateCarrinho, which
 * posts the same map again so the derived count, total and read-only copy recompute.
 */
package br.com.weltador.app.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import br.com.weltador.app.data.api.RetrofitInstance
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.Produto
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class MainViewModel : ViewModel() {

    private val _uiState = MutableLiveData<MainUiState>()
    val uiState: LiveData<MainUiState> = _uiState

    private val _produtosFiltrados = MutableLiveData<List<Produto>>()
    val produtosFiltrados: LiveData<List<Produto>> = _produtosFiltrados

    /**
     * The map is mutated in place and posted again, so carrinho exposes a toMap copy to observers
     * instead of the live map.
     */
    private val _carrinho = MutableLiveData<MutableMap<Int, CartItem>>(mutableMapOf())

    val carrinho: LiveData<Map<Int, CartItem>> = _carrinho.map { it.toMap() }
    val totalItensCarrinho: LiveData<Int> = _carrinho.map { cart -> cart.values.sumOf { it.quantidade } }
    /**
     * Prices are strings, and any price that does not parse counts as 0.0: for example "10.50"
     * with quantity 2 adds 21.0, while "abc" with quantity 3 adds nothing.
     */
    val valorTotalCarrinho: LiveData<Double> = _carrinho.map { cart ->
        cart.values.sumOf { (it.produto.preco.toDoubleOrNull() ?: 0.0) * it.quantidade }
    }

    /**
     * Filters always start from this full list, so switching categories never narrows an already
     * filtered result.
     */
    private var listaMestraProdutos: List<Produto> = emptyList()

    init {
        // Inicia o carregamento de dados assim que o ViewModel é criado.
        fetchInitialData()
    }

    fun fetchInitialData() {
        _uiState.value = MainUiState.Loading
        // supervisorScope: a failed call reaches the catch below through await() instead of also
        // cancelling this coroutine, whose exception would then crash the app.
        viewModelScope.launch { supervisorScope {
            val inicio = System.currentTimeMillis()
            try {
                // Executa as 3 chamadas de rede em paralelo
                val produtosDeferred = async { RetrofitInstance.api.getProdutos() }
                val categoriasDeferred = async { RetrofitInstance.api.getCategorias() }
                val configsDeferred = async { RetrofitInstance.api.getConfiguracoes() }

                // Aguarda todas terminarem
                val produtosResponse = produtosDeferred.await()
                val categoriasResponse = categoriasDeferred.await()
                val configsResponse = configsDeferred.await()

                // Garante tempo mínimo de carregamento (1.2 segundos)
                val decorrido = System.currentTimeMillis() - inicio
                // If the calls finish in 400 ms, this waits another 800 ms; at 1200 ms or more it
                // does not wait at all.
                if (decorrido < 1200) {
                    delay(1200 - decorrido)
                }

                // A single unsuccessful response turns the whole load into an Error, while a
                // missing body for products or categories becomes an empty list.
                if (produtosResponse.isSuccessful && categoriasResponse.isSuccessful && configsResponse.isSuccessful) {
                    val produtos = produtosResponse.body() ?: emptyList()
                    val categorias = categoriasResponse.body() ?: emptyList()
                    val configs = configsResponse.body()!!

                    // The master list is set before Success is posted, so a filter triggered by
                    // the Success state already has data to work on.
                    listaMestraProdutos = produtos
                    _produtosFiltrados.postValue(produtos)

                    _uiState.postValue(MainUiState.Success(
                        produtos = produtos,
                        categorias = categorias,
                        configs = configs
                    ))
                } else {
                    _uiState.postValue(MainUiState.Error("Erro ao carregar dados do cardápio."))
                }

            } catch (e: Exception) {
                // Aqui pegamos erros de rede, timeout ou parsing
                Log.e("MainViewModel", "Exceção ao buscar dados iniciais", e)
                _uiState.postValue(MainUiState.Error("Falha na comunicação: ${e.message}"))
            }
        } }
    }

    fun filtrarProdutosPorCategoria(categoriaId: Int) {
        val state = _uiState.value
        // Before a successful load this does nothing, because category names come from the Success
        // state.
        if (state is MainUiState.Success) {
            if (categoriaId == 0) {
                _produtosFiltrados.value = listaMestraProdutos
            } else {
                // Products carry a category name rather than an id, so the id is translated to a
                // name first; an unknown id leaves the name null.
                val nomeCategoria = state.categorias.find { it.id == categoriaId }?.nome
                _produtosFiltrados.value = listaMestraProdutos.filter { it.nomeCategoria == nomeCategoria }
            }
        }
    }

    fun adicionarProduto(produto: Produto): Boolean {
        val state = _uiState.value
        // Adding is refused only when the settings are loaded and say the store is closed; during
        // Loading or Error the product is still added.
        if (state is MainUiState.Success && !state.configs.lojaAberta) {
            return false // Retorna 'false' para indicar que a loja está fechada
        }
        // Adding a product that is already in the cart resets its quantity to 1.
        updateCarrinho { cart -> cart[produto.id] = CartItem(produto, 1) }
        return true // Retorna 'true' para indicar que o produto foi adicionado
    }

    fun aumentarQuantidade(produtoId: Int) {
        updateCarrinho { cart ->
            cart[produtoId]?.let { item ->
                cart[produtoId] = item.copy(quantidade = item.quantidade + 1)
            }
        }
    }

    /**
     * At quantity 1 the item is removed, and an id not in the cart leaves the map unchanged,
     * though it is still posted again.
     */
    fun diminuirQuantidade(produtoId: Int) {
        updateCarrinho { cart ->
            cart[produtoId]?.let { item ->
                if (item.quantidade > 1) {
                    cart[produtoId] = item.copy(quantidade = item.quantidade - 1)
                } else {
                    cart.remove(produtoId)
                }
            }
        }
    }

    private fun updateCarrinho(updateFunction: (MutableMap<Int, CartItem>) -> Unit) {
        // A null value falls back to a fresh map, which the post then stores.
        val currentCart = _carrinho.value ?: mutableMapOf()
        updateFunction(currentCart)
        _carrinho.postValue(currentCart)
    }
}

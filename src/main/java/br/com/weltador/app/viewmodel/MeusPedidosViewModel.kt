/*
 * Loads the user's orders, one order's items and a reorder request through the shared Retrofit
 * API, and exposes each result as its own LiveData state. Each action sets Loading at once with
 * value, then runs the request in a viewModelScope coroutine and posts Success or Error. Thrown
 * exceptions become Error with the exception message or a fixed fallback text. The order list is
 * fetched once when the ViewModel is created. The detail and reorder states go back to Idle only
 * through the reset methods, which lets the screen clear a result it has already handled.
 */
package br.com.weltador.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.weltador.app.data.api.RetrofitInstance

import kotlinx.coroutines.launch

class MeusPedidosViewModel : ViewModel() {

    // --- Estados de UI para a lista principal de pedidos ---
    private val _uiState = MutableLiveData<PedidosUiState>()
    val uiState: LiveData<PedidosUiState> = _uiState

    // --- Estado dedicado para os detalhes do pedido ---
    private val _orderDetailState = MutableLiveData<OrderDetailState>(OrderDetailState.Idle)
    val orderDetailState: LiveData<OrderDetailState> = _orderDetailState

    // --- Estado para a ação de repetir pedido ---
    private val _reorderState = MutableLiveData<ReorderState>(ReorderState.Idle)
    val reorderState: LiveData<ReorderState> = _reorderState

    /**
     * _uiState has no initial value, so this call makes Loading the first state observers receive.
     */
    init {
        fetchPedidos()
    }

    fun fetchPedidos() {
        // Setting value needs the main thread. It is set before launch so observers see Loading
        // before the request starts.
        _uiState.value = PedidosUiState.Loading
        viewModelScope.launch {
            try {
                val response = RetrofitInstance.api.getMeusPedidos()

                // A successful response with a null body also takes the Error branch, reported
                // with its HTTP code.
                if (response.isSuccessful && response.body() != null) {
                    val pedidos = response.body()!!
                    // Separa os pedidos em andamento dos já encerrados
                    val pedidosAtuais = pedidos.filter { it.status in listOf("pendente", "em_preparo", "saiu_entrega") }
                    val historico = pedidos.filter { it.status in listOf("finalizado", "cancelado") }
                    _uiState.postValue(PedidosUiState.Success(pedidosAtuais, historico))
                } else {
                    _uiState.postValue(PedidosUiState.Error("Erro ao buscar pedidos: ${response.code()}"))
                }
            } catch (e: Exception) {
                // Covers anything thrown by the call, such as a network failure. A null message
                // falls back to the fixed text.
                _uiState.postValue(PedidosUiState.Error(e.message ?: "Falha na comunicação."))
            }
        }
    }

    fun fetchDetalhesDoPedido(pedidoId: Int) {
        // Replaces any earlier Success, so a previously shown order's items are dropped while the
        // new one loads.
        _orderDetailState.value = OrderDetailState.Loading
        viewModelScope.launch {
            try {
                val response = RetrofitInstance.api.getDetalhesDoPedido(pedidoId)
                if (response.isSuccessful && response.body() != null) {
                    _orderDetailState.postValue(OrderDetailState.Success(response.body()!!))
                } else {
                    _orderDetailState.postValue(OrderDetailState.Error("Erro ${response.code()}: Não foi possível carregar os detalhes."))
                }
            } catch (e: Exception) {
                _orderDetailState.postValue(OrderDetailState.Error(e.message ?: "Falha de comunicação."))
            }
        }
    }

    fun repetirPedido(pedidoId: Int) {
        _reorderState.value = ReorderState.Loading
        viewModelScope.launch {
            try {
                val body = mapOf("pedido_id" to pedidoId)
                val response = RetrofitInstance.api.repetirPedido(body)
                // HTTP success alone is not enough, since the body's success flag must also be
                // true. For example, a 200 with success false reaches the else branch, where
                // errorBody is null, so the fixed message is used.
                if (response.isSuccessful && response.body()?.success == true) {
                    // A null carrinho is reported as an empty list rather than as an error.
                    _reorderState.postValue(ReorderState.Success(response.body()!!.carrinho ?: emptyList()))
                } else {
                    // The raw error body text is passed to the UI as the message.
                    val errorMessage = response.errorBody()?.string() ?: "Não foi possível repetir o pedido."
                    _reorderState.postValue(ReorderState.Error(errorMessage))
                }
            } catch (e: Exception) {
                _reorderState.postValue(ReorderState.Error(e.message ?: "Falha de comunicação."))
            }
        }
    }

    /**
     * Resetting to Idle stops an old Success or Error from being handled again when the observer
     * reattaches.
     */
    fun resetOrderDetailState() {
        _orderDetailState.value = OrderDetailState.Idle
    }

    fun resetReorderState() {
        _reorderState.value = ReorderState.Idle
    }
}

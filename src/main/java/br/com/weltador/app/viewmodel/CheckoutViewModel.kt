/*
 * Holds the customer's delivery data and turns the cart, delivery fee and payment choice into an
 * order request sent through RetrofitInstance.api. preencherDadosCliente must be called before
 * finalizarPedido, because validation reads that stored data and fails with an error state if it
 * is missing. Validation failures and Loading are set synchronously on the caller's thread. The
 * network result is posted later from a coroutine as Success with the order id, or as Error. Error
 * bodies from the server are read as JSON to extract a readable message.
 */
package br.com.weltador.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.weltador.app.data.api.RetrofitInstance
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.TaxaEntrega
import br.com.weltador.app.data.model.request.ItemPedidoRequest
import br.com.weltador.app.data.model.request.PagamentoRequest
import br.com.weltador.app.data.model.request.PedidoRequest
import com.google.gson.Gson
import kotlinx.coroutines.launch

class CheckoutViewModel : ViewModel() {

    /**
     * Starts as Idle, and finalizarPedido moves it to Error, or to Loading followed by Success or
     * Error. Nothing in this class returns it to Idle.
     */
    private val _checkoutState = MutableLiveData<CheckoutState>(CheckoutState.Idle)
    val checkoutState: LiveData<CheckoutState> = _checkoutState

    private val _dadosCliente = MutableLiveData<ClienteUiData>()
    val dadosCliente: LiveData<ClienteUiData> = _dadosCliente

    fun preencherDadosCliente(nome: String, telefone: String, endereco: String) {
        _dadosCliente.value = ClienteUiData(nome, telefone, endereco)
    }

    fun finalizarPedido(
        itens: List<CartItem>,
        taxa: TaxaEntrega?,
        metodoPagamento: String?,
        obsPagamento: String?,
        obsPedido: String?
    ) {
        // validarEntradas sets the Error state itself, so returning here leaves its message as the
        // current state.
        if (!validarEntradas(_dadosCliente.value, itens, taxa, metodoPagamento)) return

        _checkoutState.value = CheckoutState.Loading

        // Each cart line is sent as just the product id and quantity, with no price.
        val itensPedido = itens.map { ItemPedidoRequest(it.produto.id, it.quantidade) }
        // A true result from validarEntradas has already excluded a null or blank method and a
        // null fee, so these non-null assertions hold.
        val pagamento = PagamentoRequest(metodo = metodoPagamento!!, observacao = obsPagamento)
        val pedidoCompleto = PedidoRequest(itensPedido, taxa!!.id, pagamento, obsPedido)

        viewModelScope.launch {
            try {
                val response = RetrofitInstance.api.enviarPedido(pedidoCompleto)
                // Success requires both an HTTP 2xx status and a body whose success flag is true.
                // A 2xx reply without that flag also falls to the else branch, where errorBody()
                // is null and the fallback text is used.
                if (response.isSuccessful && response.body()?.success == true) {
                    val pedidoId = response.body()!!.pedido_id
                    android.util.Log.d("CheckoutViewModel", "Pedido #$pedidoId criado com sucesso!")
                    _checkoutState.postValue(CheckoutState.Success(pedidoId))
                } else {
                    // The error body is consumed here and read only once.
                    val errorBody = response.errorBody()?.string() ?: "Resposta de erro vazia."
                    android.util.Log.e("CheckoutViewModel", "API retornou erro ${response.code()}: $errorBody")
                    // Extraímos a mensagem de erro do JSON
                    val errorMessage = extractErrorMessage(errorBody)
                    _checkoutState.postValue(CheckoutState.Error(errorMessage))
                }
            } catch (e: Exception) {
                android.util.Log.e("CheckoutViewModel", "Exceção na chamada de rede", e)
                _checkoutState.postValue(CheckoutState.Error("Falha de conexão. Verifique sua internet."))
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins. For example, an empty cart with no
     * fee selected reports only the empty-cart message. Blank means empty or whitespace only.
     */
    private fun validarEntradas(cliente: ClienteUiData?, itens: List<CartItem>, taxa: TaxaEntrega?, metodo: String?): Boolean {
        if (cliente == null || cliente.nome.isBlank() || cliente.telefone.isBlank() || cliente.endereco.isBlank()) {
            _checkoutState.value = CheckoutState.Error("Dados de entrega incompletos.")
            return false
        }
        if (itens.isEmpty()) {
            _checkoutState.value = CheckoutState.Error("O carrinho está vazio.")
            return false
        }
        if (taxa == null) {
            _checkoutState.value = CheckoutState.Error("Localidade de entrega não selecionada.")
            return false
        }
        if (metodo.isNullOrBlank()) {
            _checkoutState.value = CheckoutState.Error("Forma de pagamento não selecionada.")
            return false
        }
        return true
    }

    /**
     * Função auxiliar para extrair a mensagem de erro do JSON.
     * Prioriza o campo "error" para a mensagem principal e usa "debug_message" como fallback.
     */
    private fun extractErrorMessage(errorBody: String): String {
        // For example, {"error":"Sem estoque"} yields "Sem estoque", and {"debug_message":"x"}
        // yields "x". A non-string value under "error" falls through to the next key. Text that is
        // not a JSON object makes Gson throw, so the raw body is returned instead.
        return try {
            // Tenta fazer o parse do JSON para um Mapa genérico
            val jsonMap: Map<*, *> = Gson().fromJson(errorBody, Map::class.java)

            // Pega o valor da chave "error"
            jsonMap["error"] as? String ?:
            // Se não achar, pega da chave "debug_message"
            jsonMap["debug_message"] as? String ?:
            // Se tudo falhar, retorna uma mensagem genérica
            "Erro não especificado pelo servidor."
        } catch (e: Exception) {
            // Se o corpo do erro não for um JSON (ou estiver malformado),
            // retorna o corpo completo como último recurso.
            errorBody
        }
    }
}

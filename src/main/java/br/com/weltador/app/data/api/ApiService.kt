/*
 * Declares the store's HTTP endpoints as suspend functions, and Retrofit builds the implementation
 * exposed by RetrofitInstance.api. Each call returns Response<T>, so callers check isSuccessful()
 * and body() themselves rather than catching HTTP errors. Every request passes through the
 * interceptor that attaches UserSession.authToken when one is set.
 */
package br.com.weltador.app.data.api

import br.com.weltador.app.data.model.Categoria
import br.com.weltador.app.data.model.Cliente
import br.com.weltador.app.data.model.Configuracoes
import br.com.weltador.app.data.model.Pedido
import br.com.weltador.app.data.model.Produto
import br.com.weltador.app.data.model.TaxaEntrega
import br.com.weltador.app.data.model.request.PedidoRequest
import br.com.weltador.app.data.model.response.OrderDetailItem
import br.com.weltador.app.data.model.response.PedidoResponse
import br.com.weltador.app.data.model.response.RegistroDispositivoResponse
import br.com.weltador.app.data.model.response.ReorderResponse
import br.com.weltador.app.ui.auth.CadastroResponse
import br.com.weltador.app.ui.auth.LoginResponse
import br.com.weltador.app.ui.auth.VerificarClienteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interface do Retrofit.
 * Define os endpoints da API.
 */
interface ApiService {

    /**
     * Paths have no leading slash, so Retrofit resolves each one against the base URL's directory;
     * a leading slash would drop the base path's api/ segment.
     */
    @GET("configuracoes.php")
    suspend fun getConfiguracoes(): Response<Configuracoes>

    @GET("categorias.php")
    suspend fun getCategorias(): Response<List<Categoria>>

    @GET("produtos.php")
    suspend fun getProdutos(): Response<List<Produto>>

    /**
     * Gson serializes PedidoRequest as the JSON body; a non-2xx reply still returns a Response,
     * with body() null and the payload in errorBody().
     */
    @POST("pedidos.php")
    suspend fun enviarPedido(
        @Body pedido: PedidoRequest
    ): Response<PedidoResponse>

    /**
     * Map bodies are sent as JSON objects with string values, so the keys must match what the PHP
     * script reads.
     */
    @POST("login_cliente.php")
    suspend fun loginCliente(
        @Body body: Map<String, String>
    ): Response<LoginResponse>

    @POST("verificar_cliente.php")
    suspend fun verificarCliente(
        @Body body: Map<String, String>
    ): Response<VerificarClienteResponse>

    @POST("cadastro_cliente.php")
    suspend fun cadastrarCliente(
        @Body body: Map<String, String>
    ): Response<CadastroResponse>

    /**
     * No parameter identifies the client; the only per-user data sent is the Bearer header.
     */
    @GET("perfil_cliente.php")
    suspend fun getPerfilCliente(): Response<Cliente>

    @GET("meus_pedidos.php")
    suspend fun getMeusPedidos(): Response<List<Pedido>>

    @GET("taxas_entrega.php")
    suspend fun getTaxasEntrega(): Response<List<TaxaEntrega>>

    @POST("registrar_dispositivo.php")
    suspend fun registrarDispositivo(
        @Body body: Map<String, String>
    ): Response<RegistroDispositivoResponse>

    /**
     * Map<String, Int> serializes its values as JSON numbers, unlike the string maps above.
     */
    @POST("reorder.php")
    suspend fun repetirPedido(
        @Body body: Map<String, Int>
    ): Response<ReorderResponse>

    /**
     * For example, pedidoId 42 becomes get_order_details.php?id=42.
     */
    @GET("get_order_details.php")
    suspend fun getDetalhesDoPedido(
        @Query("id") pedidoId: Int
    ): Response<List<OrderDetailItem>>
}

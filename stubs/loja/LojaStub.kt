// STAND-IN for the shop's PHP API (not the real server, which can't be had here). It serves the
// paths of shared/api.md on 127.0.0.1 and computes every answer from an in-memory store seeded
// from stubs/loja/loja.json; restaurar() puts the store back to that seed. Test-side code only:
// the app never links it.
package loja

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class Configuracoes(
    @SerializedName("loja_aberta") var lojaAberta: Boolean,
    @SerializedName("whatsapp_empresa") val whatsappEmpresa: String?,
    @SerializedName("horario_abertura") val horarioAbertura: String,
    @SerializedName("horario_fechamento") val horarioFechamento: String,
    @SerializedName("dias_funcionamento") val diasFuncionamento: String
)

class Categoria(val id: Int, val nome: String)

class Produto(
    val id: Int, val nome: String, val descricao: String, val preco: String, val imagem: String?,
    @SerializedName("categoria_id") val categoriaId: Int, var disponivel: Boolean
)

class Taxa(val id: Int, val localidade: String, @SerializedName("valor_taxa") val valorTaxa: String)

class Cliente(
    val id: Int, var nome: String, val telefone: String, var email: String?, var endereco: String?,
    var senha: String?, var tokenFcm: String? = null
)

class Pagamento(val metodo: String, val observacao: String?)

class Item(
    @SerializedName("produto_id") val produtoId: Int, val quantidade: Int,
    @SerializedName("preco_unitario") var precoUnitario: String? = null
)

class Pedido(
    val id: Int, @SerializedName("cliente_id") val clienteId: Int, val data: String, var status: String,
    @SerializedName("taxa_entrega_id") val taxaEntregaId: Int, val pagamento: Pagamento,
    @SerializedName("observacao_pedido") val observacaoPedido: String?, val itens: List<Item>,
    var total: String? = null
)

class Dados(
    val configuracoes: Configuracoes,
    val categorias: List<Categoria>,
    val produtos: List<Produto>,
    @SerializedName("taxas_entrega") val taxasEntrega: List<Taxa>,
    val clientes: MutableList<Cliente>,
    val pedidos: MutableList<Pedido>
)

/** Answer of a handler: HTTP status and the object sent as JSON. */
private class Resposta(val status: Int, val corpo: Any?)

class LojaStub(
    private val porta: Int = 0,
    private val semente: File = File("stubs/loja/loja.json")
) {
    private val gson = Gson()
    private var servidor: HttpServer? = null

    lateinit var dados: Dados
        private set

    /** bearer token -> customer id */
    val tokens = mutableMapOf<String, Int>()

    /** Paths that answer HTTP 503, for a test that needs a call to fail. */
    val indisponiveis = mutableSetOf<String>()

    init {
        restaurar()
    }

    val url: String get() = "http://127.0.0.1:${servidor!!.address.port}$BASE"

    @Synchronized
    fun restaurar() {
        dados = gson.fromJson(semente.readText(), Dados::class.java)
        dados.pedidos.forEach { pedido ->
            pedido.itens.forEach { it.precoUnitario = produto(it.produtoId)!!.preco }
            pedido.total = total(pedido.itens, taxa(pedido.taxaEntregaId)!!)
        }
        tokens.clear()
        indisponiveis.clear()
    }

    /** Starts listening; the port stays the same across parar() and iniciar(). */
    fun iniciar(): LojaStub {
        val endereco = InetSocketAddress(InetAddress.getLoopbackAddress(), servidor?.address?.port ?: porta)
        servidor = HttpServer.create(endereco, 0).apply {
            createContext(BASE) { troca -> atender(troca) }
            start()
        }
        return this
    }

    fun parar() {
        servidor?.stop(0)
    }

    @Synchronized
    fun emitirToken(clienteId: Int): String {
        val token = UUID.randomUUID().toString()
        tokens[token] = clienteId
        return token
    }

    fun cliente(telefone: String) = dados.clientes.find { it.telefone == telefone }

    private fun produto(id: Int) = dados.produtos.find { it.id == id }
    private fun taxa(id: Int) = dados.taxasEntrega.find { it.id == id }

    private fun total(itens: List<Item>, taxa: Taxa): String {
        val soma = itens.sumOf { it.precoUnitario!!.toBigDecimal() * it.quantidade.toBigDecimal() }
        return (soma + taxa.valorTaxa.toBigDecimal()).setScale(2).toPlainString()
    }

    private fun produtoJson(p: Produto) = mapOf(
        "id" to p.id, "nome" to p.nome, "descricao" to p.descricao, "preco" to p.preco,
        "imagem" to p.imagem, "nome_categoria" to dados.categorias.find { it.id == p.categoriaId }?.nome
    )

    private fun atender(troca: HttpExchange) {
        val resposta = try {
            val caminho = troca.requestURI.path.removePrefix(BASE)
            if (caminho in indisponiveis) Resposta(503, erro("Serviço indisponível."))
            else synchronized(this) { rotear(caminho, troca) }
        } catch (e: Exception) {
            Resposta(400, erro("Requisição inválida: ${e.message}"))
        }
        val bytes = gson.toJson(resposta.corpo).toByteArray()
        troca.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        troca.sendResponseHeaders(resposta.status, bytes.size.toLong())
        troca.responseBody.use { it.write(bytes) }
    }

    private fun erro(mensagem: String) = mapOf("success" to false, "error" to mensagem)

    private fun rotear(caminho: String, troca: HttpExchange): Resposta {
        val metodo = troca.requestMethod
        val corpo = if (metodo == "POST") {
            JsonParser.parseString(troca.requestBody.reader().readText()).asJsonObject
        } else JsonObject()
        val cliente = troca.requestHeaders.getFirst("Authorization")
            ?.removePrefix("Bearer ")?.let { tokens[it] }
            ?.let { id -> dados.clientes.find { it.id == id } }

        return when ("$metodo $caminho") {
            "GET configuracoes.php" -> Resposta(200, dados.configuracoes)
            "GET categorias.php" -> Resposta(200, listOf(Categoria(0, "Todos")) + dados.categorias)
            "GET produtos.php" -> Resposta(200, dados.produtos.filter { it.disponivel }.map(::produtoJson))
            "GET taxas_entrega.php" -> Resposta(200, dados.taxasEntrega)
            "POST verificar_cliente.php" -> verificarCliente(corpo)
            "POST login_cliente.php" -> login(corpo)
            "POST cadastro_cliente.php" -> cadastro(corpo)
            "GET perfil_cliente.php", "POST registrar_dispositivo.php", "POST pedidos.php",
            "GET meus_pedidos.php", "GET get_order_details.php", "POST reorder.php" ->
                if (cliente == null) Resposta(401, erro("Token ausente ou inválido."))
                else comCliente(caminho, cliente, corpo, troca)
            else -> Resposta(404, erro("Caminho desconhecido: $metodo $caminho"))
        }
    }

    private fun JsonObject.texto(nome: String): String? =
        get(nome)?.takeUnless { it.isJsonNull }?.asString?.trim()?.takeIf { it.isNotEmpty() }

    private fun verificarCliente(corpo: JsonObject): Resposta {
        val cliente = cliente(corpo.texto("telefone") ?: "")
        val status = when {
            cliente == null -> "novo_cliente"
            cliente.senha == null -> "cliente_sem_senha"
            else -> "cliente_com_senha"
        }
        return Resposta(200, mapOf("status" to status, "nome" to cliente?.nome))
    }

    private fun login(corpo: JsonObject): Resposta {
        val cliente = cliente(corpo.texto("telefone") ?: "")
        val senha = corpo.get("senha")?.asString
        if (cliente?.senha == null || cliente.senha != senha) {
            return Resposta(200, erro("Telefone ou senha incorretos."))
        }
        return Resposta(200, mapOf(
            "success" to true, "token" to emitirToken(cliente.id),
            "cliente" to mapOf("id" to cliente.id, "nome" to cliente.nome)
        ))
    }

    private fun cadastro(corpo: JsonObject): Resposta {
        val telefone = corpo.texto("telefone") ?: return Resposta(200, erro("Telefone é obrigatório."))
        val senha = corpo.get("senha")?.asString ?: ""
        val existente = cliente(telefone)
        if (existente?.senha != null) return Resposta(200, erro("Este telefone já tem cadastro."))
        if (senha.length < 6) return Resposta(200, erro("A senha deve ter no mínimo 6 caracteres."))
        val cliente = if (existente != null) {
            existente.senha = senha
            existente
        } else {
            val nome = corpo.texto("nome")
            val email = corpo.texto("email")
            val endereco = corpo.texto("endereco")
            if (nome == null || email == null || endereco == null) {
                return Resposta(200, erro("Nome, e-mail e endereço são obrigatórios."))
            }
            Cliente((dados.clientes.maxOfOrNull { it.id } ?: 0) + 1, nome, telefone, email, endereco, senha)
                .also { dados.clientes.add(it) }
        }
        return Resposta(200, mapOf(
            "success" to true, "message" to "Cadastro concluído.", "token" to emitirToken(cliente.id)
        ))
    }

    private fun comCliente(caminho: String, cliente: Cliente, corpo: JsonObject, troca: HttpExchange): Resposta {
        val pedidos = dados.pedidos.filter { it.clienteId == cliente.id }
        return when (caminho) {
            "perfil_cliente.php" -> Resposta(200, mapOf(
                "id" to cliente.id, "nome" to cliente.nome, "email" to cliente.email,
                "telefone" to cliente.telefone, "endereco" to cliente.endereco
            ))
            "registrar_dispositivo.php" -> {
                val token = corpo.texto("token_fcm") ?: return Resposta(200, erro("token_fcm é obrigatório."))
                cliente.tokenFcm = token
                Resposta(200, mapOf("success" to true))
            }
            "pedidos.php" -> novoPedido(cliente, corpo)
            "meus_pedidos.php" -> Resposta(200, pedidos.sortedByDescending { it.data }.map {
                mapOf("id" to it.id, "data" to it.data, "total" to it.total, "status" to it.status)
            })
            "get_order_details.php" -> {
                val id = troca.requestURI.query?.substringAfter("id=")?.toIntOrNull()
                val pedido = pedidos.find { it.id == id }
                    ?: return Resposta(404, erro("Pedido não encontrado."))
                Resposta(200, pedido.itens.map {
                    mapOf(
                        "nome_produto" to produto(it.produtoId)!!.nome,
                        "quantidade" to it.quantidade, "preco_unitario" to it.precoUnitario
                    )
                })
            }
            else -> {
                val id = corpo.get("pedido_id")?.asInt
                val pedido = pedidos.find { it.id == id }
                    ?: return Resposta(200, erro("Pedido não encontrado."))
                val carrinho = pedido.itens.mapNotNull { item ->
                    produto(item.produtoId)?.takeIf { it.disponivel }
                        ?.let { mapOf("produto" to produtoJson(it), "quantidade" to item.quantidade) }
                }
                Resposta(200, mapOf("success" to true, "carrinho" to carrinho))
            }
        }
    }

    private fun novoPedido(cliente: Cliente, corpo: JsonObject): Resposta {
        if (!dados.configuracoes.lojaAberta) return Resposta(400, erro("A loja está fechada no momento."))
        val itens = corpo.getAsJsonArray("itens")?.map { gson.fromJson(it, Item::class.java) }.orEmpty()
        if (itens.isEmpty()) return Resposta(400, erro("O pedido não tem itens."))
        for (item in itens) {
            val produto = produto(item.produtoId)
            if (produto == null || !produto.disponivel || item.quantidade < 1) {
                return Resposta(400, erro("Produto inválido: ${item.produtoId}."))
            }
            item.precoUnitario = produto.preco
        }
        val taxa = corpo.get("taxa_entrega_id")?.asInt?.let { taxa(it) }
            ?: return Resposta(400, erro("Taxa de entrega inválida."))
        val pagamento = gson.fromJson(corpo.getAsJsonObject("pagamento"), Pagamento::class.java)
        if (pagamento?.metodo !in setOf("dinheiro", "cartao", "pix")) {
            return Resposta(400, erro("Forma de pagamento inválida."))
        }
        val pedido = Pedido(
            (dados.pedidos.maxOfOrNull { it.id } ?: 0) + 1, cliente.id,
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()), "pendente",
            taxa.id, pagamento!!, corpo.texto("observacao_pedido"), itens, total(itens, taxa)
        )
        dados.pedidos.add(pedido)
        return Resposta(200, mapOf("success" to true, "pedido_id" to pedido.id))
    }

    companion object {
        const val BASE = "/site_novo/api/"
    }
}

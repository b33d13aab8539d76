package br.com.weltador.app.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.weltador.app.R
import br.com.weltador.app.databinding.ActivityMainBinding
import br.com.weltador.app.ui.adapter.CategoriaAdapter
import br.com.weltador.app.ui.adapter.ProdutoAdapter
import br.com.weltador.app.util.SessionManager
import br.com.weltador.app.viewmodel.MainUiState
import br.com.weltador.app.viewmodel.MainViewModel
import java.util.Locale

// Herda de AppCompatActivity, a classe base para atividades modernas com suporte a ActionBar.
class MainActivity : AppCompatActivity() {

    // Usa 'lateinit' para inicializar as propriedades mais tarde, no método onCreate.
    private lateinit var binding: ActivityMainBinding
    private val mainViewModel: MainViewModel by viewModels()
    private lateinit var produtoAdapter: ProdutoAdapter
    private lateinit var categoriaAdapter: CategoriaAdapter

    // sessão de usuario em andamento
    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Infla o layout usando ViewBinding e define como o conteúdo da tela.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sessionManager = SessionManager(applicationContext)

        // Configura a toolbar (ActionBar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Chama os métodos de configuração da interface do usuário.
        setupRecyclerViews()
        // setupRecyclerViews must run first, because these observers call the lateinit adapters
        // and would throw if they were not yet assigned.
        setupObservers()
        setupClickListeners()
    }

    // INFLA O MENU DEFINIDO EM main_menu.xml
    override fun onCreateOptionsMenu(menu: Menu?): Boolean{
        // adiciona itens a action bar se estiverem presentes
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }
    // LIDA COM CLIQUES NOS ITENS DO MENU
    override fun onOptionsItemSelected(item: MenuItem): Boolean{
        // REAGE AO CLIQUE NO BOTAO "MINHA CONTA"
        if(item.itemId == R.id.action_minha_conta){
            // verifica se o usuário está logado
            if(sessionManager.fetchAuthToken() != null){
                //se sim, vá para pedidos
                startActivity(Intent(this, MeusPedidosActivity::class.java))
            }else{
                // se não, vá para  tela de elogin/cadastro
                startActivity(Intent(this, AuthActivity::class.java))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupRecyclerViews() {
        produtoAdapter = ProdutoAdapter(
            onAdicionarClick = { produto ->
                val adicionou = mainViewModel.adicionarProduto(produto)
                if (!adicionou) {
                    // Any false result from adicionarProduto is shown to the user as the store
                    // being closed.
                    Toast.makeText(this, "A loja está fechada no momento.", Toast.LENGTH_SHORT).show()
                }
            },
            onAumentarClick = { produtoId -> mainViewModel.aumentarQuantidade(produtoId) },
            onDiminuirClick = { produtoId -> mainViewModel.diminuirQuantidade(produtoId) }
        )
        binding.rvProdutos.adapter = produtoAdapter
        binding.rvProdutos.layoutManager = LinearLayoutManager(this)

        // Starts with an empty list. Categories arrive through updateCategorias on each Success
        // state.
        categoriaAdapter = CategoriaAdapter(
            emptyList(),
            onCategoriaClick = { categoriaId -> mainViewModel.filtrarProdutosPorCategoria(categoriaId) }
        )
        binding.rvCategorias.adapter = categoriaAdapter
        binding.rvCategorias.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    private fun setupObservers() {
        mainViewModel.uiState.observe(this) { uiState ->
            binding.shimmerViewContainer.isVisible = uiState is MainUiState.Loading
            binding.rvProdutos.isVisible = uiState is MainUiState.Success
            binding.rvCategorias.isVisible = uiState is MainUiState.Success
            binding.tvErro.isVisible = uiState is MainUiState.Error

            when (uiState) {
                is MainUiState.Loading -> {
                    binding.shimmerViewContainer.startShimmer()
                    binding.cardAvisoLojaFechada.isVisible = false
                }
                is MainUiState.Success -> {
                    binding.shimmerViewContainer.stopShimmer()
                    binding.cardAvisoLojaFechada.isVisible = !uiState.configs.lojaAberta

                    // The message is only rewritten while the store is closed. When it is open the
                    // card is hidden, so stale text never shows.
                    if (!uiState.configs.lojaAberta) {
                        val dias = uiState.configs.diasFuncionamento
                        val abertura = uiState.configs.horarioAbertura
                        val fechamento = uiState.configs.horarioFechamento
                        binding.tvMensagemLojaFechada.text = "Nosso horário de funcionamento é:\n$dias, das $abertura às $fechamento."
                    }

                    categoriaAdapter.updateCategorias(uiState.categorias)
                    produtoAdapter.updateLojaStatus(uiState.configs.lojaAberta)
                }
                is MainUiState.Error -> {
                    binding.shimmerViewContainer.stopShimmer()
                    binding.tvErro.text = "Falha: ${uiState.message}"
                }
            }
        }

        mainViewModel.produtosFiltrados.observe(this) { produtos ->
            produtoAdapter.submitList(produtos)
        }

        mainViewModel.carrinho.observe(this) { carrinhoDoViewModel ->
            produtoAdapter.updateCarrinho(carrinhoDoViewModel)
        }

        mainViewModel.totalItensCarrinho.observe(this) { totalItens ->
            binding.cardCarrinho.isVisible = totalItens > 0
            if (totalItens > 0) {
                // The first totalItens picks the plural form and the second fills the format
                // argument, so 3 uses the plural form with "3".
                binding.tvTotalItensCarrinho.text = resources.getQuantityString(R.plurals.numero_de_itens, totalItens, totalItens)
            }
        }

        mainViewModel.valorTotalCarrinho.observe(this) { valorTotal ->
            binding.tvTotalValorCarrinho.text = String.format(Locale("pt", "BR"), "R$ %.2f", valorTotal)
        }
    }

    private fun setupClickListeners() {
        binding.btnVerCarrinho.setOnClickListener {
            // Pega a lista de itens atual a partir do LiveData
            val cartItems = mainViewModel.carrinho.value?.values?.toList()

            // Covers both a carrinho LiveData that has no value yet and an empty map.
            if (cartItems.isNullOrEmpty()) {
                Toast.makeText(this, "Seu carrinho está vazio.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            try {
                // Cria a Intent para iniciar a CartActivity
                val intent = Intent(this, CartActivity::class.java).apply {
                    // Usa putParcelableArrayListExtra para passar a lista de objetos Parcelable
                    putParcelableArrayListExtra("CART_ITEMS", ArrayList(cartItems))
                }
                // Inicia a próxima tela
                startActivity(intent)
            } catch (e: Exception) {
                // Se 'startActivity' falhar, o erro será capturado aqui em vez de fechar o app.
                Log.e("MainActivity", "Falha ao iniciar CartActivity", e)
                Toast.makeText(this, "Erro ao abrir o carrinho.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The shimmer restarts only while it is still visible, meaning the state is still Loading.
        // It is stopped in onPause so it never animates off screen.
        if (binding.shimmerViewContainer.isVisible) {
            binding.shimmerViewContainer.startShimmer()
        }
    }

    override fun onPause() {
        binding.shimmerViewContainer.stopShimmer()
        super.onPause()
    }
}

/*
 * Shows a shopping cart passed in from the previous screen, lets the user change quantities, pick
 * a delivery locality and go on to checkout. Cart items come from the Intent under "CART_ITEMS",
 * and delivery fees are fetched from the API on the IO dispatcher. Both are handed to
 * CartViewModel on the main thread. The view model's LiveData then drives the item list, the fee
 * spinner and the totals. The checkout button reads the view model's current values and forwards
 * them to CheckoutActivity.
 */
package br.com.weltador.app.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.weltador.app.data.api.RetrofitInstance
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.TaxaEntrega
import br.com.weltador.app.databinding.ActivityCartBinding
import br.com.weltador.app.ui.adapter.CartAdapter
import br.com.weltador.app.viewmodel.CartViewModel
import br.com.weltador.app.viewmodel.TotalState
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCartBinding
    private lateinit var cartAdapter: CartAdapter
    private val cartViewModel: CartViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The recycler view must be set up before the observers, because the item observer uses
        // the lateinit cartAdapter.
        setupRecyclerView()
        setupObservers()
        setupClickListeners()

        // Inicia os dados a partir do Intent e da API
        iniciarDados()
    }

    /**
     * Ends the screen if no items arrived; otherwise fetches delivery fees and starts the view
     * model with items and fees together.
     */
    private fun iniciarDados() {
        // Dados do carrinho vindos da tela anterior via Intent
        val cartItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed overload is used; older versions fall back to the deprecated
            // untyped one.
            intent.getParcelableArrayListExtra("CART_ITEMS", CartItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("CART_ITEMS")
        }

        // A missing or empty list closes the activity before any network call is made.
        if (cartItems.isNullOrEmpty()) {
            handleFatalError("Dados do carrinho não recebidos ou vazios.")
            return
        }

        // Busca as taxas de entrega da API
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitInstance.api.getTaxasEntrega()
                if (response.isSuccessful && response.body() != null) {
                    // The view model is updated on the main thread; the non-null check on the line
                    // above is what lets the body be force-unwrapped.
                    withContext(Dispatchers.Main) {
                        // Envia todos os dados para a ViewModel iniciar o estado
                        cartViewModel.iniciar(cartItems, response.body()!!)
                    }
                } else {
                    // On an unsuccessful response or a null body, iniciar is never called, so the
                    // view model receives neither the items nor the fees.
                    handleApiError("taxas de entrega", null)
                }
            } catch (e: Exception) {
                // This also catches exceptions thrown inside the main-thread block, including from
                // iniciar.
                handleApiError("taxas de entrega", e)
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter only reports clicks by product id; the changed list comes back through the
        // itensDoCarrinho observer.
        cartAdapter = CartAdapter(
            onAumentarClick = { produtoId -> cartViewModel.aumentarQuantidade(produtoId) },
            onDiminuirClick = { produtoId -> cartViewModel.diminuirQuantidade(produtoId) },
            onRemoverClick = { produtoId -> cartViewModel.removerItem(produtoId) }
        )
        binding.rvItensCarrinho.adapter = cartAdapter
        binding.rvItensCarrinho.layoutManager = LinearLayoutManager(this)
        binding.rvItensCarrinho.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    private fun setupObservers() {
        // Observador da lista de itens no carrinho
        cartViewModel.itensDoCarrinho.observe(this) { itens ->
            cartAdapter.submitList(itens.toList())
            // An empty list hides the recycler view and shows the empty-cart message instead.
            val isEmpty = itens.isEmpty()
            binding.tvCarrinhoVazio.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.rvItensCarrinho.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        // Observador da lista de taxas de entrega disponíveis
        cartViewModel.taxasDisponiveis.observe(this) { taxas ->
            val format = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
            // The placeholder takes position 0, so every spinner position is one ahead of its
            // index in taxas.
            val spinnerItems = mutableListOf("Selecione uma localidade...")
            // valorTaxa is text; a value that cannot be parsed is shown as zero in pt-BR currency.
            taxas.forEach { spinnerItems.add("${it.localidade} (+ ${format.format(it.valorTaxa.toDoubleOrNull() ?: 0.0)})") }

            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerItems)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerTaxaEntrega.adapter = adapter

            // The listener is replaced on each emission so that it indexes the current taxas list.
            binding.spinnerTaxaEntrega.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (position > 0) {
                        // For example, spinner position 2 selects taxas[1].
                        cartViewModel.selecionarTaxa(taxas[position - 1])
                    } else {
                        // Choosing the placeholder clears the selected fee, which the checkout
                        // button then rejects.
                        cartViewModel.selecionarTaxa(null)
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        // Observador do total calculado
        cartViewModel.totalState.observe(this) { state ->
            if (state is TotalState.Success) {
                // Only the Success state updates these views; any other state leaves the previous
                // values on screen.
                binding.tvSubtotal.text = state.subtotalFormatado
                binding.tvTaxaEntrega.text = state.taxaFormatada
                binding.tvTotal.text = state.totalFinalFormatado
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnIrParaCheckout.setOnClickListener {
            // Reads the current LiveData values once per click instead of observing them.
            val items = cartViewModel.itensDoCarrinho.value
            val taxa = cartViewModel.taxaSelecionada.value

            if (items.isNullOrEmpty()) {
                Toast.makeText(this, "Seu carrinho está vazio.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (taxa == null) {
                Toast.makeText(this, "Por favor, selecione uma localidade de entrega.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val intent = Intent(this, CheckoutActivity::class.java)
            // Copied into an ArrayList because this extra requires one; the key matches the one
            // read in iniciarDados.
            intent.putParcelableArrayListExtra("CART_ITEMS", ArrayList(items))
            intent.putExtra("TAXA_ENTREGA", taxa)
            startActivity(intent)
        }
    }

    /**
     * Runs on the main thread, because it is called directly from onCreate; it logs, shows a
     * generic message and closes the screen.
     */
    private fun handleFatalError(message: String, e: Exception? = null) {
        Log.e("CartActivity", "$message - ${e?.message}", e)
        Toast.makeText(this, "Ocorreu um erro crítico. Tente novamente.", Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Suspends because it is called from the IO coroutine; it logs on that thread and switches to
     * Main only to show the toast.
     */
    private suspend fun handleApiError(context: String, e: Exception? = null) {
        val message = "Falha ao carregar $context."
        Log.e("CartActivity", "$message - ${e?.message}", e)
        withContext(Dispatchers.Main) {
            Toast.makeText(this@CartActivity, message, Toast.LENGTH_LONG).show()
        }
    }
}

/*
 * Reads the cart items and delivery fee passed in by the previous screen, then loads the
 * customer's details. With a session token it fetches them from the profile API; without one it
 * starts in edit mode with blank fields. Customer data flows one way: the activity pushes values
 * to CheckoutViewModel through preencherDadosCliente, and the dadosCliente observer copies them
 * into both the read-only texts and the edit fields. Confirming calls finalizarPedido, and the
 * checkoutState observer drives the loading overlay, navigation to OrderSuccessActivity or an
 * error toast. Missing intent data or a profile failure closes the screen through
 * handleFatalError.
 */
package br.com.weltador.app.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import br.com.weltador.app.R
import br.com.weltador.app.data.api.RetrofitInstance
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.TaxaEntrega
import br.com.weltador.app.databinding.ActivityCheckoutBinding
import br.com.weltador.app.util.SessionManager
import br.com.weltador.app.viewmodel.CheckoutState
import br.com.weltador.app.viewmodel.CheckoutViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Tela final do fluxo de compra.
 * Coleta a forma de pagamento, valida dados e delega a finalização para o CheckoutViewModel.
 */
class CheckoutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCheckoutBinding
    private val checkoutViewModel: CheckoutViewModel by viewModels()

    /**
     * Null until receberDadosDaIntent runs; after a successful read the list is non-empty and the
     * fee is non-null.
     */
    private var itensDoCarrinho: List<CartItem>? = null
    private var taxaDeEntrega: TaxaEntrega? = null
    /**
     * Decides where btnFinalizarPedido reads customer data from: the EditText fields when true,
     * the display TextViews when false.
     */
    private var isEditingData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Receber dados do carrinho
        receberDadosDaIntent()

        // Configurar listeners e observers
        setupListeners()
        setupObservers()
    }

    /** Recebe os dados do carrinho via Intent */
    private fun receberDadosDaIntent() {
        try {
            // API 33 and above use the typed overload; older versions fall back to the deprecated
            // untyped one, hence the suppression.
            itensDoCarrinho = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("CART_ITEMS", CartItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra("CART_ITEMS")
            }
            taxaDeEntrega = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("TAXA_ENTREGA", TaxaEntrega::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("TAXA_ENTREGA")
            }

            // An empty cart counts the same as a missing one, so the screen never goes on without
            // at least one item and a fee.
            if (itensDoCarrinho.isNullOrEmpty() || taxaDeEntrega == null) {
                throw IllegalStateException("Dados essenciais não recebidos da CartActivity.")
            }

            // Runs only after both extras pass validation, so the profile is never loaded for an
            // invalid intent.
            preencherDadosIniciaisDoCliente()
        } catch (e: Exception) {
            handleFatalError("Falha ao inicializar a tela de checkout.", e)
        }
    }

    /** Preenche os dados do cliente */
    private fun preencherDadosIniciaisDoCliente() {
        val sessionManager = SessionManager(applicationContext)
        // A stored token means a logged-in user, so the profile is fetched; without one the fields
        // start blank and editable.
        if (sessionManager.fetchAuthToken() != null) {
            // The overlay is hidden in the finally block, so it is cleared on success, failure and
            // cancellation alike.
            binding.loadingOverlay.isVisible = true
            lifecycleScope.launch {
                try {
                    val response = RetrofitInstance.api.getPerfilCliente()
                    if (response.isSuccessful && response.body() != null) {
                        val cliente = response.body()!!
                        checkoutViewModel.preencherDadosCliente(
                            nome = cliente.nome,
                            telefone = cliente.telefone ?: "",
                            endereco = cliente.endereco ?: ""
                        )
                    } else {
                        showToast("Sessão inválida. Por favor, faça login novamente.")
                        // A non-2xx response or an empty body is treated as an expired session and
                        // closes the screen.
                        handleFatalError("Token inválido ou sessão expirada.")
                    }
                } catch (e: Exception) {
                    // Sair ou girar a tela cancela a busca: não é erro.
                    if (e is CancellationException) throw e
                    Toast.makeText(this@CheckoutActivity, "Erro ao buscar seus dados de perfil.", Toast.LENGTH_SHORT).show()
                    handleFatalError("Falha na API getPerfilCliente.", e)
                } finally {
                    binding.loadingOverlay.isVisible = false
                }
            }
        } else {
            // Guest path: blank data is pushed so the observer still runs and clears both sets of
            // views before edit mode is shown.
            checkoutViewModel.preencherDadosCliente("", "", "")
            isEditingData = true
            toggleEditMode(true)
        }
    }

    private fun setupListeners() {
        binding.rgPagamento.setOnCheckedChangeListener { _, checkedId ->
            binding.tilTroco.isVisible = (checkedId == R.id.rbDinheiro)
            // Clearing the change field when leaving cash makes obsPagamento null via ifBlank
            // below, so a stale change amount is not sent with card or pix.
            if (checkedId != R.id.rbDinheiro) binding.etTroco.text?.clear()
        }

        binding.btnEditarDados.setOnClickListener {
            isEditingData = !isEditingData
            toggleEditMode(isEditingData)
        }

        binding.btnFinalizarPedido.setOnClickListener {
            // Reads from whichever set of views is visible; in display mode the TextViews hold
            // what the observer last copied from dadosCliente.
            val nome = if (isEditingData) binding.etNome.text.toString() else binding.tvNomeCliente.text.toString()
            val telefone = if (isEditingData) binding.etTelefone.text.toString() else binding.tvTelefoneCliente.text.toString()
            val endereco = if (isEditingData) binding.etEndereco.text.toString() else binding.tvEnderecoCliente.text.toString()

            // Pushing the values first means the view model holds the latest data when
            // finalizarPedido runs; it also fires the observer, which syncs both sets of views.
            checkoutViewModel.preencherDadosCliente(nome, telefone, endereco)

            // Yields null when no button is checked (checkedRadioButtonId is -1); handling a
            // missing method is left to finalizarPedido.
            val formaPagamento = when (binding.rgPagamento.checkedRadioButtonId) {
                R.id.rbDinheiro -> "dinheiro"
                R.id.rbCartao -> "cartao"
                R.id.rbPix -> "pix"
                else -> null
            }

            checkoutViewModel.finalizarPedido(
                itens = itensDoCarrinho ?: emptyList(),
                taxa = taxaDeEntrega,
                metodoPagamento = formaPagamento,
                obsPagamento = binding.etTroco.text.toString().ifBlank { null },
                obsPedido = binding.etObservacao.text.toString().ifBlank { null }
            )
        }
    }

    private fun setupObservers() {
        // Keeps the TextViews and EditTexts identical, so toggling edit mode always shows the same
        // values.
        checkoutViewModel.dadosCliente.observe(this) { cliente ->
            binding.tvNomeCliente.text = cliente.nome
            binding.tvTelefoneCliente.text = cliente.telefone
            binding.tvEnderecoCliente.text = cliente.endereco
            binding.etNome.setText(cliente.nome)
            binding.etTelefone.setText(cliente.telefone)
            binding.etEndereco.setText(cliente.endereco)
        }

        checkoutViewModel.checkoutState.observe(this) { state ->
            binding.loadingOverlay.isVisible = state is CheckoutState.Loading
            when (state) {
                is CheckoutState.Loading -> { /* visível */ }
                is CheckoutState.Success -> {
                    val intent = Intent(this, OrderSuccessActivity::class.java).apply {
                        putExtra("PEDIDO_ID", state.pedidoId)
                        // NEW_TASK together with CLEAR_TASK empties the current task, so pressing
                        // Back after ordering does not return to checkout or earlier screens.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    startActivity(intent)
                    finish()
                }
                is CheckoutState.Error -> showToast(state.message)
                else -> {}
            }
        }
    }

    /**
     * Shows either the edit group or the read-only card, never both, and relabels the two buttons
     * to match.
     */
    private fun toggleEditMode(isEditing: Boolean) {
        binding.groupEditarDados.isVisible = isEditing
        binding.cardDadosCliente.isVisible = !isEditing
        binding.btnEditarDados.text = if (isEditing) "Cancelar" else "Alterar"
        binding.btnFinalizarPedido.text = if (isEditing) "Salvar e Continuar" else "Confirmar Pedido"
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Logs the specific message with the exception (whose message may be null), shows only a
     * generic toast to the user and closes the activity.
     */
    private fun handleFatalError(message: String, e: Exception? = null) {
        Log.e("CheckoutActivity", "$message - ${e?.message}", e)
        showToast("Ocorreu um erro inesperado. Tente novamente.")
        finish()
    }
}

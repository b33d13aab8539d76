/*
 * Shows the user's current and past orders and drives everything from three LiveData streams in
 * the view model: the order list state, an order-detail fetch state and a reorder state. Rows in
 * the history list pass an order id back to the view model through adapter callbacks. The results
 * return through the observers, which show one shared blocking progress dialog, a details dialog
 * or toasts. A successful reorder replaces the task with the main screen plus the cart. Detail and
 * reorder states are reset on the view model once handled, so a redelivered value does not reopen
 * a dialog or navigate twice.
 */
package br.com.weltador.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.weltador.app.R
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.response.OrderDetailItem
import br.com.weltador.app.databinding.ActivityMeusPedidosBinding
import br.com.weltador.app.databinding.DialogOrderDetailsBinding
import br.com.weltador.app.ui.adapter.HistoricoAdapter
import br.com.weltador.app.ui.adapter.PedidoAtualAdapter
import br.com.weltador.app.viewmodel.MeusPedidosViewModel
import br.com.weltador.app.viewmodel.OrderDetailState
import br.com.weltador.app.viewmodel.PedidosUiState
import br.com.weltador.app.viewmodel.ReorderState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

class MeusPedidosActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMeusPedidosBinding
    private val viewModel: MeusPedidosViewModel by viewModels()

    /**
     * Holds at most one progress dialog at a time, shared by the detail fetch and the reorder
     * flows, because showProgressDialog always dismisses the previous one first.
     */
    private var progressDialog: AlertDialog? = null
    private lateinit var pedidoAtualAdapter: PedidoAtualAdapter
    private lateinit var historicoAdapter: HistoricoAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeusPedidosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        setupRecyclerViews()
        setupObservers()
    }

    private fun setupRecyclerViews() {
        pedidoAtualAdapter = PedidoAtualAdapter()
        binding.rvPedidosAtuais.adapter = pedidoAtualAdapter
        binding.rvPedidosAtuais.layoutManager = LinearLayoutManager(this)

        // Both callbacks only forward to the view model; their outcome arrives later through the
        // orderDetailState and reorderState observers, not as a return value here.
        historicoAdapter = HistoricoAdapter(
            onDetalhesClick = { pedido ->
                viewModel.fetchDetalhesDoPedido(pedido.id)
            },
            onPedirNovamenteClick = { pedidoId ->
                viewModel.repetirPedido(pedidoId)
            }
        )
        binding.rvHistoricoPedidos.adapter = historicoAdapter
        binding.rvHistoricoPedidos.layoutManager = LinearLayoutManager(this)
    }

    private fun setupObservers() {
        // The spinner shows only for Loading and the scroll content only for Success; an Error
        // hides the content here, and handleErrorState then makes it visible again to show the
        // message.
        viewModel.uiState.observe(this) { state ->
            binding.progressBar.visibility = if (state is PedidosUiState.Loading) View.VISIBLE else View.GONE
            binding.contentScrollView.visibility = if (state is PedidosUiState.Success) View.VISIBLE else View.GONE
            if (state is PedidosUiState.Success) handleSuccessState(state)
            if (state is PedidosUiState.Error) handleErrorState(state.message)
        }

        viewModel.orderDetailState.observe(this) { state ->
            when (state) {
                is OrderDetailState.Loading -> showProgressDialog("Buscando detalhes...")
                is OrderDetailState.Success -> {
                    dismissProgressDialog()
                    showOrderDetailsDialog(state.itens)
                }
                is OrderDetailState.Error -> {
                    dismissProgressDialog()
                    Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                }
                is OrderDetailState.Idle -> { /* No-op */ }
            }
        }

        viewModel.reorderState.observe(this) { state ->
            val shouldReset = state !is ReorderState.Loading && state !is ReorderState.Idle
            when (state) {
                is ReorderState.Loading -> showProgressDialog("Recriando seu pedido...")
                is ReorderState.Success -> {
                    dismissProgressDialog()
                    Toast.makeText(this, "Seu pedido foi adicionado ao carrinho!", Toast.LENGTH_SHORT).show()
                    navigateToCart(state.novoCarrinho)
                }
                is ReorderState.Error -> {
                    dismissProgressDialog()
                    Toast.makeText(this, "Erro: ${state.message}", Toast.LENGTH_LONG).show()
                }
                is ReorderState.Idle -> { /* No-op */ }
            }
            // Runs after the branch so that navigateToCart has already read state.novoCarrinho
            // before the view model moves back to its reset state.
            if (shouldReset) viewModel.resetReorderState()
        }
    }

    /**
     * Each section's title and list appear only when that list has items, and the empty message
     * appears only when both are empty; for example, zero current orders and three past ones leave
     * only the history section visible.
     */
    private fun handleSuccessState(state: PedidosUiState.Success) {
        val isPedidosAtuaisEmpty = state.pedidosAtuais.isEmpty()
        val isHistoricoEmpty = state.historico.isEmpty()

        binding.tvTituloPedidosAtuais.visibility = if (!isPedidosAtuaisEmpty) View.VISIBLE else View.GONE
        binding.rvPedidosAtuais.visibility = if (!isPedidosAtuaisEmpty) View.VISIBLE else View.GONE
        binding.tvTituloHistorico.visibility = if (!isHistoricoEmpty) View.VISIBLE else View.GONE
        binding.rvHistoricoPedidos.visibility = if (!isHistoricoEmpty) View.VISIBLE else View.GONE
        binding.tvNenhumPedido.visibility = if (isPedidosAtuaisEmpty && isHistoricoEmpty) View.VISIBLE else View.GONE

        pedidoAtualAdapter.submitList(state.pedidosAtuais)
        historicoAdapter.submitList(state.historico)
    }

    private fun handleErrorState(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.contentScrollView.visibility = View.VISIBLE
        // The empty-state text view is reused to carry the error text.
        binding.tvNenhumPedido.visibility = View.VISIBLE
        binding.tvNenhumPedido.text = "Erro ao carregar pedidos: $message"
    }

    private fun showOrderDetailsDialog(itens: List<OrderDetailItem>) {
        val dialogBinding = DialogOrderDetailsBinding.inflate(LayoutInflater.from(this))
        val format = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        dialogBinding.llItensContainer.removeAllViews()
        var subtotal = 0.0
        itens.forEach { item ->
            val itemTotal = (item.precoUnitario.toDoubleOrNull() ?: 0.0) * item.quantidade
            subtotal += itemTotal
            val itemView = layoutInflater.inflate(R.layout.item_detalhe_pedido, dialogBinding.llItensContainer, false)
            itemView.findViewById<TextView>(R.id.tvItemNome).text = "${item.quantidade}x ${item.nomeProduto}"
            itemView.findViewById<TextView>(R.id.tvItemPreco).text = format.format(itemTotal)
            dialogBinding.llItensContainer.addView(itemView)
        }
        dialogBinding.tvSubtotal.text = format.format(subtotal)
        // The dismiss listener resets the detail state whether the dialog closes via the button or
        // otherwise, so the stored Success does not reopen the dialog on the next observation.
        MaterialAlertDialogBuilder(this)
            .setTitle("Detalhes do Pedido")
            .setView(dialogBinding.root)
            .setPositiveButton("Fechar") { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { viewModel.resetOrderDetailState() }
            .show()
    }

    private fun navigateToCart(carrinho: List<CartItem>) {
        // An empty result means nothing could be re-added, so the user stays on this screen with a
        // message instead of opening an empty cart.
        if (carrinho.isEmpty()) {
            Toast.makeText(this, "Não foi possível repetir o pedido pois os produtos não estão mais disponíveis.", Toast.LENGTH_LONG).show()
            return
        }
        // NEW_TASK with CLEAR_TASK wipes the current back stack; startActivities then stacks the
        // cart above MainActivity, so pressing back from the cart lands on the main screen rather
        // than here.
        val rootIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val cartIntent = Intent(this, CartActivity::class.java).apply {
            // The list is copied into an ArrayList because this extra requires that type, and
            // CartItem must be Parcelable for it.
            putParcelableArrayListExtra("CART_ITEMS", ArrayList(carrinho))
        }
        startActivities(arrayOf(rootIntent, cartIntent))
        finish()
    }

    private fun showProgressDialog(message: String) {
        dismissProgressDialog()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null)
        // The dialog is non-cancelable, so the user cannot close it while a request runs; only
        // dismissProgressDialog, called on Success or Error, removes it.
        progressDialog = MaterialAlertDialogBuilder(this)
            .setMessage(message)
            .setView(dialogView)
            .setCancelable(false)
            .create()
        progressDialog?.show()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the reference makes a repeated dismiss a no-op and lets the old dialog be
        // released.
        progressDialog = null
    }
}

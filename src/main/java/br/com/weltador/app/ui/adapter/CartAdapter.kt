/*
 * Shows the cart as a RecyclerView list where each row displays a product's name, quantity, image
 * and a Brazilian-currency subtotal, and reports taps on its increase, decrease and remove buttons
 * to the three callbacks by product ID. As a ListAdapter it diffs each submitted list with
 * CartDiffCallback. onCreateViewHolder inflates item_carrinho, and onBindViewHolder hands the item
 * at that position to CartViewHolder.bind, which fills the views and reattaches the listeners.
 */
package br.com.weltador.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.weltador.app.R
import br.com.weltador.app.data.model.CartItem
import com.bumptech.glide.Glide
import java.text.NumberFormat
import java.util.Locale

class CartAdapter(
    private val onAumentarClick: (productId: Int) -> Unit,
    private val onDiminuirClick: (productId: Int) -> Unit,
    private val onRemoverClick: (productId: Int) -> Unit
) : ListAdapter<CartItem, CartAdapter.CartViewHolder>(CartDiffCallback()) {

    /**
     * Created once per adapter and shared by every row; the pt-BR currency format uses a comma for
     * decimals.
     */
    private val currencyFormatter = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_carrinho, parent, false)
        return CartViewHolder(view)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imagem: ImageView = itemView.findViewById(R.id.ivProdutoCarrinho)
        private val nome: TextView = itemView.findViewById(R.id.tvNomeProdutoCarrinho)
        private val quantidade: TextView = itemView.findViewById(R.id.tvQuantidadeCarrinho)
        private val subtotal: TextView = itemView.findViewById(R.id.tvSubtotalItem)

        private val btnAumentar: View = itemView.findViewById(R.id.btnAumentarCarrinho)
        private val btnDiminuir: View = itemView.findViewById(R.id.btnDiminuirCarrinho)
        private val btnRemover: ImageButton = itemView.findViewById(R.id.btnRemoverItem)

        fun bind(cartItem: CartItem) {
            val produto = cartItem.produto

            nome.text = produto.nome
            quantidade.text = cartItem.quantidade.toString()

            // The price arrives as text, and anything that does not parse counts as 0.0, so the
            // row shows a zero subtotal instead of throwing. For "12.50" and quantity 3 the
            // subtotal is 37.5.
            val precoDouble = produto.preco.toDoubleOrNull() ?: 0.0
            val subtotalDouble = precoDouble * cartItem.quantidade
            subtotal.text = currencyFormatter.format(subtotalDouble)

            Glide.with(itemView.context)
                .load(produto.imagemUrl)
                .into(imagem)

            // Configura os listeners com o ID do produto
            btnAumentar.setOnClickListener {
                // All three listeners are replaced on each bind, so a recycled row reports the
                // product it shows now rather than the one it showed before.
                onAumentarClick(produto.id)
            }

            btnDiminuir.setOnClickListener {
                onDiminuirClick(produto.id)
            }

            btnRemover.setOnClickListener {
                onRemoverClick(produto.id)
            }
        }
    }
}

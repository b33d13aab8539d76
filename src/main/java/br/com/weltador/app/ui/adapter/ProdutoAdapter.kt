/*
 * Lists Produto rows with name, description, formatted price and an image loaded by Glide. Each
 * row shows an add button or quantity controls, depending on whether the product's id is in the
 * cart map. The cart map and the store-open flag are adapter state, set through updateCarrinho and
 * updateLojaStatus. Clicks go to the constructor callbacks: add receives the whole Produto, while
 * increase and decrease receive only its id.
 */
package br.com.weltador.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.weltador.app.R
import br.com.weltador.app.data.model.CartItem
import br.com.weltador.app.data.model.Produto
import com.bumptech.glide.Glide
import java.util.Locale

class ProdutoAdapter(
    private val onAdicionarClick: (Produto) -> Unit,
    private val onAumentarClick: (Int) -> Unit,
    private val onDiminuirClick: (Int) -> Unit
) : ListAdapter<Produto, ProdutoAdapter.ProdutoViewHolder>(ProdutoDiffCallback()) {

    /**
     * Cart items keyed by product id; bind looks up produto.id here.
     */
    private var carrinho: Map<Int, CartItem> = emptyMap()
    private var isLojaAberta: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProdutoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_produto, parent, false)
        return ProdutoViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProdutoViewHolder, position: Int) {
        val produto = getItem(position)
        holder.bind(produto)
    }

    /**
     * notifyDataSetChanged rebinds every row, because the cart and store state are not part of the
     * list items that the diff callback compares.
     */
    fun updateCarrinho(newCarrinho: Map<Int, CartItem>) {
        this.carrinho = newCarrinho
        notifyDataSetChanged()
    }

    fun updateLojaStatus(isAberta: Boolean) {
        this.isLojaAberta = isAberta
        notifyDataSetChanged()
    }

    inner class ProdutoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imagem: ImageView = itemView.findViewById(R.id.ivProduto)
        private val nome: TextView = itemView.findViewById(R.id.tvNomeProduto)
        private val descricao: TextView = itemView.findViewById(R.id.tvDescricaoProduto)
        private val preco: TextView = itemView.findViewById(R.id.tvPrecoProduto)
        private val btnAdicionar: Button = itemView.findViewById(R.id.btnAdicionar)
        private val llQuantidade: LinearLayout = itemView.findViewById(R.id.llQuantidade)
        private val btnDiminuir: View = itemView.findViewById(R.id.btnDiminuir)
        private val tvQuantidade: TextView = itemView.findViewById(R.id.tvQuantidade)
        private val btnAumentar: View = itemView.findViewById(R.id.btnAumentar)

        fun bind(produto: Produto) {
            nome.text = produto.nome
            descricao.text = produto.descricao
            // The price is stored as a string and parsed here; an unparseable value shows as 0,00.
            // For example, "12.5" is shown as "R$ 12,50" because the pt-BR locale uses a decimal
            // comma.
            preco.text = String.format(Locale("pt", "BR"), "R$ %.2f", produto.preco.toDoubleOrNull() ?: 0.0)

            Glide.with(itemView.context)
                .load(produto.imagemUrl)
                .into(imagem)

            val itemNoCarrinho = carrinho[produto.id]

            // A product found in the cart swaps the add button for the quantity controls and shows
            // the cart's quantity.
            if (itemNoCarrinho != null) {
                btnAdicionar.visibility = View.GONE
                llQuantidade.visibility = View.VISIBLE
                tvQuantidade.text = itemNoCarrinho.quantidade.toString()
            } else {
                btnAdicionar.visibility = View.VISIBLE
                llQuantidade.visibility = View.GONE
                // The store-open flag is applied here, so a closed store disables the add button
                // on rows not yet in the cart.
                btnAdicionar.isEnabled = isLojaAberta
            }

            // Listeners are set again on every bind so a recycled row reports the product it
            // currently shows.
            btnAdicionar.setOnClickListener { onAdicionarClick(produto) }
            btnAumentar.setOnClickListener { onAumentarClick(produto.id) }
            btnDiminuir.setOnClickListener { onDiminuirClick(produto.id) }
        }
    }
}

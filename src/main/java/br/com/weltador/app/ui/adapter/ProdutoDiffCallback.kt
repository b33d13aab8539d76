package br.com.weltador.app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import br.com.weltador.app.data.model.Produto

/**
 * Mesmo produto pelo id; mesmo conteúdo pelo equals() da data class.
 */
class ProdutoDiffCallback : DiffUtil.ItemCallback<Produto>() {

    override fun areItemsTheSame(oldItem: Produto, newItem: Produto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Produto, newItem: Produto): Boolean {
        return oldItem == newItem
    }
}

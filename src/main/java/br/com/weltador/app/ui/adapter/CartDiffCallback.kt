package br.com.weltador.app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import br.com.weltador.app.data.model.CartItem

/**
 * DiffUtil é usado pelo ListAdapter para animar as mudanças
 * de forma eficiente (adicionar, remover, alterar quantidade).
 */
class CartDiffCallback : DiffUtil.ItemCallback<CartItem>() {

    /**
     * Identity is the product id, so a quantity change updates the existing row in place rather
     * than removing and reinserting it.
     */
    override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
        // Verifica se são o MESMO item (pelo ID do produto)
        // Não se preocupa se a quantidade mudou, pois é o mesmo item
        return oldItem.produto.id == newItem.produto.id
    }

    /**
     * Any change that CartItem's equals ignores will not rebind the row.
     */
    override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
        // Verifica se o CONTEÚDO exibido é o mesmo, usando equals() de CartItem.
        return oldItem == newItem
    }
}

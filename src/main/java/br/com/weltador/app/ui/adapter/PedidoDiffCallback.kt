package br.com.weltador.app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import br.com.weltador.app.data.model.Pedido

/**
 * Usado pelos dois adapters de pedidos: mesmo pedido pelo id, mesmo conteúdo pelo equals().
 */
class PedidoDiffCallback : DiffUtil.ItemCallback<Pedido>() {

    override fun areItemsTheSame(oldItem: Pedido, newItem: Pedido): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Pedido, newItem: Pedido): Boolean {
        return oldItem == newItem
    }
}

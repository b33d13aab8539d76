/*
 * Shows each Pedido as a card with a title built from its id and a three-step progress tracker:
 * received, preparing, out for delivery. onCreateViewHolder inflates the card and onBindViewHolder
 * hands the item to bind. bind sets the title and then calls atualizarStepper, which colours the
 * steps from the order's status string. Changes to the list reach the adapter through ListAdapter
 * with PedidoDiffCallback.
 */
package br.com.weltador.app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.weltador.app.R
import br.com.weltador.app.data.model.Pedido

class PedidoAtualAdapter : ListAdapter<Pedido, PedidoAtualAdapter.PedidoAtualViewHolder>(PedidoDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PedidoAtualViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pedido_atual, parent, false)
        return PedidoAtualViewHolder(v)
    }

    override fun onBindViewHolder(holder: PedidoAtualViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Looks up the card's views once per inflated card and reuses them on every later bind.
     */
    inner class PedidoAtualViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTituloPedidoAtual: TextView = itemView.findViewById(R.id.tvTituloPedidoAtual)
        private val iconRecebido: ImageView = itemView.findViewById(R.id.iconRecebido)
        private val labelRecebido: TextView = itemView.findViewById(R.id.labelRecebido)
        private val line1: View = itemView.findViewById(R.id.line1)
        private val iconPreparo: ImageView = itemView.findViewById(R.id.iconPreparo)
        private val labelPreparo: TextView = itemView.findViewById(R.id.labelPreparo)
        private val line2: View = itemView.findViewById(R.id.line2)
        private val iconEntrega: ImageView = itemView.findViewById(R.id.iconEntrega)
        private val labelEntrega: TextView = itemView.findViewById(R.id.labelEntrega)

        fun bind(pedido: Pedido) {
            // Fills the title from the formato_acompanhe_pedido string resource, with the order id
            // as its format argument.
            tvTituloPedidoAtual.text = itemView.context.getString(R.string.formato_acompanhe_pedido, pedido.id)
            atualizarStepper(itemView.context, pedido.status)
        }

        /**
         * Colours the steps cumulatively, so each reached step and the line leading to it turn
         * orange and its label takes colorTextOff. For example, "em_preparo" colours received,
         * line1 and preparing, and leaves line2 and delivery gray.
         */
        private fun atualizarStepper(context: Context, status: String) {
            val colorOrange = ContextCompat.getColor(context, R.color.laranja_principal)
            val colorGray = ContextCompat.getColor(context, R.color.grey_400)
            val colorTextOff = ContextCompat.getColor(context, R.color.black)

            // Everything is reset to gray first because view holders are recycled. Without the
            // reset, a card reused from a "saiu_entrega" order would keep its orange steps. A
            // status that matches no branch below leaves the whole tracker gray.
            iconRecebido.imageTintList = ColorStateList.valueOf(colorGray)
            labelRecebido.setTextColor(colorGray)
            line1.setBackgroundColor(colorGray)
            iconPreparo.imageTintList = ColorStateList.valueOf(colorGray)
            labelPreparo.setTextColor(colorGray)
            line2.setBackgroundColor(colorGray)
            iconEntrega.imageTintList = ColorStateList.valueOf(colorGray)
            labelEntrega.setTextColor(colorGray)

            // Status values are compared as exact strings, so a value with different case or
            // spelling falls through to the all-gray state.
            when (status) {
                "saiu_entrega" -> {
                    iconEntrega.imageTintList = ColorStateList.valueOf(colorOrange)
                    labelEntrega.setTextColor(colorTextOff)
                    iconPreparo.imageTintList = ColorStateList.valueOf(colorOrange)
                    labelPreparo.setTextColor(colorTextOff)
                    line2.setBackgroundColor(colorOrange)
                    iconRecebido.imageTintList = ColorStateList.valueOf(colorOrange)
                    labelRecebido.setTextColor(colorTextOff)
                    line1.setBackgroundColor(colorOrange)
                }
                "em_preparo" -> {
                    iconPreparo.imageTintList = ColorStateList.valueOf(colorOrange)
                    labelPreparo.setTextColor(colorTextOff)
                    iconRecebido.imageTintList = ColorStateList.valueOf(colorOrange)
                    labelRecebido.setTextColor(colorTextOff)
                    line1.setBackgroundColor(colorOrange)
                }
                "pendente" -> {
                    iconRecebido.imageTintList = ColorStateList.valueOf(colorOrange)
                    labelRecebido.setTextColor(colorTextOff)
                }
            }
        }
    }
}

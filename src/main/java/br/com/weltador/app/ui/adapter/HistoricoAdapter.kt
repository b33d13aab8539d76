/*
 * Lists past orders in a RecyclerView, diffing submitted lists with PedidoDiffCallback. Each row
 * gets an order label, a readable status on a colour-tinted chip, a formatted total and a
 * reformatted date. The details button passes the whole Pedido to onDetalhesClick. The reorder
 * button passes only its id to onPedirNovamenteClick and is enabled only when the status is
 * "finalizado". The formatting helpers fall back instead of throwing: a bad total shows a
 * placeholder, and an unparseable date shows the raw text.
 */
package br.com.weltador.app.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.weltador.app.R
import br.com.weltador.app.data.model.Pedido
import java.text.SimpleDateFormat
import java.util.Locale

class HistoricoAdapter(
    private val onDetalhesClick: (Pedido) -> Unit,
    private val onPedirNovamenteClick: (Int) -> Unit
) : ListAdapter<Pedido, HistoricoAdapter.HistoricoViewHolder>(PedidoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoricoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_historico_pedido, parent, false)
        return HistoricoViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoricoViewHolder, position: Int) {
        val pedido = getItem(position)
        holder.bind(pedido) // Da mesma forma que o CartAdapter, o bind é simples
    }

    inner class HistoricoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Pegando as views do layout
        private val tvIdPedido: TextView = itemView.findViewById(R.id.tvIdPedido)
        private val tvStatusPedido: TextView = itemView.findViewById(R.id.tvStatusPedido)
        private val tvDataPedido: TextView = itemView.findViewById(R.id.tvDataPedido)
        private val tvTotalPedido: TextView = itemView.findViewById(R.id.tvTotalPedido)
        private val btnVerDetalhes: Button = itemView.findViewById(R.id.btnVerDetalhes)
        private val btnPedirNovamente: Button = itemView.findViewById(R.id.btnPedirNovamente)

        /**
         * Each holder keeps its own formatters, so SimpleDateFormat instances are not shared
         * between rows. The month abbreviation in the output follows the device locale.
         */
        private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        private val outputDateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())


        fun bind(pedido: Pedido) {
            tvIdPedido.text = itemView.context.getString(R.string.formato_id_pedido, pedido.id)
            tvStatusPedido.text = formatarStatus(pedido.status)
            tvTotalPedido.text = formatarMoeda(pedido.total)
            tvDataPedido.text = formatarData(pedido.data)

            // Altera a cor do chip de status
            val statusColor = getStatusColor(pedido.status)
            tvStatusPedido.backgroundTintList = ColorStateList.valueOf(statusColor)

            // Só permite "Pedir Novamente" em pedidos finalizados
            btnPedirNovamente.isEnabled = (pedido.status == "finalizado")

            // Conecta os cliques
            btnVerDetalhes.setOnClickListener {
                onDetalhesClick(pedido)
            }

            btnPedirNovamente.setOnClickListener {
                // Only the order id is sent. Because the button is disabled unless the status is
                // "finalizado", clicks reach this listener only from finalized orders.
                onPedirNovamenteClick(pedido.id)
            }
        }

        // --- Helpers de Formatação ---
        private fun formatarStatus(status: String): String {
            // "pronto_entrega" -> "Pronto entrega"
            return status.replace('_', ' ').replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

        private fun formatarMoeda(valor: String): String {
            return try {
                val valorDouble = valor.toDouble()
                "R$ %.2f".format(Locale("pt", "BR"), valorDouble)
            } catch (e: NumberFormatException) {
                "R$ --,--"
            }
        }

        private fun formatarData(dataString: String): String {
            return try {
                val date = inputDateFormat.parse(dataString)
                // parse can return null instead of throwing. Both that case and any exception
                // leave the original string on screen.
                date?.let { outputDateFormat.format(it) } ?: dataString
            } catch (e: Exception) {
                dataString // Retorna a data original se a conversão falhar
            }
        }

        /**
         * Only the exact lowercase values "finalizado" and "cancelado" get green and red. Every
         * other status falls back to grey, resolved against the row's context.
         */
        private fun getStatusColor(status: String): Int {
            // (Define uma cor verde para finalizados, vermelha para cancelados)
            val colorRes = when (status) {
                "finalizado" -> R.color.verde_complementar // Cor para "Concluído"
                "cancelado" -> R.color.vermelho_erro       // Cor para "Cancelado"
                else -> R.color.grey_400                // Cor padrão
            }
            return ContextCompat.getColor(itemView.context, colorRes)
        }
    }
}

package br.com.weltador.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.weltador.app.R
import br.com.weltador.app.data.model.Categoria

class CategoriaAdapter(
    private var categorias: List<Categoria>, // Lista de categorias que será exibida
    private val onCategoriaClick: (Int) -> Unit // Função para lidar com o clique na categoria
) : RecyclerView.Adapter<CategoriaAdapter.CategoriaViewHolder>() {

    /**
     * This is an index into categorias, not a category id. The first row shows as selected before
     * any click.
     */
    private var selectedPosition = 0 // Começa na primeira categoria

    inner class CategoriaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nomeCategoria: TextView = itemView.findViewById(R.id.tvNomeCategoria) // Nome da categoria
        val indicador: View = itemView.findViewById(R.id.viewIndicador) // Barra de seleção

        init {
            itemView.setOnClickListener {
                // Verifica se a posição é válida antes de prosseguir
                val currentPos = adapterPosition
                // adapterPosition is NO_POSITION while the holder is being removed or a layout is
                // pending. Clicks in that state are ignored.
                if (currentPos != RecyclerView.NO_POSITION) {
                    val categoriaId = categorias[currentPos].id
                    onCategoriaClick(categoriaId) // Chama a função onCategoriaClick

                    // Atualiza a seleção
                    notifyItemChanged(selectedPosition) // Atualiza o item previamente selecionado
                    // Only the old and new rows are notified. Together they clear one indicator
                    // and show the other without rebinding the whole list.
                    selectedPosition = currentPos // Atualiza o botao selecionado
                    notifyItemChanged(selectedPosition) // Atualiza o item atual selecionado
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_categoria, parent, false)
        return CategoriaViewHolder(view)
    }

    override fun getItemCount() = categorias.size // Retorna o número de categorias

    override fun onBindViewHolder(holder: CategoriaViewHolder, position: Int) {
        val categoria = categorias[position]
        holder.nomeCategoria.text = categoria.nome

        // Atualiza o visual de acordo com a posição
        if (position == selectedPosition) {
            holder.nomeCategoria.isSelected = true // Marca como selecionado
            holder.indicador.visibility = View.VISIBLE // Mostra a barra de seleção
        } else {
            holder.nomeCategoria.isSelected = false // Marca como não selecionado
            holder.indicador.visibility = View.GONE // Esconde a barra de seleção
        }
    }

    // Função para atualizar a lista de categorias
    fun updateCategorias(newCategorias: List<Categoria>) {
        // selectedPosition keeps its index across a new list, so the row at that position stays
        // highlighted whatever category it now holds. If the new list is shorter, no row is
        // highlighted.
        categorias = newCategorias
        // The lists are not diffed, so every row is rebound.
        notifyDataSetChanged() // Notifica que os dados mudaram
    }
}

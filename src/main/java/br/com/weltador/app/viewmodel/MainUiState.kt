/*
 * Represents the main screen's state as exactly one of three cases: loading, loaded data, or a
 * failure message.
 */
package br.com.weltador.app.viewmodel

import br.com.weltador.app.data.model.Categoria
import br.com.weltador.app.data.model.Configuracoes
import br.com.weltador.app.data.model.Produto

sealed class MainUiState {
    object Loading : MainUiState()
    /**
     * A loaded state must carry products, categories and settings together; any of the lists may
     * still be empty.
     */
    data class Success(val produtos: List<Produto>, val categorias: List<Categoria>, val configs: Configuracoes) : MainUiState()
    data class Error(val message: String) : MainUiState()
}

/*
 * Reads a phone number, asks the API through verificarCliente which kind of customer it belongs
 * to, and swaps in the next screen according to the returned status. The click handler validates
 * the field. verificarTelefone then runs the request in a coroutine tied to the view lifecycle,
 * with setLoading locking the form while it runs. The binding exists only between onCreateView and
 * onDestroyView, which is why the finally block checks it before touching views.
 */
package br.com.weltador.app.ui.auth

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.weltador.app.R
import br.com.weltador.app.data.api.RetrofitInstance
import br.com.weltador.app.databinding.FragmentVerificarTelefoneBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Primeira tela do fluxo de entrada: pergunta à API se o telefone já é de um cliente e abre o
 * passo seguinte (login, criar senha ou cadastro completo) na pilha de volta.
 */
class VerificarTelefoneFragment : Fragment() {

    /**
     * Null outside the view's lifetime. The binding getter below throws if read then, so code that
     * may run after destruction checks _binding directly.
     */
    private var _binding: FragmentVerificarTelefoneBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVerificarTelefoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinuar.setOnClickListener {
            // Only surrounding spaces are removed, so an entry made only of spaces counts as
            // empty.
            val telefone = binding.etTelefone.text.toString().trim()
            if (telefone.isEmpty()) {
                binding.tilTelefone.error = "Informe seu telefone."
                return@setOnClickListener
            }
            // Clears a message left by an earlier empty attempt before the request starts.
            binding.tilTelefone.error = null
            verificarTelefone(telefone)
        }
    }

    private fun verificarTelefone(telefone: String) {
        setLoading(true)
        // The scope of viewLifecycleOwner is cancelled when the view is destroyed, so the request
        // ends with the view rather than with the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = RetrofitInstance.api.verificarCliente(mapOf("telefone" to telefone))
                val body = response.body()
                // A failed HTTP reply, an empty body and any status outside the three known ones
                // all give null, and all lead to the same toast.
                val proximo = if (response.isSuccessful && body != null) {
                    // For example, status cliente_sem_senha with nome null opens
                    // CriarSenhaFragment with the typed number and "Cliente".
                    when (body.status) {
                        "cliente_com_senha" -> LoginSenhaFragment.newInstance(telefone, body.nome ?: "Cliente")
                        "cliente_sem_senha" -> CriarSenhaFragment.newInstance(telefone, body.nome ?: "Cliente")
                        "novo_cliente" -> CadastroCompletoFragment.newInstance(telefone)
                        else -> null
                    }
                } else null

                if (proximo != null) {
                    // addToBackStack lets Back return from the next step to this phone screen.
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, proximo)
                        .addToBackStack(null)
                        .commit()
                } else {
                    Toast.makeText(requireContext(), "Não foi possível verificar o telefone.", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Sair da tela cancela o pedido: não é falha, e a view já pode não existir.
                if (e is CancellationException) throw e
                Log.e("VerificarTelefone", "Falha ao verificar telefone", e)
                Toast.makeText(requireContext(), "Falha: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                // A view já pode ter sido destruída se o fragmento foi substituído.
                if (_binding != null) setLoading(false)
            }
        }
    }

    /**
     * Emptying the button text leaves the progress bar as the only sign of work. Disabling the
     * button and field stops a second request or an edit while one is running.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnContinuar.text = if (isLoading) "" else "Continuar"
        binding.btnContinuar.isEnabled = !isLoading
        binding.etTelefone.isEnabled = !isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed views. Any later read of binding throws instead of
        // touching stale views.
        _binding = null
    }
}

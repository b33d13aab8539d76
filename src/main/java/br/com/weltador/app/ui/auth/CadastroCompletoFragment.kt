/*
 * Collects a new client's name, email, address and password, and takes the phone number from the
 * fragment arguments. It checks the fields locally, then posts everything to the registration API.
 * On success the returned token is stored in UserSession and SessionManager. The device's FCM
 * token is then registered, and MainActivity replaces the current task. The view binding exists
 * only between onCreateView and onDestroyView, so code that runs after the coroutine suspends
 * checks _binding or isAdded before touching views.
 */
package br.com.weltador.app.ui.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.weltador.app.data.api.RetrofitInstance
import br.com.weltador.app.data.api.UserSession
import br.com.weltador.app.databinding.FragmentCadastroCompletoBinding
import br.com.weltador.app.ui.MainActivity
import br.com.weltador.app.util.SessionManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Fragmento para o formulário de cadastro completo de um novo cliente.
 */
class CadastroCompletoFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentCadastroCompletoBinding? = null
    private val binding get() = _binding!!

    /**
     * Read from the arguments in onCreate; if the fragment is built without newInstance it stays
     * null and an empty string is sent as the phone.
     */
    private var telefone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            telefone = it.getString(ARG_TELEFONE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCadastroCompletoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only prefills the field: the payload uses the argument value, so edits to this field are
        // not sent.
        binding.etTelefone.setText(telefone)

        binding.btnVoltar.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnCadastrar.setOnClickListener { validarEProcessar() }
    }

    private fun validarEProcessar() {
        val nome = binding.etNome.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val endereco = binding.etEndereco.text.toString().trim()
        val senha = binding.etSenha.text.toString()

        // Every check runs even after one fails, so each field shows or clears its own error in a
        // single pass.
        var isValid = true

        if (nome.isEmpty()) { binding.tilNome.error = "Nome é obrigatório."; isValid = false } else binding.tilNome.error = null
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) { binding.tilEmail.error = "E-mail inválido."; isValid = false } else binding.tilEmail.error = null
        if (endereco.isEmpty()) { binding.tilEndereco.error = "Endereço é obrigatório."; isValid = false } else binding.tilEndereco.error = null
        // The password is not trimmed, so spaces count toward the six-character minimum; for
        // example "abc   " passes.
        if (senha.length < 6) { binding.tilSenha.error = "A senha deve ter no mínimo 6 caracteres."; isValid = false } else binding.tilSenha.error = null

        if (isValid) {
            cadastrarClienteNaApi(nome, email, endereco, senha)
        }
    }

    private fun cadastrarClienteNaApi(nome: String, email: String, endereco: String, senha: String) {
        setLoading(true)
        // The coroutine is tied to the view lifecycle, so leaving the screen cancels the request.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val payload = mapOf(
                    "telefone" to (telefone ?: ""),
                    "senha" to senha,
                    "nome" to nome,
                    "email" to email,
                    "endereco" to endereco
                )

                val response = RetrofitInstance.api.cadastrarCliente(payload)
                val responseBody = response.body()

                // Both conditions must hold; a 2xx reply whose body has success=false goes to the
                // error toast.
                if (response.isSuccessful && responseBody?.success == true) {
                    // A missing token is thrown into the catch below and shown as a "Falha: ..."
                    // toast.
                    val token = responseBody.token ?: throw Exception("Token de autenticação não foi retornado pelo servidor.")
                    UserSession.authToken = token
                    SessionManager(requireContext().applicationContext).saveAuthToken(token)
                    
                    // Runs before navigation; its failures are only logged, so a successful
                    // registration still proceeds.
                    enviarTokenFCM()
                    
                    navegarParaAppPrincipal()
                } else {
                    // On a non-2xx reply body() is null, so the server's error text is shown only
                    // for a 2xx with success=false; otherwise the generic message appears.
                    val errorMessage = responseBody?.error ?: "Não foi possível realizar o cadastro."
                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
                }

            } catch (e: Exception) {
                // Sair da tela cancela o pedido: não é falha, e a view já pode não existir.
                if (e is CancellationException) throw e
                Log.e("CadastroFragment", "Falha no processo de cadastro", e)
                Toast.makeText(requireContext(), "Falha: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                // After the view is destroyed _binding is null, and this guard keeps setLoading
                // from throwing.
                if (_binding != null) setLoading(false)
            }
        }
    }

    private suspend fun enviarTokenFCM() {
        try {
            // Suspends until the Firebase task completes; a failed task throws here and is logged
            // by the catch below.
            val firebaseToken = FirebaseMessaging.getInstance().token.await()
            Log.d("CadastroFragment", "Token FCM obtido.")
            val payload = mapOf("token_fcm" to firebaseToken)
            val response = RetrofitInstance.api.registrarDispositivo(payload)
            if (response.isSuccessful) {
                Log.i("CadastroFragment", "Token FCM registrado no servidor com sucesso.")
            } else {
                Log.e("CadastroFragment", "Falha ao registrar token FCM: ${response.code()} - ${response.errorBody()?.string()}")
            }
        } catch (e: Exception) {
            Log.e("CadastroFragment", "Exceção ao obter ou enviar token FCM.", e)
        }
    }

    private fun navegarParaAppPrincipal() {
        // Returns early when detached, because requireActivity would throw.
        if (!isAdded) return
        val intent = Intent(requireActivity(), MainActivity::class.java).apply {
            // Clearing the task removes this screen from the back stack, so Back cannot return to
            // registration.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        requireActivity().finish()
    }    
    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Empties the label while loading and restores the fixed text afterward.
        binding.btnCadastrar.text = if (isLoading) "" else "Cadastrar e Entrar"
        binding.btnCadastrar.isEnabled = !isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected.
        _binding = null
    }

    companion object {
        private const val ARG_TELEFONE = "telefone"
        /**
         * The only shown way to supply the phone argument read in onCreate.
         */
        fun newInstance(telefone: String) =
            CadastroCompletoFragment().apply { arguments = Bundle().apply { putString(ARG_TELEFONE, telefone) } }
    }
}

/*
 * Lets a returning customer, identified by the phone number and name passed in its arguments, set
 * a password and sign in. A button click validates the two password fields on the screen, then a
 * coroutine tied to the view posts the phone and password. On a successful reply it stores the
 * returned token in memory and in SessionManager, registers the device's Firebase push token, and
 * restarts the app at MainActivity. The view binding exists only between onCreateView and
 * onDestroyView, so code that outlives the view checks it before touching the screen.
 */
package br.com.weltador.app.ui.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.weltador.app.data.api.RetrofitInstance
import br.com.weltador.app.data.api.UserSession
import br.com.weltador.app.databinding.FragmentCriarSenhaBinding
import br.com.weltador.app.ui.MainActivity
import br.com.weltador.app.util.SessionManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class CriarSenhaFragment : Fragment() {

    private var _binding: FragmentCriarSenhaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private var telefone: String? = null
    private var nomeCliente: String? = null

    companion object {
        private const val ARG_TELEFONE = "telefone"
        private const val ARG_NOME = "nome"

        /**
         * Values go into the arguments Bundle rather than fields, so they survive fragment
         * recreation and are read back in onCreate.
         */
        fun newInstance(telefone: String, nome: String): CriarSenhaFragment {
            val fragment = CriarSenhaFragment()
            val args = Bundle()
            args.putString(ARG_TELEFONE, telefone)
            args.putString(ARG_NOME, nome)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            telefone = it.getString(ARG_TELEFONE)
            nomeCliente = it.getString(ARG_NOME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCriarSenhaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing name falls back to "Cliente", giving "Bem-vindo(a) de volta, Cliente!".
        binding.tvTitle.text = "Bem-vindo(a) de volta, ${nomeCliente ?: "Cliente"}!"
        binding.btnVoltar.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnDefinirSenha.setOnClickListener { validarEProcessar() }
    }

    private fun validarEProcessar() {
        val novaSenha = binding.etNovaSenha.text.toString()
        val confirmaSenha = binding.etConfirmaSenha.text.toString()
        var hasError = false

        // Both checks always run, so both errors can show at once: "abc" and "abd" fail on length
        // and on mismatch, while "abcdef" twice clears both errors.
        if (novaSenha.length < 6) {
            binding.tilNovaSenha.error = "A senha deve ter no mínimo 6 caracteres."
            hasError = true
        } else {
            binding.tilNovaSenha.error = null
        }

        if (novaSenha != confirmaSenha) {
            binding.tilConfirmaSenha.error = "As senhas não coincidem."
            hasError = true
        } else {
            binding.tilConfirmaSenha.error = null
        }

        if (!hasError) {
            criarSenhaNaApi(novaSenha)
        }
    }

    private fun criarSenhaNaApi(senha: String) {
        setLoading(true)
        // The coroutine is cancelled when the fragment's view is destroyed, not only when the
        // fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A missing phone is sent as an empty string, not omitted.
                val requestBody = mapOf(
                    "telefone" to (telefone ?: ""),
                    "senha" to senha
                )
                val response = RetrofitInstance.api.cadastrarCliente(requestBody)

                // Success needs both an HTTP 2xx status and success == true in the body; otherwise
                // the body's error text, or a default message, is shown.
                if (response.isSuccessful && response.body()?.success == true) {
                    val authToken = response.body()?.token
                    if (authToken == null) {
                        // Caught by the catch below and shown to the user as "Falha: " plus this
                        // message.
                        throw Exception("Token de autenticação não foi retornado pelo servidor.")
                    }

                    // The token is saved in memory and on disk before the push-token call runs.
                    UserSession.authToken = authToken
                    SessionManager(requireContext().applicationContext).saveAuthToken(authToken)

                    // Any failure inside is only logged, so navigation still happens.
                    enviarTokenFCM()
                    navegarParaAppPrincipal()

                } else {
                    val error = response.body()?.error ?: "Não foi possível criar a senha."
                    Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Sair da tela cancela o pedido: não é falha, e a view já pode não existir.
                if (e is CancellationException) throw e
                Log.e("CriarSenhaFragment", "Falha no processo de criar senha", e)
                Toast.makeText(requireContext(), "Falha: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                // Runs on success, failure and exception, so the controls are re-enabled whenever
                // the view still exists.
                if (_binding != null) setLoading(false)
            }
        }
    }

    private suspend fun enviarTokenFCM() {
        try {
            // Suspends until the Firebase task completes; a failed task throws here and is logged
            // by the catch below.
            val fcmToken = FirebaseMessaging.getInstance().token.await()
            Log.d("CriarSenhaFragment", "Token FCM obtido: $fcmToken")
            val requestBody = mapOf("token_fcm" to fcmToken)
            val response = RetrofitInstance.api.registrarDispositivo(requestBody)
            if (response.isSuccessful) {
                Log.i("CriarSenhaFragment", "Token FCM registrado no servidor com sucesso.")
            } else {
                Log.e("CriarSenhaFragment", "Falha ao registrar token FCM: ${response.code()} - ${response.errorBody()?.string()}")
            }
        } catch (e: Exception) {
            Log.e("CriarSenhaFragment", "Exceção ao obter ou enviar token FCM.", e)
        }
    }

    private fun navegarParaAppPrincipal() {
        // Stops here if the fragment is no longer attached, because requireActivity would throw.
        if (!isAdded) return
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // Clearing the task removes the auth screens, so Back cannot return to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The label is cleared while loading and restored to the fixed text afterwards.
        binding.btnDefinirSenha.text = if (isLoading) "" else "Definir Senha e Entrar"
        binding.btnDefinirSenha.isEnabled = !isLoading
        binding.etNovaSenha.isEnabled = !isLoading
        binding.etConfirmaSenha.isEnabled = !isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here is what the `_binding != null` check in criarSenhaNaApi
        // relies on.
        _binding = null
    }
}

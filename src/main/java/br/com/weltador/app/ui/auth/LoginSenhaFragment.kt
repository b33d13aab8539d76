/*
 * Handles the password step of login for a phone number and name passed in through newInstance,
 * which onCreate reads back from the fragment arguments. Tapping the enter button checks the
 * field, then starts a coroutine that posts phone and password to the login API. On success it
 * stores the token in UserSession and SessionManager, registers the FCM device token, and replaces
 * the task with MainActivity. On failure it shows a toast. The binding exists only between
 * onCreateView and onDestroyView, so code that can outlive the view checks _binding first.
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
import br.com.weltador.app.databinding.FragmentLoginSenhaBinding
import br.com.weltador.app.ui.MainActivity
import br.com.weltador.app.util.SessionManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import retrofit2.Response

class LoginSenhaFragment : Fragment() {

    private var _binding: FragmentLoginSenhaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Null if the fragment was built without newInstance. The phone is then sent as an empty
     * string, and the title falls back to "Cliente".
     */
    private var telefone: String? = null
    private var nomeCliente: String? = null

    companion object {
        private const val ARG_TELEFONE = "telefone"
        private const val ARG_NOME = "nome"

        /**
         * Putting the values in arguments means onCreate finds them again when the system
         * recreates the fragment.
         */
        fun newInstance(telefone: String, nome: String): LoginSenhaFragment {
            val fragment = LoginSenhaFragment()
            val args = Bundle().apply {
                putString(ARG_TELEFONE, telefone)
                putString(ARG_NOME, nome)
            }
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
        _binding = FragmentLoginSenhaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = "Olá, ${nomeCliente ?: "Cliente"}!"

        binding.btnEntrar.setOnClickListener {
            val senha = binding.etSenha.text.toString()
            // Only an empty field is rejected. A password of spaces passes and is sent unchanged.
            if (senha.isEmpty()) {
                binding.tilSenha.error = "A senha não pode estar em branco."
                return@setOnClickListener
            }
            // Clears the error left by an earlier empty attempt before retrying.
            binding.tilSenha.error = null
            realizarLogin(senha)
        }

        binding.btnVoltar.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    private fun realizarLogin(senha: String) {
        setLoading(true)

        // This scope is cancelled when the view is destroyed, which is why CancellationException
        // is rethrown below.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val body = mapOf("telefone" to (telefone ?: ""), "senha" to senha)
                val response: Response<LoginResponse> = RetrofitInstance.api.loginCliente(body)

                // Needs both an HTTP 2xx and success == true. A 2xx with success false or a null
                // body takes the else branch.
                if (response.isSuccessful && response.body()?.success == true) {
                    // The throw lands in the catch below, so the user sees "Falha no login" with
                    // this message.
                    val token = response.body()?.token
                        ?: throw Exception("Token de autenticação não recebido da API.")

                    // Salva o token
                    UserSession.authToken = token
                    SessionManager(requireContext().applicationContext).saveAuthToken(token)

                    // Envia token FCM após login
                    enviarTokenFCM()

                    // Redireciona para tela principal
                    navegarParaAppPrincipal()
                } else {
                    // Retrofit gives a null body() for non-2xx responses, so HTTP errors always
                    // show the default message.
                    val errorMessage = response.body()?.error ?: "Credenciais inválidas."
                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Sair da tela cancela o pedido: não é falha, e a view já pode não existir.
                if (e is CancellationException) throw e
                Log.e("LoginSenhaFragment", "Falha no processo de login", e)
                Toast.makeText(requireContext(), "Falha no login: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                // If the view was destroyed mid-request, _binding is null and setLoading would
                // throw through the binding getter.
                if (_binding != null) setLoading(false)
            }
        }
    }

    /**
     * Obtém e envia o token FCM para o servidor.
     */
    private suspend fun enviarTokenFCM() {
        try {
            // await suspends until the Firebase task finishes and throws if it fails. The catch
            // below keeps a failure here from blocking navigation after login.
            val token = FirebaseMessaging.getInstance().token.await()
            Log.d("LoginSenhaFragment", "Token FCM obtido.")

            val body = mapOf("token_fcm" to token)
            val response = RetrofitInstance.api.registrarDispositivo(body)

            if (response.isSuccessful) {
                Log.i("LoginSenhaFragment", "Token FCM registrado no servidor com sucesso.")
            } else {
                Log.e("LoginSenhaFragment", "Falha ao registrar token FCM: ${response.code()} - ${response.errorBody()?.string()}")
            }
        } catch (e: Exception) {
            Log.e("LoginSenhaFragment", "Exceção ao obter ou enviar token FCM.", e)
        }
    }

    private fun navegarParaAppPrincipal() {
        // After detachment, requireActivity would throw, so navigation is skipped.
        if (!isAdded) return
        val intent = Intent(requireActivity(), MainActivity::class.java).apply {
            // Clearing the task means Back from MainActivity does not return to the login screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        requireActivity().finish()
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnEntrar.text = if (isLoading) "" else "Entrar"
        binding.btnEntrar.isEnabled = !isLoading
        // Disabling the field and button stops a second request from starting while one is in
        // flight.
        binding.etSenha.isEnabled = !isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}

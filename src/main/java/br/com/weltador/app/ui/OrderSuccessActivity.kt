package br.com.weltador.app.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.weltador.app.databinding.ActivityOrderSuccessBinding

class OrderSuccessActivity : AppCompatActivity() {

    // Variável para o View Binding
    private lateinit var binding: ActivityOrderSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inicializa o View Binding
        binding = ActivityOrderSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // O ID do pedido é lido, mas ainda não é exibido na tela
        intent.getIntExtra("PEDIDO_ID", -1)

        // Configura o clique no botão "Voltar ao Início"
        binding.btnVoltarAoInicio.setOnClickListener {
            // Cria um Intent para a MainActivity
            val intent = Intent(this, MainActivity::class.java).apply {
                // Limpa todas as telas anteriores (Pedido Ativo, Carrinho, etc.)
                // e inicia a MainActivity em uma nova tarefa.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // The flags make MainActivity the root of a fresh task, so pressing Back there leaves
            // the app instead of returning to the cart or order screens.
            startActivity(intent)

            // Fecha esta tela de sucesso
            finish()
        }
    }
}

package br.com.weltador.app.data.model.response

// Resposta de registrar_dispositivo.php.
data class RegistroDispositivoResponse(
    val success: Boolean
)

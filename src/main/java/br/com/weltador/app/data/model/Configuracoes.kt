/*
 * Store settings: an open flag, an optional WhatsApp number, and hours and days kept as raw
 * strings, mapped from snake_case keys.
 */
package br.com.weltador.app.data.model

import com.google.gson.annotations.SerializedName

data class Configuracoes(
    @SerializedName("loja_aberta")
    val lojaAberta: Boolean,

    @SerializedName("whatsapp_empresa")
    val whatsappEmpresa: String?,

    @SerializedName("horario_abertura")
    val horarioAbertura: String,

    @SerializedName("horario_fechamento")
    val horarioFechamento: String,

    @SerializedName("dias_funcionamento")
    val diasFuncionamento: String
)

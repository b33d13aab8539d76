package br.com.weltador.app.data.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Objeto singleton para criar a instância do Retrofit.
 * Inclui o Interceptor de Autenticação.
 */
object RetrofitInstance {

    /**
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    private const val BASE_URL = "https://loja.example/site_novo/api/"

    // Cria um "Interceptor" que adiciona o token a todas as requisições
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val originalRequest = chain.request()
                val newRequest = originalRequest.newBuilder()

                // Recupera o token da memória
                val token = UserSession.authToken

                // Se tiver token, adiciona no cabeçalho
                if (token != null) {
                    // addHeader appends, so a request that already has Authorization would carry
                    // two.
                    newRequest.addHeader("Authorization", "Bearer $token")
                }

                chain.proceed(newRequest.build())
            }
            // Timeouts
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("weltador.api.url") ?: BASE_URL)
            .client(okHttpClient) // Usa o cliente configurado com o Interceptor
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val api: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}

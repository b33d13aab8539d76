package br.com.weltador.app

import android.app.Activity
import android.content.Intent
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * O início do app (README: mvn -B test -Dtest=IniciarApp): sobe o stand-in da API, abre a
 * atividade MAIN/LAUNCHER do manifesto como o Android faz, deixa a splash passar e imprime a tela
 * em que o app para. Fora da execução normal dos testes (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class IniciarApp {

    @Suppress("UNCHECKED_CAST")
    private fun abrir(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    @Test
    fun iniciar() {
        val loja = TesteLoja.preparar()
        val app = RuntimeEnvironment.getApplication()
        var tela = abrir(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        while (true) {
            tela = abrir(shadowOf(tela).nextStartedActivity ?: break)
            ShadowLooper.idleMainLooper()
        }
        println("API (stand-in): ${loja.url}")
        println("Tela: ${tela.javaClass.name}")
        TesteLoja.textosVisiveis(tela.window.decorView).forEach { println("  $it") }
        loja.parar()
    }
}

/*
 * Starts the app the way the launcher does and checks that the splash waits 2 s before moving on.
 * Without a saved token it goes to AuthActivity, and with one it goes to MainActivity.
 * iniciarPeloLancador advances the main looper's clock in two steps to pin down the delay. The
 * last test checks that finishing or recreating a splash still yields exactly one start.
 */
package br.com.weltador.app.ui

import android.content.Intent
import android.view.View
import br.com.weltador.app.R
import br.com.weltador.app.data.api.UserSession
import br.com.weltador.app.util.SessionManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J1: o lançador mostra a splash por 2 s e segue para Auth ou Main conforme o token guardado. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun iniciarPeloLancador(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Resolves the launch activity from the manifest rather than naming SplashActivity, so the
        // test also checks which activity launches.
        val lancador = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val classe = Class.forName(lancador.component!!.className) as Class<android.app.Activity>
        val splash = Robolectric.buildActivity(classe, lancador).setup().get()
        assertNotNull(splash.findViewById<View>(R.id.ivLogo))
        // At 1900 ms nothing has started. Another 100 ms reaches 2000 ms, when the splash finishes
        // and its next Intent is recorded.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun semTokenAbreATelaDoTelefone() {
        val proxima = iniciarPeloLancador()
        assertEquals(AuthActivity::class.java.name, proxima.component!!.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, proxima).setup().get()
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.btnContinuar).visibility)
    }

    @Test
    fun comTokenGuardadoAbreMainComATokenNaSessao() {
        // Cleared first, so the later assertion shows that the splash loaded the saved token into
        // UserSession.
        UserSession.authToken = null
        SessionManager(RuntimeEnvironment.getApplication()).saveAuthToken("token-salvo")
        val proxima = iniciarPeloLancador()
        assertEquals(MainActivity::class.java.name, proxima.component!!.className)
        assertEquals("token-salvo", UserSession.authToken)
    }

    @Test
    fun sairOuGirarDuranteASplashNaoAbreOutraTelaAMais() {
        val app = RuntimeEnvironment.getApplication()
        // One splash is finished and destroyed before the delay, and a second is recreated. Starts
        // are read from the application shadow so that every instance counts, and exactly one
        // AuthActivity start must be recorded.
        val saiu = Robolectric.buildActivity(SplashActivity::class.java).setup()
        saiu.get().finish()
        saiu.pause().stop().destroy()
        Robolectric.buildActivity(SplashActivity::class.java).setup().recreate()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

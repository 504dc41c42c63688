package at.lanrotix.app

import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import at.lanrotix.stubs.server.Main
import butterknife.internal.DebouncingOnClickListener
import org.junit.After
import java.net.BindException

/**
 * Base of the tests that start the app as its manifest declares it (SquirrelApplication, and WorkManager
 * through its start-up provider), against the backend stand-in on this machine at LocalApiConfig's port.
 * After each test it forgets the static state one app start leaves, so that the next test's app starts
 * anew.
 */
abstract class AppTest {

    companion object {
        init {
            try {
                Main.start(BuildConfig.LOCAL_IP, 8080)
            } catch (e: BindException) {
                // started by an earlier test class of this run
            }
        }
    }

    @After
    fun forgetAppStart() {
        // this start's sync loop may be inside a sync that reads the Injector or posts to the main looper:
        // it is stopped and waited for, so that it does not run into the next test's app
        runCatching { SquirrelApplication.component.syncWorker().stop() }
        val deadline = System.currentTimeMillis() + 30_000
        while (syncing() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        Injector.reset()
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // the start-up provider's AppInitializer remembers what it ran; the next start runs WorkManager's again
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // ButterKnife's click debouncer re-enables clicks from a main-looper post that the next test's looper drops
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.set(null, true)
        // FileProvider keeps the path roots (cache and files folders) of the first start that installed it
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun syncing() = Thread.getAllStackTraces().values.any { trace ->
        trace.any { it.methodName == "performNextSync" } && trace.none { it.methodName == "waitForSyncRequest" }
    }
}

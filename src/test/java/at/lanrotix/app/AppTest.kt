package at.lanrotix.app

import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import at.lanrotix.stubs.server.Main
import butterknife.internal.DebouncingOnClickListener
import com.bumptech.glide.Glide
import org.junit.After
import java.net.BindException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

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
        // this start's sync loop outlives the test: its request list is swapped for one that stays empty, and
        // the test waits until no thread is at the app's work, so that none runs into the next test's app
        runCatching {
            val worker = SquirrelApplication.component.syncWorker()
            val dispatcher = field(worker, "syncRequestDispatcher").get(worker)
            (field(dispatcher, "lock").get(dispatcher) as ReentrantLock).withLock {
                field(dispatcher, "syncRequests").set(dispatcher, NoRequests())
            }
        }
        var quiet = 0
        val deadline = System.currentTimeMillis() + 30_000
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            quiet = if (working()) 0 else quiet + 1
            Thread.sleep(20)
        }
        Injector.reset()
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // the start-up provider's AppInitializer remembers what it ran; the next start runs WorkManager's again
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // ButterKnife's click debouncer re-enables clicks from a main-looper post that the next test's looper drops
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.set(null, true)
        // FileProvider keeps the path roots (cache and files folders) of the first start that installed it
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Glide keeps the first start's instance, bound to that start's application and looper
        Glide.tearDown()
    }

    private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

    private fun working() = Thread.getAllStackTraces().any { (thread, trace) ->
        thread != Thread.currentThread() && thread.state == Thread.State.RUNNABLE &&
            trace.any { it.className.startsWith("at.lanrotix.app.") || it.className.startsWith("okhttp3.") }
    }

    private class NoRequests : java.util.AbstractList<Any>() {
        override val size get() = 0
        override fun get(index: Int): Any = throw IndexOutOfBoundsException()
        override fun add(element: Any) = false
    }
}

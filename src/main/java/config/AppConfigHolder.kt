package config

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.arch.ArchContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CompletableDeferred
import module.ModuleState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Which business modules the server has switched on. [flags] holds the bit of each enabled module, from the
 * states the last start stored until this start's states arrive; [ready] turns true when they do.
 */
object AppConfigHolder {
    /** Module states kept across starts, in SharedPreferences "app_config". */
    class Store internal constructor() {
        private val prefs: SharedPreferences?
            get() = ArchContext.appContext?.getSharedPreferences("app_config", Context.MODE_PRIVATE)

        /** Stores [list] and makes it the holder's current states. */
        fun save(list: List<ModuleState>) {
            prefs?.edit()?.putString(KEY, Gson().toJson(list))?.apply()
            update(list)
        }

        /** The states stored last; empty when none are. */
        fun load(): List<ModuleState> {
            val json = prefs?.getString(KEY, null) ?: return emptyList()
            return Gson().fromJson(json, object : TypeToken<List<ModuleState>>() {}.type)
        }

        private companion object {
            const val KEY = "module_states"
        }
    }

    @JvmField
    val store = Store()

    @JvmField
    @Volatile
    var flags: Int = flagsOf(store.load())

    @JvmField
    val ready = AtomicBoolean(false)

    private val readySignal = CompletableDeferred<Unit>()

    /** [flags] as they change, for the screens that show a module while it is on (biz.base's module states). */
    @JvmField
    val modules = MutableLiveData(flags)

    /** Makes [list] the current module states and marks the holder ready. */
    fun update(list: List<ModuleState>) {
        flags = flagsOf(list)
        modules.postValue(flags)
        ready.set(true)
        readySignal.complete(Unit)
    }

    /** Runs [block] once the holder is ready, suspending until then. */
    suspend fun <T> awaitReady(block: suspend () -> T): T {
        readySignal.await()
        return block()
    }

    private fun flagsOf(list: List<ModuleState>): Int =
        list.filter { it.enabled }.fold(0) { bits, state -> bits or state.module }
}

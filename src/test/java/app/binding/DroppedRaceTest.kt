/*
 * Points 200 servers at a port nothing listens on, then samples which ones are in STATE_CONNECTING
 * after each of two 1.5 s windows. A server counts as stuck only if it is connecting at both
 * samples, and none may be.
 */
package app.binding

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.message2.MessageSubscription
import user.UserInfo
import com.bravarex.chat.core.data.bean.Server
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** A connection whose server refuses it is dropped and tried again, however soon the refusal comes. */
@RunWith(RobolectricTestRunner::class)
class DroppedRaceTest {
    @Test
    fun aRefusedConnectionIsRetried() {
        // Binding port 0 picks a free port, and use closes it at once, so connections to it are
        // refused.
        val port = ServerSocket(0).use { it.localPort }
        val servers = (1..200).map { Server("$it", "s$it", "http://127.0.0.${it % 250 + 2}:$port") }
        val user = MutableLiveData<UserInfo?>(UserInfo("1Someone", "", "", "", null, null, servers, emptyMap()))
        val manager = ConnectionManager(user, MessageSubscription) { ByteArray(0) }
        val stuck = mutableSetOf<String>()
        repeat(2) { round ->
            val until = System.currentTimeMillis() + 1500
            while (System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            val connecting = manager.serverMap.filterValues { it.state.value == ConnectionManager.STATE_CONNECTING }.keys
            if (round == 0) stuck.addAll(connecting) else stuck.retainAll(connecting)
        }
        manager.closeAll()
        assertEquals(emptySet<String>(), stuck)
    }
}

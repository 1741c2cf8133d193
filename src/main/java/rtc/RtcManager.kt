package rtc

import androidx.lifecycle.MutableLiveData
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudListener

/** The media engine (TRTC) RTCInjector makes, and what it reports of the call's room. */
object RtcManager : TRTCCloudListener() {
    var cloud: TRTCCloud? = null

    /** Whether the engine is in a call's room. */
    val inRoom = MutableLiveData(false)

    fun trtc(): TRTCCloud = cloud!!

    override fun onEnterRoom(result: Long) {
        inRoom.value = result > 0
    }

    override fun onExitRoom(reason: Int) {
        inRoom.value = false
    }
}

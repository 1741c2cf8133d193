package gateway

import com.tencent.trtc.TRTCCloudDef
import model.RTCSession
import rtc.RtcManager
import settings.AppSettings

/** Takes the engine into an accepted call's room as the logged-in account, and out of it. */
class RtcGateway(private val appSettings: AppSettings) {
    fun enterRoom(session: RTCSession) {
        val params = TRTCCloudDef.TRTCParams(session.server, appSettings.address, session.token, session.roomId, "", "")
        RtcManager.trtc().startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
        RtcManager.trtc().enterRoom(params, if (session.type == 2) TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL else TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL)
    }

    fun exitRoom() = RtcManager.trtc().exitRoom()
}

/*
 * Each method builds the matching lambda and invokes it at once, keeping no state between calls.
 */
package app.repository

import app.api.RtcApi
import model.AcceptResult
import model.CallInfo
import result.Result

/**
 * The casts are unchecked because of erasure, so a wrong payload type only surfaces when a caller
 * reads the value.
 */
@Suppress("UNCHECKED_CAST")
class RTCRepository(val rtcApi: RtcApi) {
    suspend fun call(target: String, rtcType: Int) = CallLambda(this, target, rtcType)() as Result<CallInfo>

    suspend fun getCallInfo(traceId: Long) = CheckCallLambda(this, traceId)() as Result<CallInfo>

    suspend fun accept(traceId: Long) = AcceptCallLambda(this, traceId)() as Result<AcceptResult>

    suspend fun stop(traceId: Long) = StopCallLambda(this, traceId)()

    suspend fun lineBusy(traceId: Long) = LineBusyLambda(this, traceId)()
}

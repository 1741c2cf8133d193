package com.bravarex.rtc.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.target.ChatTargetOwner
import app.rtc.SignalListener
import app.rtc.SignalingManager
import contact.ContactManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.RTCSession
import rtc.RtcManager

/** One call on the call screen: placed to [start]'s address or ringing from it, accepted, hung up. */
class RTCCallViewModel(private val contactManager: ContactManager) : ViewModel(), SignalListener {
    /** The other side. */
    val target = MutableLiveData<ChatTargetOwner>()

    /** The engine entered the call's room. */
    val connected = MediatorLiveData<Unit>().apply { addSource(RtcManager.inRoom) { if (it) value = Unit } }

    /** The call ended, with its reason (SignalListener's; -1 when a request failed). */
    val stopped = MutableLiveData<Int>()

    /** The pending hide of the call's status (app.call.observers.HideStatusSubscriber). */
    var hideJob: kotlinx.coroutines.Job? = null

    var session = RTCSession.EMPTY
    var incoming = false

    init {
        SignalingManager.listeners.add(this)
    }

    /** Places a call of [type] (1 audio, 2 video) to [address], or shows the ringing call [callId] from it. */
    fun start(address: String, type: Int, callId: Long) {
        viewModelScope.launch { target.value = contactManager.getUserInfo(address) }
        incoming = callId != 0L
        if (incoming) session = SignalingManager.currentSession
        else viewModelScope.launch { session = SignalingManager.call(address, type) ?: return@launch run { stopped.value = -1 } }
    }

    fun accept() = viewModelScope.launch {
        SignalingManager.accept(session.callId, { room ->
            session.roomId = room.roomId
            session.token = room.userSig
            SignalingManager.listeners.toList().forEach { it.onCallAccepted(session.target, session, "") }
        }, { stopped.value = -1 })
    }

    /** Refuses, cancels or ends the call: the server tells the other side. */
    fun hangUp() {
        val ended = session
        GlobalScope.launch { SignalingManager.store.stop(ended.callId) }
        SignalingManager.cancelTimeout()
        SignalingManager.currentSession = RTCSession.EMPTY
        SignalingManager.listeners.toList().forEach { it.onCallStopped(ended.target, ended, 0) }
    }

    override fun onCallStarted(caller: String?, session: RTCSession) {}

    override fun onCallAccepted(address: String?, session: RTCSession, message: String) {}

    override fun onCallStopped(target: String?, session: RTCSession, reason: Int) {
        if (session.callId == this.session.callId) stopped.value = reason
    }

    override fun onCleared() {
        SignalingManager.listeners.remove(this)
    }
}

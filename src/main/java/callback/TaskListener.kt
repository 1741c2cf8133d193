package callback

import model.Draft

/** A session's progress as listeners.ListenerBroadcaster hands it on, one call per step. */
interface TaskListener {
    fun onStart()
    fun onText(text: String?)
    fun onProgress(current: Long)
    fun onWarning(message: String?)
    fun onResult(message: String?, result: Boolean)
    fun onFinish(message: String?)
    fun onComplete()
    fun onDuration(time: Long)
    fun onSuccess(message: String?)
    fun onCancel()
    fun onTask(title: String?, task: Draft, result: String?)
    fun onPause()
    fun onError(code: Int, message: String?)
    fun onReject(message: String?)
}

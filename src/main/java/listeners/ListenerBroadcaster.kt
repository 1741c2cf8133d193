/*
 * Fans every TaskListener callback out to each listener in a shared concurrent queue, in queue
 * order, passing the arguments through unchanged. Callers register by adding to the public queue
 * directly. onComplete notifies everyone and then empties the queue, so listeners must be added
 * again for a later session.
 */
package listeners

import callback.TaskListener

import model.Draft

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 监听广播
 */
class ListenerBroadcaster : TaskListener {
    /**
     * Iteration is weakly consistent, so adding or removing from another thread during a dispatch
     * does not throw; a listener added twice hears each event twice.
     */
    val listeners = ConcurrentLinkedQueue<TaskListener>()

    /**
     * 开始会话
     */
    override fun onStart() {
        for (listener in listeners) {
            // An exception from one listener ends the loop, so listeners later in the queue miss
            // this event; the same holds in every other method.
            listener.onStart()
        }
    }

    /**
     * 打印会话内容
     */
    override fun onText(text: String?) {
        for (listener in listeners) {
            listener.onText(text)
        }
    }

    /**
     * 进度
     */
    override fun onProgress(current: Long) {
        for (listener in listeners) {
            listener.onProgress(current)
        }
    }

    /**
     * 报错
     */
    override fun onWarning(message: String?) {
        for (listener in listeners) {
            listener.onWarning(message)
        }
    }

    /**
     * 当前城结果
     */
    override fun onResult(message: String?, result: Boolean) {
        for (listener in listeners) {
            listener.onResult(message, result)
        }
    }

    /**
     * 结束节点，当前根节点结束
     */
    override fun onFinish(message: String?) {
        for (listener in listeners) {
            listener.onFinish(message)
        }
    }

    /**
     * 结束会话
     */
    override fun onComplete() {
        for (listener in listeners) {
            listener.onComplete()
        }
        // The queue is cleared only after the loop, so every listener present gets onComplete
        // first; one added mid-dispatch may be removed without hearing it.
        listeners.clear()
    }

    /**
     * 耗时
     */
    override fun onDuration(time: Long) {
        for (listener in listeners) {
            listener.onDuration(time)
        }
    }

    /**
     * 成功
     */
    override fun onSuccess(message: String?) {
        for (listener in listeners) {
            listener.onSuccess(message)
        }
    }

    /**
     * 取消
     */
    override fun onCancel() {
        for (listener in listeners) {
            listener.onCancel()
        }
    }

    /**
     * 回调每一个节点
     */
    override fun onTask(title: String?, task: Draft, result: String?) {
        for (listener in listeners) {
            listener.onTask(title, task, result)
        }
    }

    /**
     * 暂停
     */
    override fun onPause() {
        for (listener in listeners) {
            listener.onPause()
        }
    }

    /**
     * 报错
     */
    override fun onError(code: Int, message: String?) {
        for (listener in listeners) {
            listener.onError(code, message)
        }
    }

    /**
     * 拒绝
     */
    override fun onReject(message: String?) {
        for (listener in listeners) {
            listener.onReject(message)
        }
    }
}

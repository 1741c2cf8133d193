/*
 * Coordinates two Glide requests, first and second, which load side by side under one shared lock
 * and report to an optional parent coordinator. Both start in begin, but only the first request's
 * outcome is forwarded to the parent and decides isComplete, isRunning and isCleared. Once the
 * first succeeds, an unfinished second request is cleared and may no longer set its image. The
 * first and second fields must be assigned before any call that reaches them, since only
 * isEquivalentTo checks them for null.
 */
package request;

import static com.bumptech.glide.request.RequestCoordinator.RequestState.CLEARED;
import static com.bumptech.glide.request.RequestCoordinator.RequestState.FAILED;
import static com.bumptech.glide.request.RequestCoordinator.RequestState.PAUSED;
import static com.bumptech.glide.request.RequestCoordinator.RequestState.RUNNING;
import static com.bumptech.glide.request.RequestCoordinator.RequestState.SUCCESS;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public class RequestPair implements RequestCoordinator, Request {
    /**
     * Shared monitor guarding the two state fields and deferred; every method except
     * isEquivalentTo synchronizes on it.
     */
    public final Object lock;
    @Nullable
    public final RequestCoordinator parent;
    public volatile Request first;

    @GuardedBy("requestLock")
    public boolean deferred;

    @GuardedBy("requestLock")
    public RequestCoordinator.RequestState firstState;

    @GuardedBy("requestLock")
    public RequestCoordinator.RequestState secondState;
    public volatile Request second;

    public RequestPair(Object lock, @Nullable RequestCoordinator coordinator) {
        this.firstState = CLEARED;
        this.secondState = CLEARED;
        this.lock = lock;
        this.parent = coordinator;
    }

    /**
     * 判断两个请求中是否有一个最终完成
     */
    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            return second.isAnyResourceSet() || first.isAnyResourceSet();
        }
    }

    /**
     * 请求失败的回调
     */
    @Override
    public void onRequestFailed(Request requester) {
        synchronized (lock) {
            // Any requester other than first is recorded as a failure of second and is not
            // reported upward; only the first request's failure reaches the parent.
            if (!requester.equals(this.first)) {
                this.secondState = FAILED;
                return;
            }

            this.firstState = FAILED;
            if (this.parent != null) {
                this.parent.onRequestFailed(this);
            }

        }
    }

    /**
     * 请求成功的回调
     */
    @Override
    public void onRequestSuccess(Request requester) {
        synchronized (lock) {
            //第二个请求成功后会走到此处
            if (requester.equals(this.second)) {
                this.secondState = SUCCESS;
                return;
            }

            //如果是第一个请求成功，修改状态
            this.firstState = SUCCESS;
            if (this.parent != null) {
                this.parent.onRequestSuccess(this);
            }

            //如果第二个请求状态不属于最终状态，则清除它
            if (!(this.secondState == SUCCESS || this.secondState == FAILED)) {
                // With the first result in place, a second request that is still RUNNING, PAUSED
                // or CLEARED is cleared so it cannot overwrite that result.
                this.second.clear();
            }
        }
    }

    /**
     * 清空此次请求
     */
    @Override
    public void clear() {
        synchronized (lock) {
            this.deferred = false;
            // Both states return to CLEARED before the children are cleared, so isCleared reports
            // true afterwards.
            this.secondState = this.firstState = CLEARED;
            this.second.clear();
            this.first.clear();
        }
    }

    /**
     * 是否可以指定给定的请求设置资源模型或位图
     *
     * @return true：表示可以给请求设置
     */
    @Override
    public boolean canSetImage(Request request) {
        synchronized (lock) {
            // The second request may set its image only until the first succeeds; the first may
            // always set its own, subject to the parent.
            boolean canSet =
                    (this.parent == null || this.parent.canSetImage(this))
                            && (request.equals(this.first) || this.firstState != SUCCESS);
            return canSet;
        }
    }

    /**
     * 是否允许给定的请求通知状态变化
     */
    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            // Status changes are reported only for the first request, and not while it is paused.
            return (this.parent == null || this.parent.canNotifyStatusChanged(this))
                    && request.equals(this.first)
                    && this.firstState != PAUSED;
        }
    }

    /**
     * 是否允许给定的请求通知已被清除
     */
    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (lock) {
            return (this.parent == null || this.parent.canNotifyCleared(this))
                    && request.equals(this.first)
                    && this.firstState != PAUSED;
        }
    }

    /**
     * 获取请求请求树的根请求
     */
    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            return this.parent == null ? this : this.parent.getRoot();
        }
    }

    /**
     * 开始加载资源
     */
    @Override
    public void begin() {
        synchronized (lock) {
            this.deferred = true;

            try {
                // The second request starts before the first. Each child is begun only if it is
                // not already RUNNING, and the second is not begun at all once the first has
                // succeeded, so repeated begin calls do not restart running loads.
                if (this.firstState != SUCCESS && this.secondState != RUNNING) {
                    this.secondState = RUNNING;
                    this.second.begin();
                }

                if (this.deferred && this.firstState != RUNNING) {
                    this.firstState = RUNNING;
                    this.first.begin();
                }
            } finally {
                this.deferred = false;
            }



        }
    }

    /**
     * 判断请求是否完成
     */
    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return this.firstState == SUCCESS;
        }
    }

    /**
     * 判断请求是否正在执行
     */
    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return this.firstState == RUNNING;
        }
    }

    /**
     * 比较两个请求是否相同
     */
    @Override
    public boolean isEquivalentTo(Request other) {
        // Equivalent only to another RequestPair whose children are pairwise equivalent, with null
        // matching null; this runs without the lock.
        if (other instanceof RequestPair) {
            RequestPair pair = (RequestPair) other;
            return (this.first == null
                    ? pair.first == null
                    : this.first.isEquivalentTo(pair.first))
                    && (this.second == null
                    ? pair.second == null
                    : this.second.isEquivalentTo(pair.second));
        }

        return false;
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return this.firstState == CLEARED;
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // Only children that have not finished are paused, so SUCCESS and FAILED states are
            // never overwritten with PAUSED.
            if (!(this.secondState == SUCCESS || this.secondState == FAILED)) {
                this.secondState = PAUSED;
                this.second.pause();
            }
            if (!(this.firstState == SUCCESS || this.firstState == FAILED)) {
                this.firstState = PAUSED;
                this.first.pause();
            }
        }
    }
}

/*
 * Blocking Future over one Glide load. The request calls getSize for a fixed size, the result
 * arrives through the ResourceListener callbacks, and background threads wait for it in get. The
 * flags resourceReady, loadFailed and cancelled, together with resource and exception, are guarded
 * by the future's own monitor. Each callback that ends the load sets its flag and calls notifyAll
 * to wake waiters. The Target lifecycle and placeholder methods and the Target's own
 * onResourceReady do nothing, so only the listener path delivers the result.
 */
package request;

import android.graphics.drawable.Drawable;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

public class ResourceFuture<R> implements Future<R>, Target, ResourceListener<R> {

    @VisibleForTesting
    public static class Waiter {
    }

    public static final Waiter lock = new Waiter();
    public final int width;
    public final int height;

    @GuardedBy("this")
    public boolean resourceReady;
    @GuardedBy("this")
    public boolean loadFailed;
    @GuardedBy("this")
    public boolean cancelled;
    @GuardedBy("this")
    @Nullable
    public R resource;
    @GuardedBy("this")
    @Nullable
    public Request request;
    @GuardedBy("this")
    @Nullable
    public GlideException exception;

    public ResourceFuture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Cancelling a finished future returns false. Otherwise waiters are woken, and when
     * interruption is allowed the request is taken under the lock and cleared after the lock is
     * released.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Request toClearRequest;
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            cancelled = true;
            notifyAll();
            toClearRequest = null;
            if (mayInterruptIfRunning) {
                toClearRequest = request;
                request = null;
            }
        }
        if (toClearRequest != null) {
            toClearRequest.clear();
        }
        return true;
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        try {
            return getResult(null);
        } catch (TimeoutException e) {
            // A null timeout means waiting with no deadline, so a TimeoutException here is wrapped
            // in AssertionError rather than declared.
            throw new AssertionError(e);
        }
    }

    @Override
    public R get(long time, @NonNull TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return getResult(timeUnit.toMillis(time));
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return cancelled || resourceReady || loadFailed;
    }

    public final synchronized R getResult(Long timeoutMs) throws ExecutionException, InterruptedException, TimeoutException {
        // Blocking is refused on the main thread, but a result that is already done may be read
        // from any thread.
        if (!isDone() && !Util.isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }

        if (cancelled) {
            throw new CancellationException();
        } else if (loadFailed) {
            throw new ExecutionException(exception);
        } else if (resourceReady) {
            return resource;
        }

        if (timeoutMs == null) {
            // wait(0) blocks with no time limit until notifyAll is called from cancel or a load
            // callback.
            wait(0L);
        } else if (timeoutMs > 0) {
            long now = System.currentTimeMillis();
            long deadline = now + timeoutMs;
            while (!isDone() && now < deadline) {
                wait(deadline - now);
                now = System.currentTimeMillis();
            }
        }

        // Thread.interrupted clears the interrupt flag while it checks it. Here failure takes
        // precedence over cancellation, the reverse of the order used before waiting.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        } else if (loadFailed) {
            throw new ExecutionException(exception);
        } else if (cancelled) {
            throw new CancellationException();
        } else if (!resourceReady) {
            throw new TimeoutException();
        }
        return resource;
    }

    @Override
    public synchronized void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Nullable
    @Override
    public synchronized Request getRequest() {
        return request;
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        ((SingleRequest) cb).onSizeReady(width, height);
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        // Do nothing.
    }

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public synchronized void onResourceReady(
            @NonNull Object resource, @Nullable Transition transition) {
        // Do nothing.
    }

    /**
     * 请求失败回调
     */
    @Override
    public synchronized boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        // Records the failure for getResult, which rethrows it wrapped in ExecutionException.
        loadFailed = true;
        exception = e;
        notifyAll();
        return false;
    }

    /**
     * 请求完成回调
     */
    @Override
    public synchronized boolean onResourceReady(
            R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        // Stores the loaded resource and wakes every thread waiting in get.
        resourceReady = true;
        this.resource = resource;
        notifyAll();
        return false;
    }

    @Override
    public synchronized void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Do nothing.
    }
}

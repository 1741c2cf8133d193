/*
 * Creates threads for an executor with a fixed name and daemon flag, choosing between two ways of
 * building them by mode.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

public final class NamedThreadFactory implements ThreadFactory {
    // 0: plain named thread, otherwise OkHttp's thread creation
    public final int mode;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon, int mode) {
        this.mode = mode;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0: {
                // Every thread made in this mode gets the same name; no counter or suffix is
                // added.
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(daemon);
                return thread;
            }
            default:
                // Any mode other than 0 delegates to OkHttp's Util.threadFactory with the same
                // name and daemon flag, and builds a new factory on each call.
                return Util.threadFactory(this.name, this.daemon).newThread(runnable);
        }
    }
}

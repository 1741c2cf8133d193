/*
 * Opens the screen registered for a path through ARouter's default navigation, with no extras
 * attached.
 */
package app.account.task;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RouteNavigator {
    public static void navigateTo(String path) {
        ARouter.getInstance().build(path).navigation();
    }
}

package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object RouterUtils {
    /**
     * The fragment routed at [path], with [bundle] as its arguments, made on first use; null when no
     * fragment is routed there.
     */
    @JvmStatic
    fun lazyFragment(path: String, bundle: Bundle?): Lazy<Fragment?> = lazy {
        ARouter.getInstance().build(path).with(bundle).navigation() as? Fragment
    }
}

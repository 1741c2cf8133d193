/*
 * Holds a Fragment's view binding and keeps a clearing observer attached to whichever view
 * lifecycle is current. Each time the fragment's view lifecycle owner changes, the observer is
 * moved from the previous owner to the new one, and the new owner is remembered. inflateMethod
 * reflectively resolves the binding class's static inflate(LayoutInflater).
 */
package app.utils

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * @param bindingClass 需要加载的ViewBinding
 * @param fragment 声明该delegate的Fragment
 */
class ViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val fragment: Fragment
) {
    @JvmField
    var binding: T? = null
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null
    private val inflateMethod: Method by lazy(LazyThreadSafetyMode.NONE) {
        bindingClass.getMethod("inflate", LayoutInflater::class.java)
    }

    // Dropping the binding on ON_DESTROY stops it holding the destroyed view hierarchy.
    @JvmField
    val lifecycleObserver: LifecycleEventObserver = LifecycleClearObserver(this)

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            lifecycleOwner?.let { lastLifecycleOwner ->
                lastLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            }
            it?.run {
                // Removing before adding keeps the observer registered only once if the same owner
                // is emitted again.
                it.lifecycle.removeObserver(lifecycleObserver)
                it.lifecycle.addObserver(lifecycleObserver)
            }
            lifecycleOwner = it
        }
    }
}

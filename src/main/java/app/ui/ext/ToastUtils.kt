/*
 * Shows toasts that replace one another. Each call cancels the previous toast still held in the
 * shared weak reference, builds a new one, lets the optional block adjust it, shows it and stores
 * it as the current one. The Fragment versions use the fragment's context. ToastUtils only
 * forwards to these extensions.
 */
package app.ui.ext

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Weak, so a stored toast does not keep its Context alive. Once the toast is collected, the next
 * call has nothing to cancel.
 */
var currentToast: WeakReference<Toast>? = null

fun Context.showToast(@StringRes resId: Int,
              duration: Int = Toast.LENGTH_SHORT, block: ((Toast) -> Unit)? = null) {
    run {
        currentToast?.get()?.cancel()
        val toast = Toast.makeText(this, resId, duration)
        block?.invoke(toast)
        toast.show()
        currentToast = WeakReference(toast)
    }
}

fun Context.showTextToast(content: CharSequence, duration: Int = Toast.LENGTH_SHORT, block: ((Toast) -> Unit)? = null) {
    run {
        currentToast?.get()?.cancel()
        val toast = Toast.makeText(this, content, duration)
        block?.invoke(toast)
        toast.show()
        currentToast = WeakReference(toast)
    }
}

fun Fragment.showFragmentToast(@StringRes resId: Int,
                      duration: Int = Toast.LENGTH_SHORT, block: ((Toast) -> Unit)? = null) {
    // A null context, as before attach or after detach, skips the toast without error.
    context?.run {
        currentToast?.get()?.cancel()
        val toast = Toast.makeText(this, resId, duration)
        toast.show()
        block?.invoke(toast)
        currentToast = WeakReference(toast)
    }
}

fun Fragment.showFragmentTextToast(content: CharSequence, duration: Int = Toast.LENGTH_SHORT, block: ((Toast) -> Unit)? = null) {
    context?.run {
        currentToast?.get()?.cancel()
        val toast = Toast.makeText(this, content, duration)
        block?.invoke(toast)
        toast.show()
        currentToast = WeakReference(toast)
    }
}

/**
 * The toast calls for Java and for callers that name a class: each one replaces the toast before it.
 */
object ToastUtils {
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) =
        context.showToast(resId, duration)

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, content: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
        context.showTextToast(content, duration)

    @JvmStatic
    @JvmOverloads
    fun show(fragment: Fragment, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) =
        fragment.showFragmentToast(resId, duration)

    @JvmStatic
    @JvmOverloads
    fun show(fragment: Fragment, content: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
        fragment.showFragmentTextToast(content, duration)
}

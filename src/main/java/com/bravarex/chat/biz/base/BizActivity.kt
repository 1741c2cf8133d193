package com.bravarex.chat.biz.base

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.seltavex.architecture.base.BaseActivity
import kotlin.reflect.KProperty

/**
 * Activity 基类: the content is the view that getRoot gives, usually a view binding's root.
 */
abstract class BizActivity : BaseActivity() {

    override fun getLayoutId(): Int = 0

    abstract fun getRoot(): View

    override fun setContent() {
        setContentView(getRoot())
    }

    /** A view binding made by [inflate] on first read (`private val binding by init { ... }`). */
    protected fun <T : ViewBinding> init(inflate: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, inflate)

    /** A view binding of class [T], inflated on first read (`private val binding by binding<X>()`). */
    protected inline fun <reified T : ViewBinding> binding() = BindingDelegate(T::class.java, this)

    /**
     * Property delegate that inflates the binding on first read through the binding class's static
     * inflate(LayoutInflater), then caches it.
     */
    class BindingDelegate<T : ViewBinding>(
        private val viewBindingClass: Class<T>,
        private val activity: AppCompatActivity
    ) {
        private var binding: T? = null

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T = binding
            ?: (viewBindingClass.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater) as T).also { binding = it }
    }
}

/*
 * Base fragment whose view comes from createView instead of a layout id, so getLayoutId returns 0.
 * It also holds a property delegate that inflates a ViewBinding through reflection on first read
 * and keeps it until the fragment's ON_DESTROY.
 */
package com.bravarex.chat.biz.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.seltavex.architecture.base.BaseFragment

import kotlin.reflect.KProperty

/**
 * Fragment 基类
 */
abstract class BizFragment : BaseFragment() {

    override fun getLayoutId(): Int = 0

    abstract fun createView(): View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createView()


    class FragmentBindingDelegate<T : ViewBinding>(
        private val viewBindingClass: Class<T>,
        private val fragment: Fragment
    ) {
        private var binding: T? = null
        // Resolved once without locking, as the binding class's static inflate(LayoutInflater); a
        // class lacking that method throws NoSuchMethodException on the first read.
        private val inflateMethodLazy = lazy(LazyThreadSafetyMode.NONE) {
            viewBindingClass.getMethod("inflate", LayoutInflater::class.java)
        }

        init {
            // Clears the cached binding on the fragment's ON_DESTROY and unregisters itself, so
            // any later read inflates a new binding.
            fragment.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        binding = null
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }

        operator fun getValue(thisRef: Fragment?, property: KProperty<*>): T {
            var binding = this.binding
            if (binding == null) {
                // inflate is static, so invoke gets null as its receiver, and the result is cast
                // to T without a check.
                val invoke = inflateMethodLazy.value
                    .invoke(null, fragment.layoutInflater)
                binding = invoke as T
                this.binding = binding
            }
            return binding
        }
    }
}

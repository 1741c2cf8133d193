/*
 * Base for per-type item providers in a multi-type adapter. Each subclass supplies a layout id, an
 * item type and a bind method. Callers set context and adapterRef before the provider is used.
 */
package app.adapter2

import android.content.Context
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider<T> {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * The list is only created on first access, and mode NONE skips locking, so access must stay
     * on a single thread.
     */
    private val headers = lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }

    private val footers = lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }

    /**
     * Held weakly so the provider does not keep its adapter alive; it is null until assigned.
     */
    var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getItemType(): Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * Does nothing by default; override it to apply partial updates from payloads.
     */
    open fun convertWithPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>){}
}

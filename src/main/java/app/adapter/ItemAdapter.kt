/*
 * Abstract adapter base with an item list and a header list, each created empty when first read,
 * plus abstract view-holder creation and binding.
 */
package app.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ItemAdapter<T, VH : BaseViewHolder> {
    val itemList by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<T>() }
    val headerList by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<T>() }
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun convert(holder: VH, item: T)
}

package panel

import android.view.View
import android.view.ViewGroup

/**
 * Lays out a view of a screen whose input has an expanding panel: while the panel [isExpanded], [reference]'s
 * bottom margin (type 0: a view the panel opens over) or its height (type 1: the panel's own frame) is
 * [openMargin], else [closeMargin].
 */
abstract class PanelLayoutHelper(
    private val reference: View,
    private val openMargin: Int,
    private val closeMargin: Int,
    private val type: Int,
) {
    abstract fun isExpanded(): Boolean

    /** Applies the panel's current state to [reference]. */
    fun update() {
        val params = reference.layoutParams as ViewGroup.MarginLayoutParams
        val size = if (isExpanded()) openMargin else closeMargin
        if (type == 0) params.bottomMargin = size else params.height = size
        reference.layoutParams = params
    }
}

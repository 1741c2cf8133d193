package l1

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Each getter returns one state view by its id from brvah_quick_view_load_more. Those ids must
 * exist in the layout that f inflates.
 */
class c_2 : a_2() {
    override fun b(holder: BaseViewHolder): View? {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun c(holder: BaseViewHolder): View? {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun d(holder: BaseViewHolder): View? {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun e(holder: BaseViewHolder): View? {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun f(parent: ViewGroup): View? {
        return o1.a_2.a(parent, R.layout.brvah_quick_view_load_more)
    }
}

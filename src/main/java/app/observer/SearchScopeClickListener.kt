/*
 * Opens the scoped local search screen when a scope entry is clicked. It passes the scope number,
 * the current keywords and that scope's results, and runs a shared-element transition from the
 * host activity's search view. The host activity must be a SearchLocalActivity, or the cast throws
 * ClassCastException.
 */
package app.observer

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.bravarex.chat.search.SearchLocalActivity
import com.bravarex.chat.search.SearchResultFragment
import router.ARouterHelper
import java.io.Serializable

class SearchScopeClickListener(private val fragment: SearchResultFragment, private val scope:Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // index 0 opens scope 0, every other index opens scope 2
        when (scope) {
            0 -> {
                // The "searchView" transition name pairs the source search view with the
                // destination view that has the same name.
                ARouterHelper.getInstance().build("/main/search_local_scoped")
                    .withInt("scope", 0)
                    .withString("keywords", fragment.viewModel.keywords.value)
                    .withSerializable("result", fragment.viewModel.searchResults(0) as Serializable)
                    .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), (fragment.requireActivity() as SearchLocalActivity).binding.searchView, "searchView")
                    ).navigation(fragment.requireActivity())
            }

            else -> {
                // Same navigation as the first branch, except that it uses scope 2 and that
                // scope's results.
                ARouterHelper.getInstance().build("/main/search_local_scoped")
                    .withInt("scope", 2)
                    .withString("keywords", fragment.viewModel.keywords.value)
                    .withSerializable("result", fragment.viewModel.searchResults(2) as Serializable)
                    .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), (fragment.requireActivity() as SearchLocalActivity).binding.searchView, "searchView")
                    ).navigation(fragment.requireActivity())
            }
        }
    }

}

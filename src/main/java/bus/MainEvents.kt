package bus

import androidx.lifecycle.MutableLiveData
import app.tab.TabPosition

/**
 * The main screen's events.
 */
interface MainEvents {
    /** The tab (and sub-tab) to show. */
    fun tabPosition(): MutableLiveData<TabPosition>
}

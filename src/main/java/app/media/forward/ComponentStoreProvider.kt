/*
 * On each call, returns a new a_2 built from the activity's view-model store and the activity.
 */
package app.media.forward

import androidx.activity.ComponentActivity
import me.a_2

class ComponentStoreProvider(private val activity: ComponentActivity) : () -> Any {
    override fun invoke(): Any {
        return a_2(activity.viewModelStore, activity)
    }
}

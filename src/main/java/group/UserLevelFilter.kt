/*
 * Predicate keeping members whose level is at most the fragment's maxLevel, read fresh on each
 * call.
 */
package group

import app.chat.data.GroupMemberView
import com.bravarex.chat.group.GroupUserListFragment

class UserLevelFilter(private val fragment: GroupUserListFragment) : Function1<GroupMemberView, Boolean> {
    override fun invoke(v: GroupMemberView): Boolean {
        return v.level <= fragment.maxLevel
    }
}

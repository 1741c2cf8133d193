/*
 * Predicate that keeps all members unless excludeSelf is set; then it drops the member whose
 * memberId equals the view model's address.
 */
package group

import app.chat.data.GroupMemberView
import com.bravarex.chat.group.GroupUserListFragment

class UserNotCurrentFilter(private val fragment: GroupUserListFragment) : Function1<GroupMemberView, Boolean> {
    override fun invoke(v: GroupMemberView): Boolean {
        return !fragment.excludeSelf || v.memberId != fragment.viewModel.address
    }
}

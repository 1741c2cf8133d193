/*
 * Packages a mute-type change as a no-argument suspend function that passes gid and muteType
 * straight to the group repository and returns its Result.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import result.Result

class ChangeMuteTypeCoroutine(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val muteType: Int
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        return viewModel.repository.changeMuteType(null, gid, muteType)
    }
}

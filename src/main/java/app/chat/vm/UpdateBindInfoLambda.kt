/*
 * Writes the bound account into UserInfo: bindType 1 sets phone, while any other value, such as 2,
 * sets email.
 */
package app.chat.vm

import user.UserInfo

class UpdateBindInfoLambda(private val bindType: Int, private val account: String) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        if (bindType == 1) {
            userInfo.phone = account
        } else {
            userInfo.email = account
        }
    }
}

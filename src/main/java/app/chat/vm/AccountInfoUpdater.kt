/*
 * Writes the bound account into a user record: the email field when bindType is 1, the phone field
 * for any other value.
 */
package app.chat.vm

import user.UserInfo

class AccountInfoUpdater(private val bindType: Int, private val account: String) :
    (UserInfo) -> Unit {

    override fun invoke(user: UserInfo) {
        if (bindType == 1) {
            user.email = account
        } else {
            user.phone = account
        }
    }
}

/*
 * Loads a user by address through oaApi into teamUser.
 */
package app.click2

import com.bravarex.chat.contact.ContactViewModel

/**
 * [ContactViewModel.getUser] 中查询企业用户信息.
 */
internal suspend fun ContactUserInfoCoroutine(
    viewModel: ContactViewModel,
    address: String
) {

    // When oaApi.value is null, the safe call makes null the stored value.
    viewModel.teamUser.value.value =
        viewModel.oaApi.value?.fetchUser(address)

}

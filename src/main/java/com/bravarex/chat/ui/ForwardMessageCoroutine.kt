/*
 * Shows loading, fetches user info for the address, checks whether messages may be sent, then
 * hides loading.
 */
package com.bravarex.chat.ui

/**
 * 转发消息
 */
suspend fun ForwardMessageCoroutine(model: ForwardSelectFragment.ForwardSelectViewModel, address: String) {
    model.showLoading(true)
    val user = model.contactManager.getUserInfo(address, true)
    model.checkSendPermission(user)
    model.hideLoading()
}

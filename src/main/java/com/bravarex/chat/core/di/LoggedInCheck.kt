/*
 * Answers login state from AppSettings; a null current value counts as logged out.
 */
package com.bravarex.chat.core.di

import settings.AppSettings

/**
 * 用来判断是否处于登录状态的类
 */
internal class LoggedInCheck(private val delegate: AppSettings) : () -> Boolean {
    override fun invoke(): Boolean = delegate.current.value?.isLogin() ?: false
}

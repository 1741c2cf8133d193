/*
 * ARouter provider contract through which a business module is preloaded, initialized and
 * versioned.
 */
package com.bravarex.chat.router.biz

import com.alibaba.android.arouter.facade.template.IProvider

interface BizService : IProvider {
    /**
     * 预加载业务模块
     */
    fun preload()

    /**
     * 初始化业务模块
     */
    fun init()

    /**
     * 业务版本
     */
    fun getVersionCode(): Int
}

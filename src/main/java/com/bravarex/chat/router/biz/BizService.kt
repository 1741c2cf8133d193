package com.bravarex.chat.router.biz

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * An ARouter IProvider, so callers fetch it through the router instead of constructing it.
 */
interface BizService : IProvider {
    /**
     * 初始化业务模块
     */
    fun init()

    /**
     * 业务模块开始启动
     */
    fun start()

    /**
     * 业务版本
     */
    fun getVersion(): Int
}

/*
 * Declares the company module's contract: suspend calls that fetch a user by a nullable id and
 * that fetch configuration, plus Context-based setup, page opening, session handling and URL
 * building from a string map.
 */
package company

import android.content.Context

interface CompanyService {

    /**
     * 异步获取用户信息
     */
    suspend  fun fetchUser(id: String?): CompanyUser?

    /**
     * 获取配置并存储
     */
    suspend  fun fetchConfig()

    /**
     * 配置初始化
     */
    fun initialize(context: Context)


    /**
     * 打开页面
     */
    fun start(context: Context)

    /**
     * 通行证重置
     */
    fun reset()

    /**
     * 通行证登录
     */
    fun setupWithParams(context: Context, params: Map<String, String>)

    /**
     * 通行证退出
     */
    fun clearSession(context: Context)
    /**
     * 构建查看点赞列表的webUrl
     */
    fun buildUrl(params: Map<String, String>): String
}

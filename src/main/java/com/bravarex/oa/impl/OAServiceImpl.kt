/*
 * Routes OA team features into the /oa/web page and loads company users through the repository.
 * Navigation methods build team URLs under OAUrls.baseUrl, while the suspend methods run at once
 * when AppConfigHolder is ready and otherwise through awaitReady. A successful lookup can cache
 * data in the database and refresh the session's company user and domain URLs.
 */
package com.bravarex.oa.impl

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import app.message2.DomainConfig
import h6.OAUrls
import oa.impl.OARepository
import company.CompanyService
import company.CompanyUser
import settings.AppSettings
import prefs.DatabaseProvider
import prefs.SystemAccounts
import prefs.withDatabase
import app.address.MiscUtils
import com.alibaba.android.arouter.launcher.ARouter
import config.AppConfigHolder
import result.Result

@Route(path = "/oa/service")
class OAServiceImpl : CompanyService, IProvider {

    /**
     * Resolved from Koin on first access without lazy locking; it serves every company lookup
     * below.
     */
    private val userRepository: OARepository by MiscUtils.getKoin().inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Session state holding the current company user and the address that getCompanyUserInner
     * compares against.
     */
    private val sessionHolder: AppSettings by MiscUtils.getKoin().inject(mode = LazyThreadSafetyMode.NONE)

    override fun buildUrl(params: Map<String, String>): String {
        // Absent keys become empty values, except excludeSelf, which defaults to "true"; e.g. only
        // action=pick gives ?action=pick&excludeSelf=true&type=&gid=.
        return Uri.parse("${OAUrls.baseUrl}/team/selector").buildUpon()
            .appendQueryParameter("action", params["action"] ?: "")
            .appendQueryParameter("excludeSelf", params["excludeSelf"] ?: "true")
            .appendQueryParameter("type", params["type"] ?: "")
            .appendQueryParameter("gid", params["gid"] ?: "")
            .build()
            .toString()
    }

    override fun setupWithParams(context: Context, params: Map<String, String>) {
        val companyId = params["id"]
        val server = params["server"]
        val inviterId = params["inviterId"]

        // A missing id, server or inviterId is sent as an empty query value rather than omitted.
        val uri = Uri.parse("${OAUrls.baseUrl}/team/join-team").buildUpon()
            .appendQueryParameter("entId", companyId ?: "")
            .appendQueryParameter("server", server ?: "")
            .appendQueryParameter("inviterId", inviterId ?: "")
            .build()

        ARouter.getInstance().build("/oa/web")
            .withString("url", uri.toString())
            .navigation(context)
    }

    override fun initialize(context: Context) {
        ARouter.getInstance().build("/oa/web")
            .withString("url", "${OAUrls.baseUrl}/team/team-frame")
            .withTransition(0, 0)
            .navigation(context)
    }

    override fun start(context: Context) {
        ARouter.getInstance().build("/oa/web")
            .withString("url", "${OAUrls.baseUrl}/team/team-management")
            .withTransition(0, 0)
            .navigation(context)
    }

    /**
     * Navigates without a context, unlike the other entry points.
     */
    override fun reset() {
        ARouter.getInstance().build("/oa/web")
            .withString("url", "${OAUrls.baseUrl}/team/create-team")
            .navigation()
    }

    /**
     * Opens the web home page; the passed context is not handed to navigation.
     */
    override fun clearSession(context: Context) {
        ARouter.getInstance().build("/oa/web")
            .withString("url", OAUrls.webHome)
            .withTransition(0, 0)
            .navigation(null)
    }

    override suspend fun fetchConfig() {
        // Does nothing when the session has no company user or company.
        val func: suspend () -> Unit = {
            sessionHolder.companyUser.value?.company?.also {
                userRepository.getCompanyUsers(it.id, it.rootDepId, false)
            }
        }
        // Run right away when the config is ready, otherwise once it becomes ready.
        if (AppConfigHolder.ready.get()) {
            func()
        } else {
            AppConfigHolder.awaitReady { func() }
        }
    }

    override suspend fun fetchUser(address: String?): CompanyUser? {
        return if (AppConfigHolder.ready.get()) {
            getCompanyUserInner(address)
        } else {
            AppConfigHolder.awaitReady { getCompanyUserInner(address) }
        }
    }

    private suspend fun getCompanyUserInner(address: String?): CompanyUser? {
        // Returns null unless the value-4 bit of flags is set; e.g. flags 6 continues, flags 3
        // stops.
        if (AppConfigHolder.flags and 4 == 0) {
            return null
        }
        // A failed or empty address lookup ends here with null, before company info is requested.
        val companyUser = userRepository.getCompanyByAddress(address).dataOrNull() ?: return null
        return userRepository.getCompanyInfo(companyUser.entId).let { result ->
            if (result is Result.Success) {
                // Only activated users, with their company, are cached in the database.
                if (companyUser.isActivated) {
                    withDatabase(DatabaseProvider.getDatabase()) {
                        DatabaseProvider.getDatabase().companyUserDao()
                            .insert(companyUser)
                        DatabaseProvider.getDatabase().companyDao().insert(result.data())
                    }
                }
                // Session-wide changes apply only for the current user, meaning a null address or
                // the session's own address.
                if (address == null || address == sessionHolder.address) {
                    DomainConfig.updateContractUrl(result.data().nodeServer)
                    DomainConfig.updateChatUrl(result.data().imServer)
                    sessionHolder.companyUser.postValue(companyUser)
                }
                // data() cannot throw here because result is already known to be Success.
                companyUser.company = result.data()
                companyUser
            } else {
                null
            }
        }
    }

    /**
     * Provider hook left empty; dependencies load lazily on first use.
     */
    override fun init(context: Context) {
    }
}

/*
 * Keeps the base URLs of named service domains in step across three places: the persisted values
 * in SystemAccounts, in-memory fields for the contract and chat domains, and RetrofitUrlManager's
 * domain table under keys such as "CONTRACT" and "CHAT". Each setter rewrites the persisted value
 * only when it differs, then registers the URL with the manager. Any InvalidUrlException is
 * swallowed, so callers get no error signal.
 */
package app.message2

import app.address.MiscUtils
import me.jessyan.retrofiturlmanager.InvalidUrlException
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import prefs.SystemAccounts

object DomainConfig {
    var contractUrl: String = ""
    var chatUrl: String = ""
    /**
     * Resolved from Koin with get() when the object is first touched, so Koin must already be
     * started by then.
     */
    private val domainManager:RetrofitUrlManager= MiscUtils.getKoin().get()

    fun updateContractUrl(url: String) {
        try {
            // Skipping an equal value avoids a needless write to storage; the in-memory field and
            // domain registration still run every time.
            if (SystemAccounts.contractUrl != url) {
                SystemAccounts.contractUrl = url
            }
            contractUrl = url
            // The persisted and in-memory values are already set before this call, so they stay
            // changed even if putDomain throws.
            domainManager.putDomain("CONTRACT", contractUrl)
        } catch (e: InvalidUrlException) {
        }
    }

    fun updateChatUrl(url: String) {
        try {
            if (SystemAccounts.chatUrl != url) {
                SystemAccounts.chatUrl = url
            }
            chatUrl = url
            domainManager.putDomain("CHAT", chatUrl)
        } catch (e: InvalidUrlException) {
        }
    }

    /**
     * Unlike contract and chat, the OA, shop, wallet and centralized URLs are not kept in memory
     * here, only persisted and registered.
     */
    fun setOaUrl(url: String) {
        try {
            if (SystemAccounts.oaUrl != url) {
                SystemAccounts.oaUrl = url
            }
            domainManager.putDomain("OA", url)
        } catch (e: InvalidUrlException) {
        }
    }

    fun setShopUrl(url: String) {
        try {
            if (SystemAccounts.shopUrl != url) {
                SystemAccounts.shopUrl = url
            }
            domainManager.putDomain("SHOP", url)
        } catch (e: InvalidUrlException) {
        }
    }

    fun setWalletUrl(url: String) {
        try {
            if (SystemAccounts.walletUrl != url) {
                SystemAccounts.walletUrl = url
            }
            domainManager.putDomain("WALLET", url)
        } catch (e: InvalidUrlException) {
        }
    }

    fun setCentralizedUrl(url: String) {
        try {
            if (SystemAccounts.centralizedUrl != url) {
                SystemAccounts.centralizedUrl = url
            }
            domainManager.putDomain("CENTRALIZED", url)
        } catch (e: InvalidUrlException) {
        }
    }

    val hasDomains: Boolean
        get() {
            // For example, a set contract URL with an empty chat URL gives false.
            return contractUrl.isNotEmpty() && chatUrl.isNotEmpty()
        }

}

/*
 * Implements the app's main service: a guarded version check, a relay for
 * login-from-another-device events, and home-screen and chat shortcut management. init must run
 * before any shortcut method, because those read the context that init stores. A version check
 * runs through a liveData builder tied to the calling activity, and its result is handed to a
 * ChatEventObserver.
 */
package com.bravarex.chat.di

import android.content.Context
import android.content.Intent
import androidx.core.app.Person
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.liveData
import app.net.ApiResult
import bus.LiveDataBus
import bus.LoginEvents
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.router.main.MainService
import com.bravarex.chat.ui.QRCodeActivity
import com.bravarex.chat.ui.QRScanActivity
import device.DeviceLoginInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.address.MiscUtils
import app.chat.mute.ChatEventObserver
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import settings.AppSettings
import app.chat.media.ShortcutHelper
import app.ui.ext.getVersionCode
import util.retry
import version.VersionInfo

/**
 * ARouter registers this provider under the path /main/service.
 */
@Route(path = "/main/service")
class MainServiceImpl : MainService {

    interface VersionApi {

        /**
         * The body is the form map built in checkUpdate, sent along with the Domain-Name header.
         */
        @POST("/app/version/check")
        @Headers("Domain-Name: CENTRALIZED")
        suspend fun checkVersion(
            @Body formData: Map<String, @JvmSuppressWildcards Any>
        ): ApiResult<VersionInfo>
    }

    private lateinit var mContext: Context
    /**
     * Created when the instance is constructed, so Koin must already provide a Retrofit by then.
     */
    private val versionApi: VersionApi =
        MiscUtils.getKoin().get<Retrofit>().create(VersionApi::class.java)
    private val lazyRepository by lazy(LazyThreadSafetyMode.NONE) {
        MiscUtils.getKoin().get<AppSettings>()
    }

    private var hasInitialized = false
    /**
     * While true, checkUpdate returns at once, so a second call cannot start an overlapping check.
     */
    @JvmField
    var checkingUpdate = false

    @JvmField
    var updateDialogShown = false

    /**
     * The request only starts once the activity's lifecycle is active, because liveData runs its
     * block while observed. The retried result is emitted once and passed to the observer along
     * with this service and the callback.
     */
    override fun checkUpdate(activity: FragmentActivity, callback: (Boolean, String) -> Unit) {
        if (checkingUpdate) {
            return
        }
        checkingUpdate = true
        liveData {
            emit(retry {
                // The installed version code is sent under the key "versionCode".
                val versionCode = getVersionCode(activity)
                val params: Map<String, Any> = mapOf("versionCode" to versionCode)
                versionApi.checkVersion(params)
            })
        }.observe(activity, ChatEventObserver(activity, this, callback))
    }

    /**
     * Only device types 0 and 1 raise the event, and all other types are ignored. The switch to
     * the main dispatcher is needed because LiveData.setValue must be called on the main thread.
     */
    override suspend fun onOtherEndPointLogin(deviceName: String, datetime: Long, deviceType: Int) {
        withContext(Dispatchers.Main) {
            if (deviceType == 0 || deviceType == 1) {
                LiveDataBus.get(LoginEvents::class.java).otherLogin().setValue(DeviceLoginInfo(deviceName, datetime))
            }
        }
    }

    override fun clearShortcuts() {
        // Throws if init has not set mContext yet.
        ShortcutManagerCompat.removeAllDynamicShortcuts(mContext)
    }

    override fun init(context: Context?) {
        // A null context throws here rather than failing later in a shortcut call.
        this.mContext = context!!
    }

    /**
     * Adds two shortcuts with fixed ids, one for the QR code page and one for the scanner, reusing
     * the same local variables for both.
     */
    override fun addHomeShortcuts() {
        // 创建跳转到"二维码"动态快捷方式
        var id = "/main/qr_code"
        var longLabel = mContext.getString(R.string.chat_title_my_qr_code)
        var icon = IconCompat.createWithResource(mContext, R.drawable.icon_home_qr)
        var intent = Intent(mContext, QRCodeActivity::class.java).apply {
            action = Intent.ACTION_VIEW
        }
        ShortcutHelper.createDynamicShortcut(mContext, id, longLabel, icon = icon, intent = intent)

        // 创建跳转到"扫一扫"动态快捷方式
        id = "/main/qr_scan"
        longLabel = mContext.getString(R.string.chat_home_action_scan)
        icon = IconCompat.createWithResource(mContext, R.drawable.icon_home_scan)
        intent = Intent(mContext, QRScanActivity::class.java).apply {
            action = Intent.ACTION_VIEW
        }
        ShortcutHelper.createDynamicShortcut(mContext, id, longLabel, icon = icon, intent = intent)
    }

    override fun addChatShortcut(
        address: String,
        channelType: Int,
        name: String,
        icon: IconCompat?
    ): String {
        // The icon may be null, and the same icon is also set on the shortcut.
        val person = Person.Builder()
            .setIcon(icon)
            .setName(name)
            .build()

        // 创建动态快捷方式
        val intentShortcut =
            Intent(mContext, ChatActivity::class.java).apply {
                putExtra("channelType", channelType)
                putExtra("address", address)
                putExtra("name", name)
                action = Intent.ACTION_VIEW
            }

        // The chat address is used as the shortcut id, so calling this again for the same address
        // updates that shortcut instead of adding another. The long label is left empty.
        val dynamicShortcut = ShortcutInfoCompat.Builder(mContext, address)
            .setShortLabel(name)
            .setLongLabel("")
            .setIcon(icon)
            .setIntent(intentShortcut)
            .setPersons(arrayOf(person))
            .build()

        ShortcutManagerCompat.addDynamicShortcuts(mContext, listOf(dynamicShortcut))

        // Returns the address, which is also the shortcut id.
        return address
    }
}

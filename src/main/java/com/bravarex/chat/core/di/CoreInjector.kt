package com.bravarex.chat.core.di

import retrofit2.Retrofit
import android.content.Context
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.message2.DomainConfig
import app.ui.ext.buildHttpClient
import app.ui.ext.buildRetrofit
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.Gson
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import provider.ModuleProvider
import settings.AppSettings
import settings.PreferencesAppSettings

/**
 * 核心模块注入器: the network stack every module's services are made from, and the logged-in account
 * (AppSettings). Each request names its host by a Domain-Name header, which RetrofitUrlManager points at
 * the URL stored in DomainConfig.
 */
@Route(path = "/core/injector")
class CoreInjector : ModuleProvider, IProvider {
    override fun provideModule(): Module = module {
        // The account's address, once Koin is up: logging out (empty) closes its chat database and clears
        // its chat settings (SessionResetObserver.databaseReset, sessionReset); logging in makes them anew.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val koin = org.koin.core.context.GlobalContext.get()
            koin.get<AppSettings>().current.map { it?.address.orEmpty() }.distinctUntilChanged().run {
                observeForever(app.account.task.SessionResetObserver.databaseReset)
                observeForever(app.account.task.SessionResetObserver.sessionReset)
                observeForever { if (it.isNotEmpty()) app.session.data.ChatSettings.instance = app.session.data.ChatSettings(koin.get()).apply { account = it; loggedIn = true } }
            }
        }
        single { RetrofitUrlManager() }
        single { Gson() }
        single { buildHttpClient(get(), null, null, app.net.SignatureInterceptor { get() }) }
        single { buildRetrofit(get(), get(), DomainConfig.chatUrl.ifEmpty { "http://localhost/" }) }
        // The contract's Chain33 node (the CONTRACT host), for its JSON-RPC calls.
        single(contractQualifier) { buildRetrofit(get(), get(), DomainConfig.contractUrl.ifEmpty { "http://localhost/" }) }
        // The logged-in account, one for the app.
        single<AppSettings> { PreferencesAppSettings(androidContext(), get()) }
        // The logged-in account's chat database, opened anew for each get: prefs.DatabaseProvider keeps one.
        factory(definition = CoreDatabaseProvider)
        // The accounts kept on this device.
        single(definition = LocalStoreProvider)
        // Confirmations of sent frames go to MessageSubscription; the account's chat server connections hand
        // the frames they receive to the receive pipeline (ProtocolProcessor).
        single<app.bundle.callback.ResultCallback>(org.koin.core.qualifier.named("ConfirmCallback")) { app.message2.MessageSubscription }
        single(definition = ConfirmLiveDataProvider)
        single {
            app.processor.ProtocolProcessor(
                listOf(app.processor.FilterProcessor(get()), app.processor.DatabaseProcessor(androidContext(), get())),
                listOf(app.processor.GroupSignalProcessor(get(), get(), get()), app.processor.RTCSignalProcessor()),
            )
        }
        // Sending: over the connection (SocketSender) or by HTTP (HttpSender), as MessageSender picks.
        single(definition = SyncManagerProvider)
        single(definition = AccountManagerProvider)
        single(definition = ContextManagerProvider)
        // Contacts and groups: the chat server's group calls (GroupRepository, over a TransactionApi), the
        // contract's user records and server lists (ContractRepository, over a GroupApi), and ContactManager,
        // the app's cache of users and groups over both.
        single(definition = ChatManagerProvider)
        single(definition = ChatRepositoryProvider)
        single<app.transaction.source.GroupApi>(definition = ContractProvider)
        single<app.transaction.source.TransactionApi>(definition = GroupServiceProvider)
        single(definition = ChainServiceProvider)
        // The account's own user record (nickname, avatar, server groups) on the contract.
        single { com.bravarex.chat.core.session.data.UserRepository(get(), get()) }
        single<user.UserDataSource> { app.session.data.NetUserDataSource(get<Retrofit>(contractQualifier).create(app.remote.contract.ContractApi::class.java), get()) }
        single { contact.MemoryCache() }
        single { contact.ContactManager(get(), get(), get(), get()) }
        // Local search: friends, groups and chat logs from the account's database.
        single<app.transaction.source.TransactionListApi> { app.transaction.source.LocalSearchDataSource() }
        single(definition = PairRepositoryProvider)
        // The backup service (the CENTRALIZED host): codes, bound phone/email, the encrypted words.
        single<app.transaction.source.WalletApi>(definition = BackupServiceProvider)
        single(definition = AppRepositoryProvider)
        // The chat screen's: the chat server's message calls.
        single(definition = MessageServiceProvider)
        // Calls: the chat server's call requests.
        single(definition = RtcServiceProvider)
    }

    override fun init(context: Context?) {}

    companion object {
        val contractQualifier = org.koin.core.qualifier.named("contract")
    }
}

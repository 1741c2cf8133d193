package com.bravarex.chat.wallet.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.chat.wallet.ui.coins.CoinViewModel
import com.bravarex.wallet.sdk.MnemonicManager
import com.bravarex.wallet.sdk.net.walletQualifier
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import provider.ModuleProvider
import repository.WalletRepository
import settings.AppSettings

/** The wallet module's injector: its repositories and view model; the SDK reads the account's words through AppSettings. */
@Route(path = "/wallet/injector")
class WalletInjector : ModuleProvider, IProvider {
    /** What the wallet keeps of the account, in AppSettings: its words, in plain until it has a password, then under it. */
    object WalletPreferences {
        private val settings get() = GlobalContext.get().get<AppSettings>()

        fun hasPassword() = settings.getString(AppSettings.DEFAULT_MNEMONIC_KEY) == null

        val passwordHash get() = settings.getString("password_hash").orEmpty()

        fun getMnemonic(password: String) = settings.getMnemonic(password)

        /** Keeps [mnemonic] under [password]; gives the words as kept (null when there is no account). */
        fun saveMnemonic(password: String, mnemonic: String): String? {
            settings.updatePassword(mnemonic, password)
            return settings.getMnemonic(password)
        }
    }

    /** WalletStoreAdapter's way to the wallet's preferences. */
    val component get() = this

    fun walletPreferences() = WalletPreferences

    override fun init(context: Context?) {
        MnemonicManager.store = app.wallet.adapter.WalletStoreAdapter(this)
    }

    override fun provideModule() = module {
        single { WalletRepository(app.wallet.data.NetWalletDataSource(get(), get(), get(), object : extra.ExtraSource {})) }
        single(walletQualifier) { com.bravarex.wallet.sdk.repo.WalletRepository() }
        single(walletQualifier) { com.bravarex.wallet.sdk.repo.OutRepository(get<retrofit2.Retrofit>().create(com.bravarex.wallet.sdk.api.Apis::class.java)) }
        viewModel { WalletViewModel(get(), get(), get(), get(), get()) }
        viewModel { CoinViewModel(get()) }
    }
}

package com.bravarex.chat.wallet.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.chat.wallet.ui.coins.CoinViewModel
import com.bravarex.wallet.sdk.MnemonicManager
import com.bravarex.wallet.sdk.MnemonicStore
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
    private object AccountWords : MnemonicStore {
        private val settings get() = GlobalContext.get().get<AppSettings>()

        override fun hasPassword() = settings.getString(AppSettings.DEFAULT_MNEMONIC_KEY) == null

        override suspend fun checkPassword(password: String) = settings.loginInfo.checkPassword(password)

        override suspend fun getMnemonicWords(password: String) = settings.getMnemonic(password)

        override suspend fun saveMnemonicWords(password: String, mnemonicWords: String): Boolean {
            settings.updatePassword(mnemonicWords, password)
            return true
        }
    }

    override fun init(context: Context?) {
        MnemonicManager.store = AccountWords
    }

    override fun provideModule() = module {
        single { WalletRepository(app.wallet.data.NetWalletDataSource(get(), get(), get(), object : extra.ExtraSource {})) }
        single(walletQualifier) { com.bravarex.wallet.sdk.repo.WalletRepository() }
        viewModel { WalletViewModel(get(), get(), get(), get(), get()) }
        viewModel { CoinViewModel(get()) }
    }
}

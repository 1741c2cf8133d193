/*
 * Builds the Koin dependency module for the chat screens and is exposed to ARouter as a provider
 * under a route path. Calling provideModule runs the module DSL at once, so process-wide setup
 * runs first: refresh-layout defaults, the QR scan handler, a background message subscription and
 * the video player factory. Each call repeats that setup and starts another subscription
 * coroutine. After the setup it declares one AppContext singleton and a list of view models, each
 * built by a separate factory definition run in the resolving Koin scope.
 */
package com.bravarex.chat.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.bravarex.chat.account.BusinessViewModel
import com.bravarex.chat.account.ImportLocalAccountViewModel
import com.bravarex.chat.contact.AddFriendViewModel
import com.bravarex.chat.contact.ContactListViewModel
import com.bravarex.chat.contact.ContactViewModel
import com.bravarex.chat.conversation.ChatViewModel
import com.bravarex.chat.conversation.SessionViewModel
import com.bravarex.chat.group.GroupViewModel
import com.bravarex.chat.login.words.ImportAccountViewModel
import com.bravarex.chat.media.SearchFileViewModel
import com.bravarex.chat.search.SearchLocalViewModel
import com.bravarex.chat.ui.ContactCardSelectFragment
import com.bravarex.chat.ui.ForwardSelectFragment
import com.bravarex.chat.ui.TransferSelectFragment
import com.bravarex.chat.vm.AccountViewModel
import com.bravarex.chat.vm.BackupViewModel
import com.bravarex.chat.vm.ChatFileViewModel
import com.bravarex.chat.vm.ChooseServerViewModel
import com.bravarex.chat.vm.EditInfoViewModel
import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.bravarex.chat.vm.QRCodeViewModel
import com.bravarex.chat.vm.SearchUserViewModel
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.bravarex.chat.vm.ServerManageViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import coroutine.IoDispatcher
import inject.ScanHandler
import inject.SubscribeMessageCoroutine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import qrcode.QrScanner
import app.AppContext
import provider.ModuleProvider
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * ARouter finds this provider by this path, so the path has to match wherever it is looked up.
 */
@Route(path = "/main/injector")
class MainInjector : IProvider, ModuleProvider {

    /**
     * The block runs eagerly inside module(), not when a dependency is first resolved.
     */
    override fun provideModule(): Module = module {
        // The creators are static defaults read when a SmartRefreshLayout is built, so layouts
        // created before this call do not get them; the layout argument is ignored.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        QrScanner.registerHandler(ScanHandler())
        // The `this` handed to subscribeMessage is the launched coroutine's own scope, so work it
        // starts there becomes a child of this job on IoDispatcher.scope.
        IoDispatcher.scope.launch { SubscribeMessageCoroutine().subscribeMessage(this) }
        // Global player config: players created after this call use the Ijk factory.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .build()
        )
        // A single definition gives one AppContext per Koin container, built on first request.
        single<AppContext> { AppContext() }
        // The factory object is passed as the definition itself, so Koin calls it directly with
        // the scope and the caller's parameters.
        viewModel(definition = ImportAccountViewModelFactory)
        // Inside the lambda `this` is the resolving Scope; create then runs the factory with empty
        // parameters by default.
        viewModel<ChooseServerViewModel> { ChooseServerViewModelFactory.create(this) }
        viewModel<ServerManageViewModel> { ServerManageViewModelFactory.create(this) }
        viewModel<EditInfoViewModel> { EditInfoViewModelFactory.create(this) }
        viewModel<SecuritySettingViewModel> { SecuritySettingViewModelFactory.create(this) }
        viewModel<EncryptPasswordViewModel> { EncryptPasswordViewModelFactory.create(this) }
        viewModel<ChatViewModel> { ChatViewModelFactory.create(this) }
        viewModel<ContactViewModel> { ContactViewModelFactory.create(this) }
        viewModel<ContactListViewModel> { ContactListViewModelFactory.create(this) }
        viewModel<SessionViewModel> { SessionViewModelFactory.create(this) }
        viewModel<SearchUserViewModel> { SearchUserViewModelFactory.create(this) }
        viewModel<QRCodeViewModel> { QRCodeViewModelFactory.create(this) }
        viewModel<BackupViewModel> { BackupViewModelFactory.create(this) }
        viewModel<AccountViewModel> { AccountViewModelFactory.create(this) }
        viewModel<ChatFileViewModel> { ChatFileViewModelFactory.create(this) }
        viewModel<SearchLocalViewModel> { SearchLocalViewModelFactory.create(this) }
        viewModel<SearchFileViewModel> { SearchFileViewModelFactory.create(this) }
        viewModel<GroupViewModel> { GroupViewModelFactory.create(this) }
        viewModel<ForwardSelectFragment.ForwardSelectViewModel> { ForwardSelectViewModelFactory.create(this) }
        viewModel<TransferSelectFragment.TransferViewModel> { TransferViewModelFactory.create(this) }
        // `it` forwards the caller's DefinitionParameters, so this view model receives whatever
        // values the caller passes when requesting it, unlike the entries that use empty
        // parameters.
        viewModel<ContactCardSelectFragment.ContactCardViewModel> { ContactCardViewModelFactory.create(this, it) }
        viewModel<BusinessViewModel> { BusinessViewModelFactory.create(this) }
        viewModel<AddFriendViewModel> { AddFriendViewModelFactory.create(this) }
        viewModel<ImportLocalAccountViewModel> { ImportLocalAccountViewModelFactory.create(this) }
    }

    /**
     * ARouter calls this once when it creates the provider; all setup happens in provideModule
     * instead.
     */
    override fun init(context: Context) {}
}

/** A factory's definition run in [scope] with the caller's [parameters] (MainInjector's `XFactory.create(this)`). */
internal fun <T> Definition<T>.create(
    scope: org.koin.core.scope.Scope,
    parameters: org.koin.core.parameter.DefinitionParameters = org.koin.core.parameter.emptyParametersHolder()
): T = invoke(scope, parameters)

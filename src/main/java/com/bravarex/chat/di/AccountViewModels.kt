package com.bravarex.chat.di

import com.bravarex.chat.login.words.ImportAccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import kotlinx.coroutines.launch

/**
 * The view models of the account screens (choose login, create and back up words, import), as
 * MainInjector ("/main/injector", the provider of every view model of the app) declares them. App
 * loads this module until MainInjector is in the build; MainInjector then takes these lines back
 * and this file and App's load of it go. A new module for each start, as the injectors make theirs:
 * Koin loads a module once.
 */
fun accountViewModels() = module {
    viewModel(definition = ImportAccountViewModelFactory)
    viewModel(definition = SessionViewModelFactory)
    viewModel(definition = ChatViewModelFactory)
    viewModel(definition = ChooseServerViewModelFactory)
    viewModel(definition = ServerManageViewModelFactory)
    viewModel(definition = SecuritySettingViewModelFactory)
    viewModel(definition = ContactViewModelFactory)
    viewModel(definition = ContactListViewModelFactory)
    viewModel(definition = AddFriendViewModelFactory)
    viewModel(definition = AccountViewModelFactory)
    viewModel(definition = BusinessViewModelFactory)
    viewModel(definition = QRCodeViewModelFactory)
    viewModel(definition = EditInfoViewModelFactory)
    viewModel(definition = EncryptPasswordViewModelFactory)
    viewModel(definition = GroupViewModelFactory)
    viewModel(definition = SearchLocalViewModelFactory)
    viewModel(definition = BackupViewModelFactory)
    viewModel(definition = SearchUserViewModelFactory)
    viewModel(definition = SearchFileViewModelFactory)
    viewModel(definition = ImportLocalAccountViewModelFactory)
    viewModel(definition = ChatFileViewModelFactory)
    viewModel(definition = ForwardSelectViewModelFactory)
    viewModel(definition = TransferViewModelFactory)
    viewModel(definition = ContactCardViewModelFactory)
    qrcode.QrScanner.registerHandler(inject.ScanHandler()) // MainInjector's line, until it compiles
    coroutine.IoDispatcher.scope.launch { inject.SubscribeMessageCoroutine().subscribeMessage(this) } // MainInjector's too
}

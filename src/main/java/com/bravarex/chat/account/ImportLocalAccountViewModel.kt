package com.bravarex.chat.account

import androidx.lifecycle.MutableLiveData
import app.account.task.ImportAccountListRequest
import app.account.task.ImportAccountRequest
import app.repository.ForwardingDataSource
import com.seltavex.architecture.mvvm.LoadingViewModel
import entity.AccountInfo
import request.launch
import settings.AppSettings
import settings.SettingsManager

/** Imports an account kept on this device (/main/import_local_account) into the logged-in one. */
class ImportLocalAccountViewModel(
    val repository: ForwardingDataSource,
    val manager: SettingsManager,
    val delegate: AppSettings,
) : LoadingViewModel() {
    /** The accounts that can be imported. */
    val stateLiveData by lazy { MutableLiveData<List<AccountInfo>>() }

    /** The owner's proof: (phone or email or address, 1 phone / 2 email / 0 words, the account to import). */
    val resultLiveData by lazy { MutableLiveData<Triple<String?, Int?, String?>>() }

    /** Told when an import is done. */
    val messageLiveData by lazy { MutableLiveData<Unit>() }

    fun getAccountList() = launch(ImportAccountListRequest(this))

    fun importLocalAccount(account: String, type: Int, hash: String) = launch(ImportAccountRequest(this, account, type, hash))
}

/*
 * Looks up an account and acts on whether it exists. A cold flow fetches assets or balances and
 * emits the Result. An adapter flow turns that Result into its "exists" Boolean. Upstream errors
 * go to the error handler. Each Boolean reaches a collector that starts the backup login or, when
 * the account is missing, shows a prompt or launches mnemonic creation. Loading is shown when the
 * fetch starts and hidden on both the error path and the collect path.
 */
package app.chat.vm

import com.bravarex.chat.vm.BackupViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import result.Result

class VerifyCompanyUserAction(
    private val model: BackupViewModel,
    private val loginType: Int,
    private val account: String,
    private val code: String,
) {
    /**
     * Nothing is fetched until collect runs, so run suspends until the whole chain has finished.
     */
    suspend fun run() = VerifyCompanyUserFlow(
        flow {
            VerifyAccountFetchAction(model, loginType, account).run(this)
        }
    ).catch {
        VerifyCompanyUserErrorHandler(model).handle(it)
    }.collect {
        VerifyCompanyUserCollector(model, account, code, loginType).emit(it)
    }

    class VerifyAccountFetchAction(
        private val model: BackupViewModel,
        private val loginType: Int,
        private val account: String,
    ) {
        suspend fun run(collector: FlowCollector<Result<Map<String, *>>>) {
            model.showLoading(true)
            // A loginType of 1 queries balances; every other value, including 2, queries assets.
            val result = if (loginType != 1) {
                model.dataSource.getAssets(account)
            } else {
                model.dataSource.getBalances(account)
            }

            collector.emit(result)
        }
    }

    class VerifyCompanyUserErrorHandler(private val model: BackupViewModel) {
        fun handle(e: Throwable) {
            model.hideLoading()
            // The exception message can be null and is written as it stands.
            model.coroutineScope().value = e.message
        }
    }

    class VerifyCompanyUserCollector(
        private val model: BackupViewModel,
        private val account: String,
        private val code: String,
        private val loginType: Int,
    ) {
        suspend fun emit(ok: Boolean) {
            if (ok) {
                model.request(request = BackupLoginRequest(loginType, model, account, code))
            } else {
                // For a missing account, loginType 2 gets a fixed prompt and every other type
                // starts mnemonic creation.
                if (loginType == 2) {
                    model.coroutineScope().value = "请用手机号注册，并绑定邮箱后尝试登录"
                } else {
                    // launch returns at once, so hideLoading below runs before mnemonic creation
                    // finishes.
                    model.launch {
                        CreateMnemonicCoroutine(model, account, code, loginType).run()
                    }
                }
            }
            model.hideLoading()
        }
    }

    class VerifyCompanyUserFlow(
        private val source: Flow<Result<Map<String, *>>>,
    ) : Flow<Boolean> {
        /**
         * Each upstream Result passes through a wrapping collector, with no buffering and no work
         * until collect is called.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(VerifyCompanyUserFlowCollector(collector))
        }

        class VerifyCompanyUserFlowCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<Result<Map<String, *>>> {
            // Emits the "exists" flag of a successful lookup, rethrows the error otherwise
            override suspend fun emit(value: Result<Map<String, *>>) {
                // A missing or non-Boolean "exists" entry makes the cast throw, and that exception
                // reaches catch just as a rethrown Failure does; any other Result variant emits
                // nothing.
                when (value) {
                    is Result.Success -> collector.emit(value.value["exists"] as Boolean)
                    is Result.Failure -> throw value.exception
                    else -> {}
                }
            }
        }
    }
}

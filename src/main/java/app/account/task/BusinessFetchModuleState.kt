/*
 * Fetches module state by delegating to the view model's repository data source.
 */
package app.account.task

import com.bravarex.chat.account.BusinessViewModel

suspend fun BusinessViewModel.fetchModuleState() = repository.dataSource.fetchModuleState()

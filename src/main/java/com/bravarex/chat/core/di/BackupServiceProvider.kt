/*
 * Creates BackupService from the default, unqualified Retrofit instance and hands it to a
 * NetBackupDataSource.
 */
package com.bravarex.chat.core.di

import api.BackupService
import backup.source.NetBackupDataSource
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

internal val BackupServiceProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    NetBackupDataSource(scope.get<Retrofit>().create(BackupService::class.java))
}

package datasource

/** The backup data source that takes no dependencies (core.di.EmptyRepositoryProvider). */
class EmptyBackupDataSource

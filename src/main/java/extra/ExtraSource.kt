package extra

/** The extra data source NetWalletDataSource is given; it calls none of its members. */
interface ExtraSource

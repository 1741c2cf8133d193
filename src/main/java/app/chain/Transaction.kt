package app.chain

/** A transaction as the node answers Chain33.QueryTransaction. */
typealias Transaction = app.transaction.source.TransactionSource.QueryResponse

package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.net.rootScope
import com.bravarex.wallet.sdk.net.walletQualifier
import com.bravarex.wallet.sdk.repo.WalletRepository

/**
 * Resolved once from the root scope with the wallet qualifier, then reused.
 */
internal val walletRepository by lazy { rootScope.get<WalletRepository>(walletQualifier) }

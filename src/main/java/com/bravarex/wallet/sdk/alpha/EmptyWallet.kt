package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.db.entity.PWallet

/** The current wallet while none is open. */
class EmptyWallet : BaseWallet(PWallet())

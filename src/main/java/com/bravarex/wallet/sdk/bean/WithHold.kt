package com.bravarex.wallet.sdk.bean

/** What a platform withholds for a coin's transfer fee, as the wallet backend answers it. */
class WithHold

package com.bravarex.chat.core.data.bean

/** The backup service's record of an account: its address and its words, encrypted under the password. */
class BackupMnemonic(
    val address: String = "",
    val mnemonic: String = "",
)

package com.bravarex.wallet.sdk.alpha

import android.content.ContentValues
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.bravarex.wallet.sdk.utils.GoWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

open class BaseWallet {

    suspend fun addCoins(coins: List<Coin>, password: suspend () -> String) {
        // The password is requested at most once and reused for the following coins
        var cachePass = ""
        coins.forEach {
            checkCoin(it) {
                if (cachePass.isNotEmpty()){
                    cachePass
                } else withContext(Dispatchers.Main.immediate) {
                    password().also { cachePass = it }
                }
            }
        }
    }

    suspend fun deleteCoins(coins: List<Coin>) = withContext(Dispatchers.IO) {
        coins.forEach {
            // Rows are kept and only marked with status -1.
            ContentValues().apply {
                put("status", -1)
            }.run {
                updateLocalCoin(this, it.id)
            }
        }
    }

    suspend fun getCoinBalance(coins: List<Coin>) = coroutineScope {
        async {
            val list = arrayListOf<String>()
            coins.forEach {
                list.add("${it.name},${it.platform}")
            }
            walletRepository.getCoinList(list)
        }
        coins.map {
            launch {
                // A failing coin is caught here so it keeps its stored balance and does not cancel
                // the other launches in this coroutineScope, which waits for all of them.
                try {
                    it.balance = GoWallet.handleBalance(it)
                    ContentValues().apply {
                        put("balance", it.balance)
                    }.run {
                        updateLocalCoin(this, it.id)
                    }
                } catch (ignore: Exception) { }
            }
        }
    }

    /**
     * With no stored password, the old one is ignored.
     */
    suspend fun changeWalletPassword(password: String, old: String) =
            if (wallet.password.isNullOrEmpty()) setPassword(password) else changePassword(old, password)

    suspend fun delete() = withContext(Dispatchers.IO) {
        LitePal.delete(PWallet::class.java, wallet.id)
    }
}

/*
 * Creates a new mnemonic wallet and saves its keys. A mnemonic is generated, a master key is
 * derived from it on the IO dispatcher, and the public and private keys at index 0 are stored as
 * hex together with the mnemonic. Loading is hidden on both outcomes, and accountLiveData gets
 * null on failure or the account on success.
 */
package app.chat.vm

import com.bravarex.chat.vm.BackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import hex.HexUtils
import strings.formatMnemonic
import walletapi.Walletapi

internal class AutoCreateMnemonicWalletAction(
    private val viewModel: BackupViewModel,
    private val account: String
) {
    suspend operator fun invoke() {
        viewModel.showLoading(true)
        val strength = 160
        // 助记词
        val mnemonic = (try {
            Walletapi.newMnemonicString(1, strength.toLong())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        })?.formatMnemonic().orEmpty()

        // 钱包
        val masterKey = withContext(Dispatchers.IO) { WalletFromMnemonicCoroutine(mnemonic).run() }
        // 钱包创建失败
        if (masterKey == null) {
            viewModel.hideLoading()
            viewModel.accountLiveData.value = null
            return
        }
        // 公钥
        val masterPublicKey = HexUtils.toHexString(masterKey.newKeyPub(0))
        // 私钥
        val masterPrivateKey = HexUtils.toHexString(masterKey.newKeyPriv(0))
        // 初始化账户信息
        viewModel.saveAccount(
            masterPublicKey,
            masterPrivateKey,
            mnemonic
        )
        viewModel.hideLoading()
        viewModel.accountLiveData.value = account
    }

}

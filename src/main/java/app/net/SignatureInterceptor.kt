package app.net

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response
import settings.AppSettings
import walletapi.Walletapi
import java.security.MessageDigest
import java.util.UUID

/**
 * Signs the logged-in account's requests, so a chat server knows who asks: header "Signature" =
 * base64(signature)#input#address, input = millis*8 random characters, signature = Walletapi.chatSign of
 * SHA-256(input) with the account's key (CoreServiceImpl.getSign's form).
 */
class SignatureInterceptor(private val settings: () -> AppSettings) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val account = settings()
        if (!account.isLogin()) return chain.proceed(chain.request())
        val input = "${System.currentTimeMillis()}*${UUID.randomUUID().toString().takeLast(8)}"
        val digest = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        val signature = Walletapi.chatSign(digest, Walletapi.hexTobyte(account.loginInfo.keyPair.privateKey))
        val header = "${Base64.encodeToString(signature, Base64.NO_WRAP)}#$input#${account.loginInfo.address}"
        return chain.proceed(chain.request().newBuilder().header("Signature", header).build())
    }
}

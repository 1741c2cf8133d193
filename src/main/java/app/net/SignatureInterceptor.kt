package app.net

import com.bravarex.chat.router.core.CoreService
import okhttp3.Interceptor
import okhttp3.Response
import router.route

/**
 * Signs the logged-in account's requests, so a chat server knows who asks: header "Signature" =
 * CoreService.getSign() (base64(signature)#input#address); no header when no account is logged in.
 */
class SignatureInterceptor : Interceptor {
    private val coreService by route<CoreService>("/core/service")

    override fun intercept(chain: Interceptor.Chain): Response {
        val sign = coreService?.getSign().orEmpty()
        if (sign.isEmpty()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Signature", sign).build())
    }
}

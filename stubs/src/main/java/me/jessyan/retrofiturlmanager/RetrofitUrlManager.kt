/*
 * Stand-in for retrofit-url-manager (me.jessyan, not served by any registry): the members the app calls. A
 * request that carries a "Domain-Name: NAME" header is sent to the base URL registered for NAME with putDomain;
 * the header itself is dropped.
 */
package me.jessyan.retrofiturlmanager

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

class InvalidUrlException(url: String) : RuntimeException("You've configured an invalid url : $url")

class RetrofitUrlManager {
    private val domains = ConcurrentHashMap<String, HttpUrl>()

    fun putDomain(domainName: String, domainUrl: String) {
        domains[domainName] = domainUrl.toHttpUrlOrNull() ?: throw InvalidUrlException(domainUrl)
    }

    fun fetchDomain(domainName: String): HttpUrl? = domains[domainName]

    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor(Interceptor { chain ->
        val request = chain.request()
        val name = request.header(DOMAIN_NAME) ?: return@Interceptor chain.proceed(request)
        val base = domains[name] ?: return@Interceptor chain.proceed(request.newBuilder().removeHeader(DOMAIN_NAME).build())
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        chain.proceed(request.newBuilder().removeHeader(DOMAIN_NAME).url(url).build())
    })

    companion object {
        const val DOMAIN_NAME = "Domain-Name"
    }
}

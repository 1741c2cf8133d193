/*
 * When invoked, cancels its Retrofit call and ignores the throwable it receives.
 */
package kf

import retrofit2.Call

class m_2(private val call: Call<*>): Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        call.cancel()
    }
}

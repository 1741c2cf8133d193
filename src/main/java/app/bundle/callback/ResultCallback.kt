/*
 * Callback that receives a CallResult with its string key and a Bundle of extras.
 */
package app.bundle.callback

import android.os.Bundle
import callresult.CallResult

interface ResultCallback {
    fun onResult(key: String, callResult: CallResult, extras: Bundle)
}

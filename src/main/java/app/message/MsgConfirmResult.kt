/*
 * A Serializable record of a message confirmation: identifier, CallResult outcome and optional
 * Bundle extras.
 */
package app.message

import android.os.Bundle
import callresult.CallResult
import java.io.Serializable

data class MsgConfirmResult(val identifier: String, val success: CallResult, val extra: Bundle?) : Serializable

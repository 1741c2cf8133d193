/*
 * Exception that carries an integer state code alongside its optional message.
 */
package chat.error

class StateException(val state: Int, s: String?) : java.lang.Exception(s)

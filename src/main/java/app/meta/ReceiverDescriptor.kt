/*
 * Typed descriptor that tells whether a receiver exists and gives its type.
 */
package app.meta

interface ReceiverDescriptor : TypedDescriptor {

    fun hasReceiver(): Boolean

    fun getReceiverType(): TypedDescriptor?
}

/*
 * The interface for handlers that each take one incoming message of any type, possibly null.
 */
package messaging

interface ReplyHandler {
    fun onMessage(message: Any?)
}

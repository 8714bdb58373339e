/*
 * Turns a reply that arrives on a named channel into a result and hands it to a callback.
 * onMessage picks a path by caseIndex, and all three paths apply the same checks. A list with more
 * than one element becomes a failure built from its first three entries. A list with zero or one
 * element gives success with Unit. Anything else, null included, becomes a channel-error failure
 * that names channelName.
 */
package app.reply

import callback.ResultCallback
import callback.ResultCallbacks
import messaging.ReplyHandler
import results.ReplyResults

class ChannelReplyDispatcher(
    val callback: ResultCallback,
    val channelName: String,
    val caseIndex: Int
): ReplyHandler {

   // A list reply carries an error as [code, message, details]; a shorter list means success.
   override  fun onMessage(message: Any?){
        // 0 and 1 go to the private helpers, and every other value, negative ones included, runs
        // the inline branch.
        when (caseIndex) {
            0 -> {
                replyFromMessage(message)
            }
            1 -> {
                replyFromMessageAlt(message)
            }
            else -> {
                // Null fails this check, so a missing reply reports the channel-error failure.
                if (message is List<*>) {
                    if (message.size > 1) {
                        // The code and message entries must be Strings or the cast throws; details
                        // may be null.
                        val errorCode = message[0] as String
                        val errorMessage = message[1] as String
                        val errorDetails = message[2] as String?

                        ResultCallbacks.deliver(ReplyResults.failure(ChannelError(errorCode, errorMessage, errorDetails)), callback)
                    } else {
                        // Example: both an empty list and a one-element list reach here and report
                        // success.
                        ResultCallbacks.deliverSuccess(Unit, callback)
                    }
                } else {
                    val errorCode = "channel-error"
                    val errorMessage = "Unable to establish connection on channel: '${channelName}'."
                    // Details is an empty string here, not null.
                    ResultCallbacks.deliver(ReplyResults.failure(ChannelError(errorCode, errorMessage, "")), callback)
                }
            }

        }
   }

    /**
     * Handles caseIndex 0 with the same rules as the inline branch.
     */
    private fun replyFromMessage(message: Any?) {
        if (message is List<*>) {
            if (message.size > 1) {
                val errorCode = message[0] as String
                val errorMessage = message[1] as String
                val errorDetails = message[2] as String?

                ResultCallbacks.deliver(ReplyResults.failure(ChannelError(errorCode, errorMessage, errorDetails)), callback)
            } else {
                ResultCallbacks.deliverSuccess(Unit, callback)
            }
        } else {
            val errorCode = "channel-error"
            val errorMessage = "Unable to establish connection on channel: '${channelName}'."
            ResultCallbacks.deliver(ReplyResults.failure(ChannelError(errorCode, errorMessage, "")), callback)
        }
    }

    /**
     * Handles caseIndex 1 with the same rules as the inline branch.
     */
    private fun replyFromMessageAlt(message: Any?) {
        if (message is List<*>) {
            if (message.size > 1) {
                val errorCode = message[0] as String
                val errorMessage = message[1] as String
                val errorDetails = message[2] as String?

                ResultCallbacks.deliver(ReplyResults.failure(ChannelError(errorCode, errorMessage, errorDetails)), callback)
            } else {
                ResultCallbacks.deliverSuccess(Unit, callback)
            }
        } else {
            val errorCode = "channel-error"
            val errorMessage = "Unable to establish connection on channel: '${channelName}'."
            ResultCallbacks.deliver(ReplyResults.failure(ChannelError(errorCode, errorMessage, "")), callback)
        }
    }
}

/*
 * Prints what a dispatcher on case index 0 reports for an empty list, a three-element list and a
 * bare number.
 */
package example

import app.reply.ChannelError
import app.reply.ChannelReplyDispatcher

fun main() {
    // The cast to a nullable ChannelError lets a success print its value instead of throwing.
    val dispatcher = ChannelReplyDispatcher({ result ->
        val error = result.exceptionOrNull() as ChannelError?
        println(if (error == null) "success: ${result.getOrNull()}"
                else "failure: ChannelError(${error.code}, ${error.message}, ${error.details})")
    }, "example.channel", 0)
    dispatcher.onMessage(listOf<Any?>())
    dispatcher.onMessage(listOf("not-found", "No such item", "id 42"))
    dispatcher.onMessage(42)
}

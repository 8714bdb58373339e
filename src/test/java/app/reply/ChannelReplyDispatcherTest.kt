/*
 * Runs the dispatcher with case indices 0 to 2 and checks what the callback gets for three
 * replies: a one-element list, a three-element list and null.
 */
package app.reply

import kotlin.test.Test
import kotlin.test.assertEquals

class ChannelReplyDispatcherTest {
    private fun dispatch(caseIndex: Int, reply: Any?): Result<Unit> {
        var received: Result<Unit>? = null
        ChannelReplyDispatcher({ received = it }, "test.channel", caseIndex).onMessage(reply)
        // Throws if the callback was not called before onMessage returned, which fails the test.
        return received!!
    }

    private fun assertChannelError(expected: List<String?>, result: Result<Unit>) {
        // The cast throws if the result succeeded or holds some other error type.
        val error = result.exceptionOrNull() as ChannelError
        assertEquals(expected, listOf(error.code, error.message, error.details))
    }

    @Test
    fun everyCaseIndexHandsTheCallbackTheReplyOutcome() {
        for (caseIndex in listOf(0, 1, 2)) {
            assertEquals(Result.success(Unit), dispatch(caseIndex, listOf("only")))
            assertChannelError(listOf("code", "message", "details"), dispatch(caseIndex, listOf("code", "message", "details")))
            assertChannelError(
                listOf("channel-error", "Unable to establish connection on channel: 'test.channel'.", ""),
                dispatch(caseIndex, null)
            )
        }
    }
}

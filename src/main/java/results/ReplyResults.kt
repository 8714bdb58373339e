/*
 * Builds a failed Result<Unit> that wraps any Throwable.
 */
package results

object ReplyResults {
    fun failure(error: Throwable): Result<Unit> = Result.failure(error)
}

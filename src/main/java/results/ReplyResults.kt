package results

object ReplyResults {
    fun e(error: Throwable): Result<Unit> = Result.failure(error)
}

/*
 * Helpers that pass a callback either a given Result or a success built from a payload.
 */
package callback

object ResultCallbacks {
    fun deliver(result: Result<Unit>, callback: ResultCallback) = callback(result)
    fun deliverSuccess(payload: Unit, callback: ResultCallback) = callback(Result.success(payload))
}

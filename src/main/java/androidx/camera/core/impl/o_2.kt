package androidx.camera.core.impl

import callback.ResultCallback

object o_2 {
    fun C(result: Result<Unit>, callback: ResultCallback) = callback(result)

    fun D(payload: Unit, callback: ResultCallback) = callback(Result.success(payload))
}

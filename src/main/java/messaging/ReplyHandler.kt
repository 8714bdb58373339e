package messaging

interface ReplyHandler {
    fun onMessage(o: Any?)
}

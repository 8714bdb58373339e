package result

val EmptyReply: Unit = Unit

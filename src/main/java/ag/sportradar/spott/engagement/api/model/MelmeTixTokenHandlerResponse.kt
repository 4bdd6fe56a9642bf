package ag.sportradar.spott.engagement.api.model

/**
 * Answer of `user/melmetix/profile`: the chat SDK token stored for the signed-in user.
 */
data class MelmeTixTokenHandlerResponse(val data: Data) {
    data class Data(val token: String)
}

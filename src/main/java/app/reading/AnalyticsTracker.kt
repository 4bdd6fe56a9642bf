package app.reading

// The poll answers given in this session (AnsweredIdsStore).
interface AnalyticsTracker {
    fun clear()
    fun hasAnswer(answerId: String?): Boolean
    fun addAnswer(answerId: String)
}

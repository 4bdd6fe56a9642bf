/*
 * Keeps answer ids in an in-memory set; adding a duplicate changes nothing, and a null id is never
 * found.
 */
package app.reading

internal class AnsweredIdsStore : AnalyticsTracker {
    private val answeredIds = mutableSetOf<String>()

    override fun clear() {
        answeredIds.clear()
    }

    override fun hasAnswer(answerId: String?): Boolean =
        answeredIds.contains(answerId)

    override fun addAnswer(answerId: String) {
        answeredIds.add(answerId)
    }
}

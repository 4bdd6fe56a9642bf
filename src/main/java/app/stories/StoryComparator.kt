package app.stories

import com.torsano.domain.Story

// Unread stories before read ones; the sort is stable, so each group keeps the server's order.
class StoryComparator : Comparator<Story> {
    override fun compare(a: Story, b: Story): Int = a.isRead().compareTo(b.isRead())
}

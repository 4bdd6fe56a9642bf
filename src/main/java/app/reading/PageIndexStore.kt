package app.reading

// The page each story opens on in the pager (PageIndexCache).
interface PageIndexStore {
    fun getInitialPageIndex(storyId: String): Int
    fun setInitialPageIndex(storyId: String, index: Int)
    fun clear()
}

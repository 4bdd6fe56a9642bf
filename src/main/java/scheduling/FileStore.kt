package scheduling

// Schedules the activity upload job (ActivityJobScheduler).
interface FileStore {
    fun enqueue(append: Boolean)
}

package identity

// An activity queued for the upload job: user activities and tracking-pixel activities.
interface Identifiable {
    val id: Long
}

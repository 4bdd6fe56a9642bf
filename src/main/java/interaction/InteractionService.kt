package interaction

import com.torsano.domain.InteractionSession
import identity.Identifiable

// The story session counters and the activities queued for upload (InteractionRepository).
interface InteractionService {
    fun getSession(): InteractionSession
    fun setSession(session: InteractionSession)
    fun clearSession()
    fun resetSession()
    fun getActivities(): List<Identifiable>
    fun clearActivities()
    fun removeActivities(ids: List<Long>)
    fun addActivity(userActivity: Identifiable)
}

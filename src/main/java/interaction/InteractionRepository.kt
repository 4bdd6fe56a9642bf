/*
 * Implements InteractionService directly on a shared InteractionState, so every holder of the same
 * state object sees each session and activity change immediately.
 */
package interaction

import identity.Identifiable
import com.torsano.domain.InteractionSession

class InteractionRepository(private val interactionRepo: InteractionState) : InteractionService {

    override fun getSession(): InteractionSession = interactionRepo.session

    override fun setSession(session: InteractionSession) {
        interactionRepo.session = session
    }

    override fun clearSession() {
        interactionRepo.session = InteractionSession.EMPTY
    }

    /**
     * Behaves exactly like clearSession.
     */
    override fun resetSession() {
        interactionRepo.session = InteractionSession.EMPTY
    }

    /**
     * Returns the state's live list, not a copy.
     */
    override fun getActivities(): List<Identifiable> = interactionRepo.activities

    override fun clearActivities() = interactionRepo.activities.clear()

    override fun removeActivities(ids: List<Long>) {
        // Removes every activity whose id appears in ids; ids missing from the list are ignored.
        interactionRepo.activities.removeAll { it.id in ids }
    }

    override fun addActivity(userActivity: Identifiable) {
        interactionRepo.activities.add(userActivity)
    }
}

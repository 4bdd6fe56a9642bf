/*
 * In-memory session and activity list shared through InteractionRepository, with activities in a
 * thread-safe copy-on-write list.
 */
package interaction

import identity.Identifiable
import com.torsano.domain.InteractionSession
import java.util.concurrent.CopyOnWriteArrayList

class InteractionState {
    val activities = CopyOnWriteArrayList<Identifiable>()
    var session: InteractionSession = InteractionSession.EMPTY
}

/*
 * Models a poll's idle, active and ended phases, each exposing a shared instance in its companion;
 * the classes define no equality, so separately built instances differ.
 */
package app.storyteller.poll

sealed class PollPhase {
    class PollPhaseIdle :
        PollPhase() {
        companion object {

            val instance: PollPhaseIdle = PollPhaseIdle()
        }
    }


    class PollPhaseActive : PollPhase() {
        companion object {

            val instance: PollPhaseActive = PollPhaseActive()
        }
    }


    class PollPhaseEnded : PollPhase() {
        companion object {

            val instance: PollPhaseEnded = PollPhaseEnded()
        }
    }

}

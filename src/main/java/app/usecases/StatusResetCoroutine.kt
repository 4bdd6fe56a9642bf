/*
 * Suspending callable that calls clearAll on the repository held by StatusHolder.
 */
package app.usecases

class StatusResetCoroutine(
    val statusHolder: StatusHolder
){
    suspend operator fun invoke(){
        statusHolder.statusRepo.clearAll()
    }
}

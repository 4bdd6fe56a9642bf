/*
 * Creates a fresh AddPollDataUseCase per call; scope and parameters go unused.
 */
package app.di

import app.activity.AddPollDataUseCase

val addPollDataUseCaseDefinition : ScopeDefinition = { scope, parameters ->
    AddPollDataUseCase()
}

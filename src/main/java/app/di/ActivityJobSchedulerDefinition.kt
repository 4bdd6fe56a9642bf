/*
 * Koin scope definition that builds an ActivityJobScheduler from one dependency resolved from the
 * scope by type.
 */
package app.di

import scheduling.ActivityJobScheduler

val activityJobSchedulerDefinition: ScopeDefinition = { scope, parameters ->
    ActivityJobScheduler(scope.get())
}

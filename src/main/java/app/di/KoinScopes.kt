/*
 * Gives shared access to the Koin container and lazily creates a story pager scope. That scope is
 * linked to a shared category scope and a per-row delegates scope, so their definitions resolve
 * through it.
 */
package app.di

import com.torsano.ui.pager.StoryPagerActivity
import org.koin.core.Koin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/*
Don't remove categoryQualifier and delegatesQualifier

These are used for linking child scopes to parent scope.
*/
val categoryQualifier = named("category")
val delegatesQualifier = named("delegates")

fun getKoin(): Koin {
    return KoinHolder.koinApplication.koin
}

/**
 * Returns an already open pagerScopeId scope as it is. Links are made only on creation, so a later
 * call with another rowScopeId still gets the first row's delegates.
 */
fun KoinAware.getOrCreatePagerScope(pagerScopeId: String, rowScopeId: String): Scope {
    // For example, rowScopeId "3" gives "delegatesScope3", so pagers in the same row share one
    // delegates scope.
    val delegatesScopeId = "delegatesScope$rowScopeId"
    var scope = getKoin().getScopeOrNull(pagerScopeId)
    if (scope == null) {
        scope = getKoin().createScope(
            pagerScopeId,
            TypeQualifier(StoryPagerActivity::class)
        )
        val parent = scope.getKoin().getOrCreateScope("defaultCategoryScope", categoryQualifier)
        scope.linkTo(parent)

        val delegates = scope.getKoin().getOrCreateScope(delegatesScopeId, delegatesQualifier)
        scope.linkTo(delegates)
    }
    return scope
}

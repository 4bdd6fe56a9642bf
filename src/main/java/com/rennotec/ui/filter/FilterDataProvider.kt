/*
 * Converts filter values into a request key and Bundle pair, and back into a Flow of values, with
 * both keyed by FilterType. createPairForType asks the data callback for each type's value and
 * stores it under that type's resultKey. extractDataForKey reverses this.
 */
package com.rennotec.ui.filter

import android.os.Bundle

import androidx.core.os.bundleOf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow

object FilterDataProvider {
    fun createPairForType(
        type: FilterType,
        data: (FilterType) -> Any?
    ): Pair<String, Bundle> =
        when (type) {
            // One bundle is built per non-ALL type, and all are folded into the first with putAll,
            // so a later type overwrites any equal resultKey.
            FilterType.ALL -> {
                // Merges the bundles of every other filter type into one
                type.requestKey to (
                    FilterType.values()
                        .asList()
                        .minus(FilterType.ALL)
                        .map { createBundleForType(it, data) }
                        .reduce { acc, bundle ->
                            acc.apply { putAll(bundle) }
                        }
                )
            }
            else -> {
                type.requestKey to createBundleForType(type, data)
            }
        }

    private fun createBundleForType(
        type: FilterType,
        data: (FilterType) -> Any?
    ): Bundle =
        bundleOf(
            type.resultKey to data(type)
        )

    fun extractDataForKey(requestKey: String, bundle: Bundle): Flow<Any?> {
        val type =
            FilterType.forKey(requestKey)
                ?.takeIf {
                    // An unknown key throws. A known non-ALL key also throws unless the bundle
                    // holds its resultKey. ALL passes even when the bundle is empty.
                    bundle.containsKey(it.resultKey) || it == FilterType.ALL
                } ?: throw IllegalArgumentException("No key found in bundle that matches $requestKey")

        return when (type) {
            FilterType.ALL -> {
                // Emits each bundle value in keySet order, and puts FilterType.forKey(key) in
                // place of a null value.
                bundle.keySet()
                    .map { bundle[it] ?: FilterType.forKey(it) }
                    .asFlow()
            }
            else -> flow {
                val extractedData = bundle[type.resultKey] ?: FilterType.forKey(type.resultKey)
                emit(extractedData)
            }
        }
    }
}

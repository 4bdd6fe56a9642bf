/*
 * Translatable setting types, each with a translation key and a default string resource, plus
 * helpers that move per-type values through a Bundle.
 */
package com.rennotec.ui.more.portal

import ag.sportradar.android.spott.io.Translatable

import android.os.Bundle

import androidx.core.os.bundleOf

import com.rennotec.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

enum class PortalSettingsType(
    override val key: String,
    override val defaultRes: Int
) : Translatable {

    REGION("mobile_app_app_navi_region_title", R.string.myaccount_region),
    LANGUAGE("app_filter_language_title", R.string.filter_language);

    companion object {
        /**
         * Stores data(type) under the type's name; for example, REGION is stored under the key
         * "REGION".
         */
        fun createBundleForType(
            type: PortalSettingsType,
            data: (PortalSettingsType) -> Any?
        ) = bundleOf(type.name to data(type))

        // Emits the values stored under keys that name a PortalSettingsType
        fun extractDataForTypes(bundle: Bundle): Flow<Any> = flow {
            // The flow is cold, so the bundle is read again each time it is collected, in keySet
            // iteration order.
            for (key in bundle.keySet()) {
                PortalSettingsType.values().firstOrNull { it.name == key }?.let {
                    // A null value stored under a type key is skipped.
                    bundle.get(key)?.let { value -> emit(value) }
                }
            }
        }
    }
}

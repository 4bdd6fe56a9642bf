/*
 * A FilterAction carrying a key and Bundle pair, the shape that createPairForType returns.
 */
package com.rennotec.ui.filter

import android.os.Bundle

import kotlin.Pair

class FilterActionSave(val result: Pair<String, Bundle>) : FilterAction()

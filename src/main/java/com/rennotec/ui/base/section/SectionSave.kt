/*
 * Save action carrying the result key and the Bundle that the fragment delivers to its host.
 */
package com.rennotec.ui.base.section

import android.os.Bundle

class SectionSave(val result: Pair<String, Bundle>): SectionAction

/*
 * Declares the observable texts and icon resource id shown by the My Events screen, each as
 * LiveData.
 */
package com.rennotec.ui.mylist

import androidx.lifecycle.LiveData

interface MyEventsTranslations {
    val unavailableIcon: LiveData<Int>
    val unavailableTitle: LiveData<String>
    val unavailableExpanded: LiveData<String>
    val unavailableAction: LiveData<String>
    val unavailableLink: LiveData<CharSequence>
    val deleteTitle: LiveData<String>
}

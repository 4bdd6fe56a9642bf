/*
 * Holds a dialog's title for the toolbar to observe; subclasses may override title to read it from
 * elsewhere.
 */
package com.rennotec.ui.base.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

open class DialogViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    private val _title = MutableLiveData<String>()
    open val title: LiveData<String>
        get() = _title

    fun setTitle(name: String) {
        // Uses setValue, so it must be called on the main thread.
        _title.value = name
    }

}

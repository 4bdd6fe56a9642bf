/*
 * Lets a view model hand its screen a lambda that needs an Activity; the LiveData keeps the latest
 * lambda for its observers.
 */
package com.rennotec.ui.base.viewmodel

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class BaseActivityActionViewModel : BaseViewModel() {
    private val _activityAction = MutableLiveData<(Activity) -> Unit>()
    val activityAction: LiveData<(Activity) -> Unit>
        get() = _activityAction

    fun requireAction(action: (Activity) -> Unit) {
        _activityAction.value = action
    }
}

/*
 * Emits one-shot dismiss and save actions through a shared flow from coroutines in viewModelScope.
 * Subclasses turn a key into the result pair that is saved.
 */
package com.rennotec.ui.base.section

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.rennotec.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

abstract class BaseSectionViewModel<T>: BaseViewModel() {

    private val _action = MutableSharedFlow<SectionAction>()
    val action: SharedFlow<SectionAction> get() = _action

    protected abstract fun provideSaveData(key: T): Pair<String, Bundle>

    fun requireDismiss() {
        viewModelScope.launch {
            // The dismiss is emitted only after 300 ms. It is dropped if viewModelScope is
            // cancelled first.
            delay(300)
            _action.emit(SectionDismiss)
        }
    }

    fun requireSave(key: T) {
        viewModelScope.launch {
            _action.emit(SectionSave(provideSaveData(key)))
        }
    }
}

/*
 * Base for view models that report loading and errors. Flows wrapped with observeStates post their
 * failures to _errorState and hold a shared loading counter while they run. Because of the
 * counter, overlapping loads share one flag that stays true until every started load has ended.
 */
package com.rennotec.ui.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel() {

    protected companion object {
        const val DELAY_VISUAL_MIN = 300L
    }

    private val loadingCountDownLatch = AtomicInteger(0)
    protected val _loadingState = MutableStateFlow(false)

    val _errorState: MutableLiveData<Throwable?> = MutableLiveData()
    /**
     * Each error passing through is also logged as a warning.
     */
    open val errorState: LiveData<Throwable?> = _errorState.map { it.also { Timber.w(it) } }

    /**
     * Coroutine failures land in the same LiveData, and postValue allows this from any thread.
     */
    protected val coroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) =
                _errorState.postValue(exception)
    }

    open val loadingState: LiveData<Boolean>
        get() = _loadingState.asLiveData()

    fun <T> Flow<T>.observeStates(): Flow<T> {
        // onCompletion runs after catch, so the loader is hidden on success, failure or
        // cancellation.
        return this.catch { _errorState.postValue(it) }
            .onStart { showLoader() }
            .onCompletion { hideLoader() }
    }

    suspend fun combineLoading(loaders: Array<Boolean>): Boolean =
        loaders.contains(true)

    protected fun showLoader() {
        loadingCountDownLatch.incrementAndGet()
        _loadingState.value = true
    }

    protected fun hideLoader() {
        // With two loads running the count is 2. The first hide leaves 1 and keeps the flag true,
        // and the second hide leaves 0 and clears it.
        _loadingState.value = loadingCountDownLatch.decrementAndGet() > 0
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) showLoader() else hideLoader()
    }
}

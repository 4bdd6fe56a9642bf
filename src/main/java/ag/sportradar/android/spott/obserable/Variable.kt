package ag.sportradar.android.spott.obserable

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A value that can be observed: each subscriber gets the current value, then every change.
 */
class Variable<T : Any>(init: T) {

    private val subject = BehaviorSubject.createDefault(init)

    var value: T
        get() = subject.value!!
        set(value) = subject.onNext(value)

    val observable: Observable<T>
        get() = subject
}

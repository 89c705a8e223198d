package eventbus

import events.EventMessage
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * The app's event bus: a message published here reaches whoever subscribes to the bus at that
 * moment.
 */
class EventBus private constructor() {

    private val messages = PublishSubject.create<EventMessage>()

    /** Delivers the message; the returned subscription can be disposed with its owner. */
    fun publish(message: EventMessage): Disposable = Observable.just(message).subscribe(messages::onNext)

    /** Hands each message published from now on to the listener, until the subscription is disposed. */
    fun subscribe(listener: Consumer<EventMessage>): Disposable = messages.subscribe(listener)

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}

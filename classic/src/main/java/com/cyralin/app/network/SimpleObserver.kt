/*
 * Forwards each Rx observer event to the BaseObserver superclass first, then to an optional
 * callback held in the Builder, skipping callbacks left null. The Builder is filled through an
 * init lambda, and build stores the context before creating the observer, because the superclass
 * constructor reads builder.context.
 */
package com.cyralin.app.network

import android.content.Context
import io.reactivex.disposables.Disposable

class SimpleObserver<T>(private val builder: Builder<T>) : BaseObserver<T>(builder.context) {

	override fun onFinished() {
		super.onFinished()
		builder.onCancel?.invoke()
	}

	override fun onComplete() {
		super.onComplete()
		builder.onComplete?.invoke()
	}

	override fun onError(e: Throwable) {
		super.onError(e)
		builder.onError?.invoke(e)
	}

	/**
	 * T & Any makes o non-null, so the onNext callback never receives null.
	 */
	override fun onNext(o: T & Any) {
		super.onNext(o)
		builder.onNext?.invoke(o)
	}

	override fun onSubscribe(d: Disposable) {
		super.onSubscribe(d)
		builder.onSubscribe?.invoke(d)
	}

	class Builder<T> private constructor() {
		/**
		 * build must set context before SimpleObserver is created, because the superclass reads
		 * builder.context. Reading it earlier throws.
		 */
		lateinit var context: Context
		internal var onSubscribe: Function1<Disposable, Unit>? = null
		internal var onCancel: Function0<Unit>? = null
		internal var onComplete: Function0<Unit>? = null
		internal var onNext: Function1<T, Unit>? = null
		internal var onError: Function1<Throwable, Boolean>? = null

		/**
		 * Only onNext has a setter. The other callbacks are assigned inside the init lambda.
		 */
		constructor(init: Builder<T>.() -> Unit) : this() {
			init()
		}

		fun build(context: Context): SimpleObserver<T> {
			this.context = context
			return SimpleObserver(this)
		}

		fun onSubscribe(action: (Disposable) -> Unit) { onSubscribe = action }
		fun onCancel(action: () -> Unit) { onCancel = action }
		fun onComplete(action: () -> Unit) { onComplete = action }
		fun onNext(action: (T) -> Unit) { onNext = action }
		fun onError(action: (Throwable) -> Boolean) { onError = action }

		/**
		 * Returns the builder so calls can be chained after construction, unlike the
		 * Unit-returning setters above.
		 */
		fun setOnNext(action: (T) -> Unit): Builder<T> {
			onNext = action
			return this
		}
	}
}

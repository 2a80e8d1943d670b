/*
 * Wraps the base network observer and forwards each lifecycle event to an optional callback set on
 * a Builder. Each override calls the base handling first and then the callback. The exceptions are
 * error paths, where filters can suppress the base handling. A Builder is filled either through a
 * receiver lambda passed to its constructor or through chained set calls, and then build creates
 * the observer bound to an activity, which may be null.
 */
package com.cyralin.app.network

import android.app.Activity
import com.cyralin.app.model.entities.CustomServerError
import com.cyralin.app.model.entities.ServerError
import io.reactivex.disposables.Disposable

class NetworkObserver<T> private constructor(private val builder: Builder<T>) : BaseNetworkObserver<T>(builder.activity) {

	override fun onFinished() {
		super.onFinished()
		// A finished event is reported to the caller as onCancel.
		builder.onCancel?.invoke()
	}

	override fun showCustomServerError(e: CustomServerError) {
		// The base error display is skipped only when the filter returns true; a missing filter or
		// a false result shows it as usual.
		if (builder.serverErrorFilter?.invoke(e) != true) {
			super.showCustomServerError(e)
		}
	}

	override fun onNoInternetConnection() {
		super.onNoInternetConnection()
		// The onStart callback fires here, after the base no-connection handling, not when the
		// subscription begins.
		builder.onStart?.invoke()
	}

	override fun onServerError(e: ServerError) {
		super.onServerError(e)
		builder.onServerError?.invoke(e)
	}

	override fun onUnexpectedError(e: Throwable) {
		super.onUnexpectedError(e)
		builder.onError?.invoke(e)
	}

	override fun onComplete() {
		super.onComplete()
		builder.onComplete?.invoke()
	}

	/**
	 * When an errorMapper is set, the mapped error always reaches the base handling and
	 * errorFilter is ignored. Without a mapper, errorFilter returning true suppresses it, and a
	 * missing filter or false lets it through. For example, a mapper that wraps an IOException
	 * passes the wrapper on even if a filter would reject it.
	 */
	override fun onError(e: Throwable) {
		var error = e
		val shouldFilter = if (builder.errorMapper != null) {
			error = builder.errorMapper!!(error)
			false
		} else builder.errorFilter?.invoke(error)
		if (shouldFilter != true) {
			super.onError(error)
		}
	}

	/**
	 * Receives only non-null items, matching the Rx contract.
	 */
	override fun onNext(o: T & Any) {
		super.onNext(o)
		builder.onNext?.invoke(o)
	}

	override fun onSubscribe(d: Disposable) {
		super.onSubscribe(d)
		builder.onSubscribe?.invoke(d)
	}

	/**
	 * The private no-argument constructor means every builder goes through the init lambda
	 * constructor below.
	 */
	class Builder<T> private constructor() {
		internal var activity: Activity? = null
		internal var onSubscribe: Function1<Disposable, Unit>? = null
		internal var onCancel: Function0<Unit>? = null
		internal var onComplete: Function0<Unit>? = null
		internal var onNext: Function1<T, Unit>? = null
		internal var errorFilter: Function1<Throwable, Boolean>? = null
		internal var errorMapper: Function1<Throwable, Throwable>? = null
		internal var onStart: Function0<Unit>? = null
		internal var serverErrorFilter: Function1<CustomServerError, Boolean>? = null
		internal var onServerError: Function1<ServerError, Unit>? = null
		internal var onError: Function1<Throwable, Unit>? = null

		/**
		 * The lambda runs with this builder as its receiver, so calls like onNext { } inside it
		 * set the fields directly.
		 */
		constructor(init: Builder<T>.() -> Unit) : this() {
			init()
		}

		fun build(activity: Activity?): NetworkObserver<T> {
			// The activity is set at build time, so one builder can produce observers for
			// different activities.
			this.activity = activity
			return NetworkObserver(this)
		}

		fun onSubscribe(action: (Disposable) -> Unit) { onSubscribe = action }
		fun onCancel(action: () -> Unit) { onCancel = action }
		fun onComplete(action: () -> Unit) { onComplete = action }
		fun onNext(action: (T) -> Unit) { onNext = action }
		fun onStart(action: () -> Unit) { onStart = action }
		fun onServerError(action: (ServerError) -> Unit) { onServerError = action }
		/**
		 * Sets the same field as serverErrorFilter; whichever is called last wins.
		 */
		fun onCustomServerError(action: (CustomServerError) -> Boolean) { serverErrorFilter = action }
		fun onError(action: (Throwable) -> Unit) { onError = action }
		fun errorFilter(action: (Throwable) -> Boolean) { errorFilter = action }
		fun serverErrorFilter(action: (CustomServerError) -> Boolean) { serverErrorFilter = action }

		/**
		 * The set functions return the builder for chaining and write the same fields as the plain
		 * setters above.
		 */
		fun setOnComplete(action: () -> Unit): Builder<T> {
			onComplete = action
			return this
		}

		fun setServerErrorFilter(action: (e: CustomServerError) -> Boolean): Builder<T> {
			serverErrorFilter = action
			return this
		}

		fun setErrorFilter(action: (Throwable) -> Boolean): Builder<T> {
			errorFilter = action
			return this
		}

		fun setOnCancel(action: () -> Unit): Builder<T> {
			this.onCancel = action
			return this
		}

		fun setOnStart(action: () -> Unit): Builder<T> {
			onStart = action
			return this
		}

		fun setOnNext(action: (T) -> Unit): Builder<T> {
			onNext = action
			return this
		}

		/**
		 * There is no plain setter for the mapper; this is the only way to set it.
		 */
		fun setErrorMapper(action: (Throwable) -> Throwable): Builder<T> {
			errorMapper = action
			return this
		}

		fun setOnServerError(action: (ServerError) -> Unit): Builder<T> {
			onServerError = action
			return this
		}

		fun setOnSubscribe(action: (Disposable) -> Unit): Builder<T> {
			onSubscribe = action
			return this
		}

		fun setOnError(action: (Throwable) -> Unit): Builder<T> {
			onError = action
			return this
		}
	}
}

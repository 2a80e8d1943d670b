/*
 * Holds one submitted observable and its observer, plus the live subscription and whether it has
 * started.
 */
package com.cyralin.app.network

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CachedJob<T>(
	val id: Int,
	val observable: Observable<T>,
	val observer: Observer<T>,
	var disposable: Disposable? = null,
	var isStarted: Boolean = false
)

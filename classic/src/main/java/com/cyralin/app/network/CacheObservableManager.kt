/*
 * Keeps up to ten RxJava subscriptions keyed by an int id, so that submitting a job under an id
 * first disposes and drops any earlier job with that id. Cache keys are the id xor-ed with the
 * mask, and each job evicts itself when its observable completes or fails. cancelAll disposes jobs
 * but keeps them, so restartJobs can subscribe them again later.
 */
package com.cyralin.app.network

import androidx.collection.LruCache
import io.reactivex.Observable
import io.reactivex.Observer
import timber.log.Timber

class CacheObservableManager(private val idMask: Int) {
	/**
	 * At most 10 jobs are held; adding another drops the least recently used entry.
	 */
	private val jobCache = LruCache<Int, CachedJob<*>>(10)

	/**
	 * Clearing isStarted is what lets restartJobs pick the job up again.
	 */
	private fun <T> disposeJob(job: CachedJob<T>) {
		job.isStarted = false
		job.disposable?.dispose()
		job.disposable = null
	}

	// Job ids are stored in the cache xor-ed with the mask
	private fun toCacheKey(id: Int): Int {
		return id xor idMask
	}

	/**
	 * True when the key equals the job's id xor-ed with the mask: id 5 with mask 3 matches key 6.
	 */
	private fun <T> matchesId(job: CachedJob<T>, id: Int): Boolean {
		return toCacheKey(job.id) == id
	}

	private fun removeJobById(id: Int) {
		removeJob(jobCache.get(id))
	}

	private fun <T> removeJob(job: CachedJob<T>?) {
		job ?: return

		disposeJob(job)

		val key = toCacheKey(job.id)
		Timber.d("removeJob : $key")
		jobCache.remove(key)
	}

	/**
	 * doOnSubscribe stores the disposable and marks the job started before items flow;
	 * doOnTerminate runs on complete or error and evicts the job.
	 */
	private fun <T> startJob(job: CachedJob<T>) {
		val key = toCacheKey(job.id)
		Timber.d("start : $key")
		job.observable
			.doOnTerminate {
				Timber.d("terminate : $key")
				removeJob(job)
			}.doOnSubscribe {
				job.disposable = it
				job.isStarted = true
				Timber.d("subscribe : $key")
			}
			.subscribe(job.observer)
	}

	fun <T> submit(id: Int, observable: Observable<T>, observer: Observer<T>) {
		val key = toCacheKey(id)
		// The argument here is already a key, so a previous job with the same id is disposed and
		// evicted before the new one is stored.
		removeJobById(key)

		val job = CachedJob(id, observable, observer)

		jobCache.put(key, job)

		startJob(job)
	}

	fun clearAll() {
		Timber.d("clear all jobs")
		getActiveJobs().forEach { removeJob(it) }
	}

	fun cancelAll() {
		getActiveJobs().forEach { disposeJob(it) }
	}

	fun getActiveJobs(): List<CachedJob<*>> = ArrayList<CachedJob<*>>().apply {
		// Keys come from a snapshot, so reading entries does not walk the live map; only jobs
		// whose key matches their own id are returned.
		jobCache.snapshot().keys.forEach { key ->
			jobCache.get(key)?.let { job ->
				if (matchesId(job, key)) {
					add(job)
				}
			}
		}
	}

	fun restartJobs() {
		Timber.d("restart ${getActiveJobs().size} jobs")
		getActiveJobs()
			.filterNot(CachedJob<*>::isStarted)
			.forEach { startJob(it) }
	}
}

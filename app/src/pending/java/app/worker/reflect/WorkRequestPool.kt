package app.worker.reflect

import android.util.Log
import androidx.work.impl.model.WorkSpec
import app.mutation.MutationGuard
import app.mutation.Priority
import app.pool.Pool
import app.pool.SynchronizedSimplePool
import app.swipe.SwipeHandler
import app.ui.BoundAction
import app.ui.StateHolder
import app.work.BuiltRequest
import kotlinx.coroutines.coroutineScope
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.UUID

private const val TAG = "FactoryPools"

/**
 * Pool that hands out recycled instances or creates new ones through its factory, and resets
 * instances when they are released.
 *
 * The other constructors reuse the same three slots for a reflective method call, a work
 * request builder and a mutex-guarded swipe handler.
 */
class WorkRequestPool : Pool<Any?>, SwipeHandler {

    /**
     * The three slots change meaning with the constructor used, so each method below works only on
     * an instance built by the matching constructor; any other method fails with
     * ClassCastException.
     */
    var factory: Any?

    var resetter: Any?

    val delegate: Any?

    constructor(returnType: Serializable?, methodName: String?, parameterTypes: Serializable?) {
        factory = returnType
        resetter = methodName
        delegate = parameterTypes
    }

    /**
     * Each builder starts with a random id, a spec for the worker class, and a tag set holding the
     * class name.
     */
    constructor(workerClass: Class<*>) {
        val id = UUID.randomUUID()
        factory = id
        resetter = WorkSpec(id.toString(), workerClass.name)
        delegate = linkedSetOf(workerClass.name)
    }

    constructor(delegate: SynchronizedSimplePool<*>, factory: Factory<*>, resetter: ResultSink<*>) {
        this.delegate = delegate
        this.factory = factory
        this.resetter = resetter
    }

    constructor(state: StateHolder) {
        factory = state
        resetter = BoundAction(1, this)
        delegate = MutationGuard()
    }

    /**
     * Only valid for the StateHolder constructor, where delegate is a MutationGuard and resetter
     * the BoundAction.
     */
    override suspend fun swipe(priority: Priority, block: suspend Any.() -> Unit) {
        coroutineScope {
            (delegate as MutationGuard).mutateWith(resetter as Any, priority, block)
        }
    }

    /**
     * The instance is marked blocked before it is recorded and handed back, so the pool only holds
     * blocked instances; the return value is the delegate's.
     */
    override fun release(instance: Any?): Boolean {
        if (instance is Recycleable) {
            instance.state.isBlocked = true
        }
        (resetter as ResultSink<Any?>).record(instance)
        return (delegate as Pool<Any?>).release(instance)
    }

    /**
     * An empty pool falls back to the factory, so acquire only returns null if the factory does.
     */
    override fun acquire(): Any? {
        var result = (delegate as Pool<*>).acquire()
        if (result == null) {
            result = (factory as Factory<*>).create()
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Created new " + result!!.javaClass)
            }
        }
        // Unblock on hand-out, reversing the flag set in release.
        if (result is Recycleable) {
            result.state.isBlocked = false
        }
        return result
    }

    /**
     * Builds the request and starts a fresh copy of the spec under a new id, so the builder
     * can be reused.
     */
    fun build(): BuiltRequest {
        val spec = resetter as WorkSpec
        val request = BuiltRequest(factory as UUID, spec, delegate as Set<String>)
        val constraints = spec.constraints
        // Only these constraints are checked; network and storage constraints pass.
        val hasUnsupportedConstraints = constraints.contentUriTriggers.isNotEmpty() ||
            constraints.requiresBatteryNotLow() ||
            constraints.requiresCharging() ||
            constraints.requiresDeviceIdle()
        if (spec.expedited) {
            require(!hasUnsupportedConstraints) {
                "Expedited jobs only support network and storage constraints"
            }
            // A zero or negative initial delay is allowed; only a positive delay is rejected.
            require(spec.initialDelay <= 0L) { "Expedited jobs cannot be delayed" }
        }
        // The returned request keeps the old id and spec; later edits go to the new ones. The tag
        // set is passed on as is.
        val newId = UUID.randomUUID()
        factory = newId
        resetter = WorkSpec(newId.toString(), resetter as WorkSpec)
        return request
    }

    /**
     * Finds the public method with the configured name and parameter types on [targetClass],
     * rejecting it when its return type does not fit the configured one.
     */
    fun findMethod(targetClass: Class<*>): Method? {
        // A null method name means no method is looked up.
        val methodName = resetter as String? ?: return null
        val method = findPublicMethod(targetClass, methodName, delegate as Array<Class<*>>?)
        if (method != null) {
            // A null return type accepts any return type, including void.
            val returnType = factory as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                return null
            }
        }
        return method
    }

    fun call(target: Any, vararg args: Any?): Any? {
        val method = findMethod(target.javaClass)
            ?: throw AssertionError("Method " + (resetter as String?) + " not supported for object " + target)
        try {
            return method.invoke(target, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: $method")
            error.initCause(e)
            throw error
        }
    }

    /**
     * Calls the method when the target supports it; a missing or inaccessible method is skipped.
     */
    fun callIfSupported(target: Any, vararg args: Any?) {
        // The outer try only catches exceptions thrown by the invoked method; an inaccessible
        // method is silently ignored.
        try {
            val method = findMethod(target.javaClass)
            if (method != null) {
                try {
                    method.invoke(target, *args)
                } catch (e: IllegalAccessException) {
                }
            }
        } catch (e: InvocationTargetException) {
            val cause = e.targetException
            // Runtime exceptions pass through unchanged; checked exceptions and Errors are wrapped
            // in AssertionError.
            if (cause is RuntimeException) {
                throw cause
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(cause)
            throw error
        }
    }

    /**
     * Same unwrapping as callIfSupported, but a missing method still throws AssertionError from
     * call.
     */
    fun callUnchecked(target: Any, vararg args: Any?): Any? {
        try {
            return call(target, *args)
        } catch (e: InvocationTargetException) {
            val cause = e.targetException
            if (cause is RuntimeException) {
                throw cause
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(cause)
            throw error
        }
    }

    companion object {

        /**
         * Returns the public method with the given name and parameters, looking it up on the
         * nearest public class in the hierarchy of [klass].
         */
        @JvmStatic
        fun findPublicMethod(
            klass: Class<*>?,
            methodName: String,
            parameterTypes: Array<Class<*>>?
        ): Method? {
            // Reached after climbing past the top of the hierarchy without a public class.
            if (klass == null) return null
            return try {
                // methods of a non-public class are looked up on its superclass instead
                if ((klass.modifiers and Modifier.PUBLIC) == 0) {
                    return findPublicMethod(klass.superclass, methodName, parameterTypes)
                }
                // Null parameter types look up a method with no parameters.
                val method = klass.getMethod(methodName, *parameterTypes.orEmpty())
                if ((method.modifiers and Modifier.PUBLIC) != 0) method else null
            } catch (e: NoSuchMethodException) {
                null
            }
        }
    }
}

package com.cyralin.app

import android.content.ComponentName
import androidx.core.app.JobIntentService
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import maphost.MapHost
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * The program's Application, started as in a new process: Robolectric runs every test in one JVM, so
 * the singletons that the last test's process set up (Firebase, WorkManager, Timber, the job schedulers
 * that JobIntentService holds) are cleared
 * first, and the host's handler of uncaught exceptions is there (Crashlytics ends the process where
 * there is none). Firebase's session service is not on this host (the AARs' manifests are not
 * merged): binding to it fails, as it would where it is missing. Spinners tell their listeners of a
 * new selection once laid out, with the selected view, as on a device. Each start gets the back
 * end's stand-in fresh from its data file, and the program reads its URL from the start, on a network
 * that reaches this machine only (the HTTP client keeps the selector of its build); maps are drawn
 * by the renderer's stand-in (MapHost).
 */
class ClassicTestApplication : ISICApplication() {
    override fun onCreate() {
        FirebaseApp.clearInstancesForTest()
        WorkManagerImpl.setDelegate(null)
        Timber.uprootAll()
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        openToReflection("java.lang.ref")
        StartHelper.keepConnectionsLocal()
        StartHelper.startServer()
        MapHost.install()
        super.onCreate()
    }

    /**
     * Gson reflects into every field type of what it stores, as it does on a device, where nothing
     * closes the JDK's packages: a Bitmap (Voucher.representation) holds a WeakReference.
     */
    private fun openToReflection(vararg packages: String) {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val field = MethodHandles.Lookup::class.java.getDeclaredField("IMPL_LOOKUP")
        val base = unsafeClass.getMethod("staticFieldBase", java.lang.reflect.Field::class.java).invoke(unsafe, field)
        val offset = unsafeClass.getMethod("staticFieldOffset", java.lang.reflect.Field::class.java).invoke(unsafe, field)
        val lookup = unsafeClass.getMethod("getObject", Any::class.java, Long::class.javaPrimitiveType).invoke(unsafe, base, offset) as MethodHandles.Lookup
        val addOpens = lookup.findVirtual(Module::class.java, "implAddOpensToAllUnnamed", MethodType.methodType(Void.TYPE, String::class.java))
        packages.forEach { addOpens.invoke(Any::class.java.module, it) }
    }
}

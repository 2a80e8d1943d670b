package app.bridge

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.core.splashscreen.SplashScreen
import androidx.work.WorkManager
import app.push.ContextHolder
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import cz.mitalor.app.presentation.MainActivity
import push.enqueueTokenUpload
import timber.log.Timber

/**
 * Shared callback object: splash readiness check, SQLite open-helper factory,
 * byte payload sender and FCM token listener. [target] is cast to whatever the
 * invoked callback needs.
 */
class AppCallbacks(private val target: Any) :
    SplashScreen.KeepOnScreenCondition,
    OnCompleteListener<String?>,
    SupportSQLiteOpenHelper.Factory {

    /** The splash screen stays while the activity's first launch goes on. */
    override fun shouldKeepOnScreen(): Boolean = (target as MainActivity).firstLaunch

    /** [SupportSQLiteOpenHelper.Factory] opening the database in the no-backup directory. */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val callback = configuration.callback
        val name = configuration.name
        // A null or empty name would mean an in-memory database, which has no file to place in the
        // no-backup directory.
        require(!(name == null || name.length == 0)) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        // Rebuilds the configuration around the caller's name and callback so the file sits in the
        // no-backup directory and may be deleted and recreated if it cannot be opened.
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(callback)
                .noBackupDirectory(true)
                .allowDataLossOnRecovery(true)
                .build()
        )
    }

    /** Schedules [bytes] as a default-priority event. */
    fun sendBytes(bytes: ByteArray) {
        @Suppress("UNCHECKED_CAST")
        (target as Transport<ByteArray>).schedule(Event.ofData(bytes)) {}
    }

    /** Receives the FCM registration token and hands it on for upload. */
    override fun onComplete(task: Task<String?>) {
        // The cast runs before the success check, so a target that is not a ContextHolder throws
        // even when the task failed.
        val ctx = target as ContextHolder
        if (!task.isSuccessful) {
            Timber.w("Fetching FCM registration token failed")
            return
        }
        // A successful task with a null token uploads nothing.
        val token = task.getResult() ?: return
        enqueueTokenUpload(WorkManager.getInstance(ctx.context), token)
    }
}

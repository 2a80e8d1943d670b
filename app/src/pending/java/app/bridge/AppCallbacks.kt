package app.bridge

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.discounts.ui3.enqueueTokenUpload
import app.push.ContextHolder
import app.push.uploaderFor
import app.splash.SplashReadiness
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import cz.mitalor.app.presentation.MainActivity

/**
 * Shared callback object: splash readiness check, SQLite open-helper factory,
 * byte payload sender and FCM token listener. [target] is cast to whatever the
 * invoked callback needs.
 */
class AppCallbacks(private val target: Any) :
    SplashReadiness,
    OnCompleteListener<String?>,
    SupportSQLiteOpenHelper.Factory {

    /** [SplashReadiness] hook backed by the activity's splash flag. */
    override val isReady: Boolean
        get() = (target as MainActivity).keepSplashScreen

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
        (target as J3.r_2).a(G3.a_2(bytes, G3.d_2.DEFAULT, null), A6.l_2(12))
    }

    /** Receives the FCM registration token and hands it on for upload. */
    override fun onComplete(task: Task<String?>) {
        // The cast runs before the success check, so a target that is not a ContextHolder throws
        // even when the task failed.
        val ctx = target as ContextHolder
        if (!task.isSuccessful) {
            com.bumptech.glide.d_2.T("Fetching FCM registration token failed")
            return
        }
        // A successful task with a null token uploads nothing.
        val token = task.getResult() ?: return
        enqueueTokenUpload(uploaderFor(ctx.context), token)
    }
}

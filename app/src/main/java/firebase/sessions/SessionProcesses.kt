/*
 * Defines the session id preference key and lists this app's running processes as ProcessDetails,
 * filtered to this app's uid.
 */
package firebase.sessions

import android.app.ActivityManager
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Preference key for the session id. */
val sessionIdKey: Preferences.Key<String> = stringPreferencesKey("session_id")

/** Returns the process details */
fun getSessionProcesses(context: Context): List<ProcessDetails> {
  // Processes are matched on this uid. The default process is the one whose name equals
  // applicationInfo.processName, which is held here as packageName.
  val uid = context.applicationInfo.uid
  val packageName = context.applicationInfo.processName
  // A missing ActivityManager, a null process list or null entries give an empty or shorter list
  // instead of an exception.
  return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
    ?.runningAppProcesses
    .orEmpty()
    .filterNotNull()
    .filter { it.uid == uid }
    .map {
      ProcessDetails(
        processName = it.processName,
        pid = it.pid,
        importance = it.importance,
        isDefaultProcess = it.processName == packageName)
    }
}

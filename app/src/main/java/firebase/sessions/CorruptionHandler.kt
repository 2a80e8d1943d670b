/*
 * Handles a corrupted sessions DataStore by logging a warning that names the current process and
 * returning empty preferences. ReplaceFileCorruptionHandler then writes these in place of the
 * unreadable data, so every stored key is dropped rather than the read failing.
 */
package firebase.sessions

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.android.gms.common.util.ProcessUtils

/** Corruption handler for the sessions datastore; logs and starts over with empty preferences. */
internal object CorruptionHandler : (CorruptionException) -> Preferences {
    
  override fun invoke(ex: CorruptionException): Preferences {
      // The name comes from the newest API available. On level 33 and up it is myProcessName; on
      // level 28 and up it is Application.getProcessName with ProcessUtils as a fallback; below
      // that it is ProcessUtils alone. An unknown name becomes an empty string, so the log call
      // always gets a non-null value.
      val processName =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              // Api level 33.
              Process.myProcessName()
          } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
              // Api level 28.
              Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: ""
          } else {
              ProcessUtils.getMyProcessName() ?: ""
          }

      Log.w(
          "FirebaseSessionsRepo",
          "CorruptionException in sessions DataStore in $processName.",
          ex,
      )
      return emptyPreferences()
  }
}

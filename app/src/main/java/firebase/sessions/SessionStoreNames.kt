/*
 * Derives per-process DataStore file names. The process name is encoded once, and the result is
 * embedded in both the data and the settings file names, so processes with different names get
 * different files.
 */
package firebase.sessions

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Base64
import com.google.android.gms.common.util.ProcessUtils

/** File names of the session stores, derived from the current process name. */
internal object SessionStoreNames {
    
  /**
   * dataFileName's initialiser reads this value, so it is computed when the object first loads and
   * then reused for settingsFileName.
   */
  private val dataStoreKey: String by lazy {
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

      // URL_SAFE keeps / and + out of the file name, and NO_WRAP keeps out line breaks. For
      // example, a process named ab encodes to YWI=, which gives firebase_session_YWI=_data.
      val key = processName.toByteArray()
      Base64.encodeToString(key, Base64.URL_SAFE or Base64.NO_WRAP)
  }
  @JvmField
  val dataFileName: String = "firebase_session_${dataStoreKey}_data"

  @JvmField
  val settingsFileName: String = "firebase_session_${dataStoreKey}_settings"
}

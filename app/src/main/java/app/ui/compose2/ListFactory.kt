// R8 merged these static helpers into one holder; each member hands on to the real one.
package app.ui.compose2

import android.content.Context
import androidx.work.WorkManager

object ListFactory {
    /** WorkManager.getInstance. */
    @JvmStatic
    fun create(context: Context): WorkManager = WorkManager.getInstance(context)
}

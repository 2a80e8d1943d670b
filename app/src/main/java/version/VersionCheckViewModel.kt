/*
 * check() decides once whether the app must be updated, and otherwise whether someone is signed
 * in. It publishes the result through state. The minimal version is read from remote config JSON
 * and compared with the installed version name.
 */
package version

import android.content.Context
import androidx.lifecycle.ViewModel
import app.session2.LoggedUserResolver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.versioncheck.data.entity.RemoteConfigVersionEntityJsonAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Checks the installed version against the minimal version in the remote config, and tells a
 * signed in or guest user from one who has not signed in yet.
 */
class VersionCheckViewModel(
    context: Context,
    private val remoteConfig: FirebaseRemoteConfig,
    private val userResolver: LoggedUserResolver,
) : ViewModel() {

    /**
     * state stays null until check() runs.
     */
    enum class Result { UpdateNeeded, SignedIn, NotSignedIn }

    /**
     * The version name is read once. A null name becomes "", which splits to [0], so any minimal
     * version above 0 would demand an update.
     */
    private val versionName: String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    private val _state = MutableStateFlow<Result?>(null)
    val state: StateFlow<Result?> = _state

    /**
     * The update check comes first, so an outdated app returns UpdateNeeded even for a signed-in
     * user.
     */
    fun check() {
        _state.value = when {
            isUpdateNeeded() -> Result.UpdateNeeded
            userResolver.resolveUserType() == LoggedUserType.NONE -> Result.NotSignedIn
            else -> Result.SignedIn
        }
    }

    private fun isUpdateNeeded(): Boolean {
        // A missing or blank remote value means no update is needed.
        val json = remoteConfig.getString(VERSION_KEY).takeIf { it.isNotBlank() } ?: return false
        // Unreadable JSON, or JSON with no minimal version, is logged and also means no update is
        // needed.
        val minimal = try {
            RemoteConfigVersionEntityJsonAdapter(Moshi.Builder().build()).fromJson(json)?.minimal
        } catch (e: Exception) {
            Timber.w(e, "Version check: unreadable remote version")
            null
        } ?: return false
        // The result is negative only when the installed version is older. For example, "1.9"
        // against "1.10" compares 9 with 10, which gives an update.
        return compareVersions(versionName, minimal) < 0
    }

    companion object {
        const val VERSION_KEY = "version"

        /** Compares dotted versions part by part as numbers; a missing part counts as 0. */
        fun compareVersions(first: String, second: String): Int {
            // Non-numeric parts count as 0, so "1.2b" reads as [1, 0], and "2" equals "2.0".
            val a = first.split('.').map { it.toIntOrNull() ?: 0 }
            val b = second.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
                if (diff != 0) return diff
            }
            return 0
        }
    }
}

/*
 * Acts as a zero-argument factory whose id fixes what each call does: ids 0 to 3 return the
 * preference stores used by CredentialMigrator's lazy fields, 4 and 6 start activities, and 5 and
 * other ids hand off to other creators. Every call repeats the work, since nothing is cached here.
 */
package security

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.security.prefs.EncryptedPreferences
import credentials.PreferencesCrypto
import platform.PlatformServices
import app.security.prefs.EncryptionSupport
import app.ui.compose2.ListFactory

/** Function keyed by [id] that builds repository preferences or runs an app action. */
class RepositoryFactory(private val context: Context, id: Int) : () -> Any? {
    private val id: Int = id

    override fun invoke(): Any? {
        return when (id) {
            0 -> context.getSharedPreferences("card_security_v2", Context.MODE_PRIVATE)
            1 -> EncryptionSupport.generate(context, "card_security", "card_security_key")
            // The lock makes threads that share PreferencesCrypto.LOCK build the crypto object and
            // its wrapper one at a time.
            2 -> synchronized(PreferencesCrypto.LOCK) {
                val p = context.getSharedPreferences("credentials_v2", Context.MODE_PRIVATE)
                val c = PreferencesCrypto.createCrypto(p)
                EncryptedPreferences(p, c)
            }
            3 -> EncryptionSupport.generate(context, "credentials", "credentials_key")
            4 -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Opens the system details screen for this app's own package.
                val uri = Uri.fromParts("package", context.applicationContext.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
            5 -> PlatformServices.create(context)
            // If no app handles the market URI, ActivityNotFoundException triggers a second
            // attempt with an https URI; a failure there propagates.
            6 -> try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")))
            } catch (ignored: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                    )
                )
            }
            else -> ListFactory.create(context)
        }
    }
}

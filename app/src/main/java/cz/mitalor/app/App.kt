/*
 * Starts the process-wide services in a fixed order when the application process is created.
 * attachBaseContext installs the extra dex files first. onCreate then resets logging and runs
 * credential migrations keyed on a version record in private preferences. It then starts the Koin
 * container, initializes Firebase with explicit options before Remote Config and Crashlytics fetch
 * their default instances, and last fills the ModuleGraph single taken from Koin, which only
 * exists once startKoin has run.
 */
package cz.mitalor.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.multidex.MultiDex
import app.di2.apiModule
import app.vouchers.vouchersModule
import app.more.moreModule
import app.discounts.discountsModule
import app.di4.ModuleDefinitions
import app.injection.featureModule
import app.modules.cardModule
import notification.NotificationModule
import app.modules.mainModule
import app.modules.presentationModule
import app.modules.sessionModule
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import core.CoreModuleInfo
import extensions.addModule
import feature.FeatureModuleInfo
import graph.ModuleGraph
import security.CredentialMigrator
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.dsl.module
import timber.log.Timber

class App : Application() {

    /**
     * MultiDex.install runs here, before onCreate, so that classes in secondary dex files can be
     * found once application code starts.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // install secondary dex files unless the VM loads them itself
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // replace all planted log trees with the app's tree
        Timber.uprootAll()
        Timber.plant(Timber.DebugTree())

        // migrate app data
        getApplicationContext().let { context ->
            val PREFS_NAME = "migration"
            val KEY_APP_VERSION_NAME = "app_version_name"
            val KEY_APP_VERSION_CODE = "app_version_code"
            // getInt returns -1 when no version was ever stored, as on a first install or after
            // app data is cleared, and -1 also passes the <= 7150000 test below.
            val appVersionUnspecified: Int = -1

            val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val lastVersionName: String? = sharedPreferences.getString(KEY_APP_VERSION_NAME, null)
            val lastVersionCode: Int = sharedPreferences.getInt(KEY_APP_VERSION_CODE, appVersionUnspecified)
            // These literals, not the installed package's version, are what gets stored and
            // compared below.
            val versionName: String = "7.16.0"
            val versionCode: Int = 7160002

            Timber.i("UpgradeHandler; Last: $lastVersionName|$lastVersionCode; Current: $versionName|$versionCode")

            // A stored code of 7150000 or lower, or none at all (-1), runs both credential
            // migrations, while a stored 7160002 skips them; each migrator has its own try, so a
            // failure of the first still lets the second run and neither stops startup.
            if (lastVersionCode <= 7150000) {
                Timber.d("Running EncryptedSharedPreferencesToV2 migration")
                try {
                    CredentialMigrator(context, 1).migrate()
                } catch (e: Exception) {
                    Timber.e(e, "Migration CredentialsMigration has failed")
                }
                try {
                    CredentialMigrator(context, 0).migrate()
                } catch (e: Exception) {
                    Timber.e(e, "Migration CardSecurityMigration has failed")
                }
            }

            // The record is rewritten only when it differs, with commit so it is on disk before
            // startup goes on; it is written even if a migration threw, so the next start reads
            // 7160002 and skips both migrations.
            if (lastVersionCode != versionCode) {
                Timber.d("Version upgrade: $lastVersionCode -> $versionCode")

                sharedPreferences
                    .edit()
                    .putString(KEY_APP_VERSION_NAME, versionName)
                    .putInt(KEY_APP_VERSION_CODE, versionCode)
                    .commit()
            }
        }

        // set up the dependency container with the program's modules
        val declaration: KoinApplication.() -> Unit = {
            androidContext(this@App)
            modules(
                module { single { ModuleGraph() } },
                featureModule,
                sessionModule,
                presentationModule,
                mainModule,
                cardModule,
                apiModule,
                vouchersModule,
                moreModule,
                discountsModule,
                module {
                    // These calls get this module block as their argument, so what they declare
                    // lands in this one Koin module.
                    ModuleDefinitions.coreModule(this)
                    ModuleDefinitions.deviceModule(this)
                    ModuleDefinitions.networkModule(this)
                    ModuleDefinitions.viewModelModule(this)
                    NotificationModule.module(this)
                },
            )
        }
        startKoin(declaration)

        // the options that the google-services plugin would generate
        FirebaseApp.initializeApp(
            this,
            FirebaseOptions.Builder().setProjectId("cardapp").setApplicationId("1:1:android:1").setApiKey("key").build(),
        )

        // remote config: default fetch timeout, fetch at most once an hour
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setFetchTimeoutInSeconds(60L).setMinimumFetchIntervalInSeconds(3600L).build()
        )

        // enable crash report collection
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // This resolves the single declared first in the module list, so every later get returns
        // this same instance with these registrations.
        val moduleGraph = getKoin().get<ModuleGraph>()
        // Each entry is a name and a number; the list isn't ordered by number and numbers repeat
        // across entries, such as 0 for core_common and local_lib_app and 3 for core_ui and
        // feature_logout.
        moduleGraph.addModule(CoreModuleInfo("core_common", 0))
        moduleGraph.addModule(CoreModuleInfo("core_network", 1))
        moduleGraph.addModule(CoreModuleInfo("core_ui", 3))
        moduleGraph.addModule(CoreModuleInfo("feature_versioncheck", 2))
        moduleGraph.addModule(FeatureModuleInfo("feature_onboarding", 11))
        moduleGraph.addModule(FeatureModuleInfo("feature_main", 5))
        moduleGraph.addModule(FeatureModuleInfo("feature_map", 6))
        moduleGraph.addModule(FeatureModuleInfo("feature_login", 10))
        moduleGraph.addModule(FeatureModuleInfo("feature_logout", 3))
        moduleGraph.addModule(FeatureModuleInfo("feature_sdk", 1))
        moduleGraph.addModule(FeatureModuleInfo("feature_support", 4))
        moduleGraph.addModule(CoreModuleInfo("feature-notification", 4))
        moduleGraph.addModule(FeatureModuleInfo("feature_home", 8))
        moduleGraph.addModule(FeatureModuleInfo("feature_discounts", 2))
        moduleGraph.addModule(FeatureModuleInfo("feature_vouchers", 9))
        moduleGraph.addModule(FeatureModuleInfo("feature_more", 7))
        moduleGraph.addModule(FeatureModuleInfo("local_lib_app", 0))
    }
}

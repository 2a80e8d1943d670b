package cz.mitalor.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.util.Log
import async.TaskFactory
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import common.AlreadyStartedException
import core.CoreModuleInfo
import crash.CrashReporting
import di.DependencyApplication
import di.GlobalDependencies
import extensions.addModule
import feature.FeatureModuleInfo
import fetch.FetchDefaults
import graph.ModuleGraph
import java.io.File
import logging.LogTree
import logging.TreeRegistry
import migration.PreferencesMigration
import multidex.MultiDexInstaller
import remoteconfig.ConfigComponents
import remoteconfig.ConfigSettingsBuilder
import services.ServiceApp
import tasks.CompletionSource

class App : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // install secondary dex files unless the VM loads them itself
        Log.i("MultiDex", "Installing application")
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            MultiDexInstaller.installDexes(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    override fun onCreate() {
        super.onCreate()

        // replace all planted log trees with the app's tree
        val rootTree = TreeRegistry.rootTree
        val trees = TreeRegistry.trees
        synchronized(trees) {
            trees.clear()
            TreeRegistry.treeArray = emptyArray()
        }
        val tree = LogTree(1)
        require(tree !== rootTree) { "Cannot plant Timber into itself." }
        synchronized(trees) {
            trees.add(tree)
            TreeRegistry.treeArray = trees.toTypedArray()
        }

        // migrate app data
        getApplicationContext().let { context ->
            val PREFS_NAME = "migration"
            val KEY_APP_VERSION_NAME = "app_version_name"
            val KEY_APP_VERSION_CODE = "app_version_code"
            val appVersionUnspecified: Int = -1

            val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val lastVersionName: String? = sharedPreferences.getString(KEY_APP_VERSION_NAME, null)
            val lastVersionCode: Int = sharedPreferences.getInt(KEY_APP_VERSION_CODE, appVersionUnspecified)
            val versionName: String = "7.16.0"
            val versionCode: Int = 7160002

            d_2.B("UpgradeHandler; Last: $lastVersionName|$lastVersionCode; Current: $versionName|$versionCode")

            if (lastVersionCode <= 7150000) {
                d_2.q("Running EncryptedSharedPreferencesToV2 migration")
                try {
                    PreferencesMigration(context, 1).migrate()
                } catch (e: Exception) {
                    d_2.t(e, "Migration CredentialsMigration has failed")
                }
                try {
                    PreferencesMigration(context, 0).migrate()
                } catch (e: Exception) {
                    d_2.t(e, "Migration CardSecurityMigration has failed")
                }
            }

            if (lastVersionCode != versionCode) {
                d_2.q("Version upgrade: $lastVersionCode -> $versionCode")

                sharedPreferences
                    .edit()
                    .putString(KEY_APP_VERSION_NAME, versionName)
                    .putInt(KEY_APP_VERSION_CODE, versionCode)
                    .commit()
            }
        }

        // set up the dependency container
        val declaration: (DependencyApplication) -> Unit = { setup ->
            setup.bindContext(this)
        }
        synchronized(GlobalDependencies.lock) {
            val application = DependencyApplication()
            if (GlobalDependencies.current != null) {
                throw AlreadyStartedException("A Koin Application has already been started")
            }
            GlobalDependencies.current = application.container
            declaration(application)
            application.container.startEagerInstances()
        }

        ServiceApp.initialize(this)

        // remote config: default fetch timeout, fetch at most once an hour
        val remoteConfig = (ServiceApp.getInstance().getComponent(ConfigComponents::class.java) as ConfigComponents)
            .forNamespace("firebase")
        val settingsBuilder = ConfigSettingsBuilder()
        settingsBuilder.fetchTimeoutSeconds = 60L
        settingsBuilder.minimumFetchIntervalSeconds = FetchDefaults.DEFAULT_MINIMUM_FETCH_INTERVAL
        settingsBuilder.setMinimumFetchInterval(3600L)
        val settings = ConfigSettingsBuilder()
        settings.fetchTimeoutSeconds = settingsBuilder.fetchTimeoutSeconds
        settings.minimumFetchIntervalSeconds = settingsBuilder.minimumFetchIntervalSeconds
        TaskFactory.call(remoteConfig.executor) {
            remoteConfig.applySettings(settings)
            null
        }

        // enable crash report collection
        val crashReporting = ServiceApp.getInstance().getComponent(CrashReporting::class.java) as CrashReporting?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val collectionSwitch = crashReporting.core.collectionSwitch
        synchronized(collectionSwitch) {
            collectionSwitch.fromManifest = false
            collectionSwitch.collectionEnabled = true
            val editor = (collectionSwitch.preferences as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            synchronized(collectionSwitch.taskLock) {
                if (collectionSwitch.isCollectionEnabled()) {
                    if (!collectionSwitch.taskResolved) {
                        (collectionSwitch.completionSource as CompletionSource).complete(null)
                        collectionSwitch.taskResolved = true
                    }
                } else if (collectionSwitch.taskResolved) {
                    collectionSwitch.completionSource = CompletionSource()
                    collectionSwitch.taskResolved = false
                }
            }
        }

        val moduleGraph = c_2.w(this).resolve(null, ModuleGraph::class, null) as ModuleGraph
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

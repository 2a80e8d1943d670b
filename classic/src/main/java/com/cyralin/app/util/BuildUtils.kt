/*
 * Reads the installed app's version name and checks whether an environment name means production.
 */
package com.cyralin.app.util

import android.content.Context
import android.content.pm.PackageManager
import timber.log.Timber

object BuildUtils {

    @JvmStatic
    fun getAppVersionName(context: Context?): String {
        return context?.let {
            try {
                // A null context, or a failed package lookup, yields an empty string.
                it.packageManager.getPackageInfo(it.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e)
                ""
            }
        } ?: ""
    }

    @JvmStatic
    fun isProduction(env: String): Boolean {
        // For example, "PROD" and "Prod" return true, and "production" returns false.
        return "prod".equals(env, ignoreCase = true)
    }

    /**
     * This build has no product flavors; it is the production one.
     */
    @JvmStatic
    fun isFlavor(flavor: String): Boolean = isProduction(flavor)
}

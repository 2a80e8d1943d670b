package com.cyralin.app.helper

/**
 * Compares dotted version strings number by number to tell whether the current version is below a
 * minimum.
 */
object VersionChecker {

    @JvmStatic
    fun isVersionOutdated(minVersion: String, currentVersion: String): Boolean {
        val minVers = minVersion.split("\\.".toRegex())
        val currentVers = currentVersion.split("\\.".toRegex())
        // Missing parts count as 0, so "2.0" against "2.0.1" compares 0 with 1 at the third place
        // and reports outdated; "1.10" against minimum "1.2" is not outdated, since 10 > 2.
        for (i in 0 until maxOf(minVers.size, currentVers.size)) {
            // A part that isn't a plain integer, such as "3-beta", makes toInt throw.
            val minVer = minVers.getOrElse(i) { _ -> "0" }.toInt()
            val currentVer = currentVers.getOrElse(i) { _ -> "0" }.toInt()
            if (minVer != currentVer) {
                return currentVer < minVer
            }
        }
        // All parts equal means the versions match, which is not outdated.
        return false
    }
}

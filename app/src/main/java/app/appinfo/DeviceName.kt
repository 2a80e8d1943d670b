/*
 * Builds a display name from the build's manufacturer and model, capitalizing only their first
 * letters.
 */
package app.appinfo

import android.os.Build

val deviceName: String
    get() {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix check is case-sensitive. For example, model "abc X1" with manufacturer "abc"
        // yields "Abc X1", not "Abc abc X1".
        return if (model.startsWith(manufacturer)) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + ' ' + model
        }
    }

private fun String.capitalize(): String {
    return if (isNotEmpty()) {
        buildString {
            append(this@capitalize[0].uppercaseChar())
            append(this@capitalize.substring(1))
        }
    } else {
        this
    }
}

/*
 * Backs settings properties with a private SharedPreferences file named by each subclass.
 * Subclasses declare properties with by prefString or by prefBoolean, and each read or write of
 * such a property goes straight to the preferences under the given key, not the property name.
 */
package com.cyralin.app.model.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseSettings(context: Context, prefName: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    protected fun  prefString(key: String, default: String? = null) =
            PrefString(key, default)

    protected fun prefBoolean(key: String, default: Boolean = false) =
            PrefBoolean(key, default)

    /**
     * Inner so it can reach the outer prefs; getValue returns defaultValue when the key is absent.
     */
    protected inner class PrefString(private val key: String, private val defaultValue: String?) : ReadWriteProperty<Any?, String?> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) =
                prefs.getString(key, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            // apply writes to disk asynchronously, so this returns before the value is stored,
            // though later reads through the same SharedPreferences already see it.
            prefs.edit().putString(key, value).apply()
        }

    }

    protected inner class PrefBoolean(private val key: String, private val defaultValue: Boolean) : ReadWriteProperty<Any?, Boolean> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) =
                prefs.getBoolean(key, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
                prefs.edit().putBoolean(key, value).apply()
    }
}

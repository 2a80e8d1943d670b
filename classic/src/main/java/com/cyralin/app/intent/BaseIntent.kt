/*
 * Gives Intent subclasses property delegates that keep their values in the intent's extras. A
 * subclass declares a property with one of the extra factories, and each get or set goes straight
 * to the matching Intent extra for the given key, so the state travels with the intent and
 * survives being parcelled. The property's own name is never used; only the key is.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseIntent : Intent {

    constructor() : super()
    constructor(intent: Intent?) : super(intent)
    constructor(context: Context?, c: Class<*>?) : super(context, c)

    /**
     * Reading gives defaultValue when the key is absent; a stored false is returned as false.
     */
    protected fun extraBoolean(key: String, defaultValue: Boolean = false): ExtraBoolean = ExtraBoolean(key, defaultValue)

    protected class ExtraBoolean(private val key: String, private val defaultValue: Boolean) : ReadWriteProperty<BaseIntent, Boolean> {

        override fun getValue(thisRef: BaseIntent, property: KProperty<*>): Boolean {
            return thisRef.getBooleanExtra(key, defaultValue)
        }

        override fun setValue(thisRef: BaseIntent, property: KProperty<*>, value: Boolean) {
            thisRef.putExtra(key, value)
        }
    }

    /**
     * Reading gives defaultValue, 0 unless given, when the key is absent.
     */
    protected fun extraInt(key: String, defaultValue: Int = 0): ExtraInt {
        return ExtraInt(key, defaultValue)
    }

    protected class ExtraInt(private val key: String, private val defaultValue: Int) : ReadWriteProperty<BaseIntent, Int> {

        override fun getValue(thisRef: BaseIntent, property: KProperty<*>): Int {
            return thisRef.getIntExtra(key, defaultValue)
        }

        override fun setValue(thisRef: BaseIntent, property: KProperty<*>, value: Int) {
            thisRef.putExtra(key, value)
        }
    }

    /**
     * Reading falls back to defaultValue when the key is missing or holds null, so setting null
     * then reading returns the default.
     */
    protected fun <T : Parcelable> extraParcelable(key: String, defaultValue: T? = null): ExtraParcelable<T> {
        return ExtraParcelable(key, defaultValue)
    }

    protected class ExtraParcelable<T : Parcelable>(private val key: String, private val defaultValue: T?) : ReadWriteProperty<BaseIntent, T?> {

        override fun getValue(thisRef: BaseIntent, property: KProperty<*>): T? {
            // The stored value is treated as T without checking that it matches this property's
            // type.
            return thisRef.getParcelableExtra<T>(key) ?: defaultValue
        }

        override fun setValue(thisRef: BaseIntent, property: KProperty<*>, value: T?) {
            thisRef.putExtra(key, value)
        }
    }

    /**
     * As with the parcelable delegate, a missing or null string reads back as defaultValue.
     */
    protected fun extraString(key: String, defaultValue: String? = null): ExtraString {
        return ExtraString(key, defaultValue)
    }

    protected class ExtraString(private val key: String, private val defaultValue: String?) : ReadWriteProperty<BaseIntent, String?> {

        override fun getValue(thisRef: BaseIntent, property: KProperty<*>): String? {
            return thisRef.getStringExtra(key) ?: defaultValue
        }

        override fun setValue(thisRef: BaseIntent, property: KProperty<*>, value: String?) {
            thisRef.putExtra(key, value)
        }
    }

}

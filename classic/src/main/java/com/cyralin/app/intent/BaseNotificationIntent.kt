/*
 * Base for intents that record where a launch came from and an optional map of string parameters,
 * both kept as extras. The source is written as a name plus, for From.Other, a number, and getFrom
 * rebuilds it from those two extras. Parameters go in as one extra and come back wrapped in a new
 * KeySafeMap.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.util.KeySafeMap

open class BaseNotificationIntent : BaseIntent {

    constructor() : super()
    constructor(intent: Intent?) : super(intent)
    constructor(context: Context?, c: Class<*>?) : super(context, c)

    /**
     * Parameters are only stored when given; otherwise getParams later returns null.
     */
    constructor(context: Context?, c: Class<*>?, from: From, params: KeySafeMap<String>?) : super(context, c) {
        putFrom(from)
        if (params != null) setParams(params)
    }

    /**
     * Put #extra_from to this [Intent]
     */
    private fun putFrom(from: From) {
        putExtra(EXTRA_FROM, from.name)
        if (from is From.Other) {
            putExtra(EXTRA_VALUE, from.value)
        }
    }

    /**
     * @return #extra_from or [From.None]
     */
    fun getFrom(): From {
        return getStringExtra(EXTRA_FROM)?.let {
            // The value extra is only written for From.Other, so other sources read the default 0
            // here.
            val extraValue = getIntExtra(EXTRA_VALUE, 0)
            From.fromValue(it, extraValue)
        } ?: From.None
    }

    /**
     * Set params to this [Intent]
     */
    fun setParams(params: KeySafeMap<String>?) {
        putExtra(EXTRA_PARAMS, params as KeySafeMap<String>)
    }

    /**
     * @return keys and values from #extras or null
     */
    fun getParams(): KeySafeMap<String>? {
        // If the stored object is missing or not a HashMap, the safe cast gives null and so does
        // this method.
        val hashMap = this.extras?.getSerializable(EXTRA_PARAMS) as? HashMap<String, String>
        return hashMap?.let { KeySafeMap(it) }
    }

    companion object {
        private const val EXTRA_FROM = "extra_from"
        private const val EXTRA_PARAMS = "extra_params"
        private const val EXTRA_VALUE = "extra_value"
    }
}

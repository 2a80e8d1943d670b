/*
 * Base view contract that exposes a nullable Activity and reads it through an extension property.
 */
package com.cyralin.app.vista

import android.app.Activity

import com.cyralin.app.base.BaseVista

interface IView : BaseVista {
    fun getActivity(): Activity?
}

val IView.activity: Activity?
    get() = getActivity()

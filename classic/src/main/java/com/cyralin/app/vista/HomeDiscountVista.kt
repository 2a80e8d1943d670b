/*
 * Home discount screen callbacks on BaseVista: map press, interaction notice and refresh.
 */
package com.cyralin.app.vista

import com.cyralin.app.base.BaseVista

interface HomeDiscountVista : BaseVista {
    fun onMapPressed()
    fun notifyInteraction()
    fun refreshDiscounts()
}

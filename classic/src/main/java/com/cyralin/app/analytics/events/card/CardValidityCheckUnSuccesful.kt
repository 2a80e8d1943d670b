/*
 * Reports a failed card validity check under Authentication, keeping the error code as an Int
 * rather than a string.
 */
package com.cyralin.app.analytics.events.card

import com.cyralin.app.analytics.events.ActionEvent

data class CardValidityCheckUnSuccesful(private val errorCode: Int) : ActionEvent() {
    override val name: String = "card_validity_check_unsuccessful"
    private val eventParams: Map<String, Int> = mapOf("error_code" to errorCode)
    override val params: Map<String, Int> get() = eventParams
    override val category: String = "Authentication"

}

/*
 * Holds registration input and builds a string map from the access key, the verification id and
 * fixed state and app type values.
 */
package com.cyralin.app.network.auth.model

data class RegistrationUserModel(val username: String, val password: String,
                                 val accessKey: String, val verificationId: String) {

    /**
     * Built once when the object is made; username and password are left out of the map.
     */
    val registrationInfoMap = mapOf(
            "accessKey" to accessKey,
            "verificationId" to verificationId,
            "state" to DEFAULT_REGISTRATION_STATE.toString(),
            "appType" to DEFAULT_APP_TYPE.toString()
    )

    companion object {
        private const val DEFAULT_REGISTRATION_STATE = 0
        private const val DEFAULT_APP_TYPE = 3
    }
}

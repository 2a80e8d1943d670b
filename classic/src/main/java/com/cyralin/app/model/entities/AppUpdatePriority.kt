/*
 * The two priority levels an app update can carry: mandatory or recommended.
 */
package com.cyralin.app.model.entities

enum class AppUpdatePriority {
    MANDATORY, RECOMMENDED
}

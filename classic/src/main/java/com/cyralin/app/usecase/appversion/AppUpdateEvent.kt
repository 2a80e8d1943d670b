/*
 * Event that carries an app update priority through AppVersionComponent.AppVersion.
 */
package com.cyralin.app.usecase.appversion

import com.cyralin.app.model.entities.AppUpdatePriority

class AppUpdateEvent(val priority: AppUpdatePriority)

/*
 * Declares view callbacks for a photo upload's outcome: success, rejection, several failure kinds
 * and a loading indicator.
 */
package com.cyralin.app.vista

import com.cyralin.app.base.Injectable
import com.cyralin.app.model.entities.CustomServerError
import com.cyralin.app.model.entities.ServerError

interface PhotoUploadVista : IView, Injectable {
    /**
     * Three callbacks here take CustomServerError, and only `showUploadError` takes the plain
     * ServerError.
     */
    fun showPhotoRejected(error: CustomServerError)
    fun showPhotoUploadFailure(error: CustomServerError)
    /**
     * Unlike the no-argument showLoading in BenefitUseVista, this one takes the visibility flag
     * directly.
     */
    fun showLoading(visible: Boolean)
    fun showUnknownError()
    fun showNoConnectionError()
    fun showCustomServerError(error: CustomServerError)
    fun showUploadError(error: ServerError)
    fun showPhotoUploadSuccess()
}

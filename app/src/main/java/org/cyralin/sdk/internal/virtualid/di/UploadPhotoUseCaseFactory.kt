/*
 * Builds the photo upload use case as a Koin definition function. Its sole dependency is the image
 * remote API, taken from the scope active at resolution time.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.data.remote.ImageRemoteApi
import org.cyralin.sdk.internal.virtualid.domain.usecase.UploadPhotoUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.UploadPhotoUseCaseImpl

/**
 * Unlike GetVirtualIdUseCaseFactory, this ImageRemoteApi request passes no environment parameter.
 */
internal object UploadPhotoUseCaseFactory : Function2<Scope, ParametersHolder, UploadPhotoUseCase> {
    /**
     * The caller's parameters holder is neither read nor forwarded, so the API is requested with
     * the default qualifier and no parameters.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): UploadPhotoUseCase = UploadPhotoUseCaseImpl(
        p1.get(ImageRemoteApi::class),
    )
}

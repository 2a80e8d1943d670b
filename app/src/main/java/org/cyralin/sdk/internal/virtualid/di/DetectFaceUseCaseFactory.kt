/*
 * Supplies a DetectFaceUseCase as a Koin definition function, resolving its face detection API
 * from whichever scope Koin passes in when the use case is requested.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.data.remote.FaceDetectionApi
import org.cyralin.sdk.internal.virtualid.domain.usecase.DetectFaceUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.DetectFaceUseCaseImpl

/**
 * Each call wraps a FaceDetectionApi in a new DetectFaceUseCaseImpl.
 */
internal object DetectFaceUseCaseFactory : Function2<Scope, ParametersHolder, DetectFaceUseCase> {
    /**
     * The parameters holder goes unused. If no FaceDetectionApi definition exists, Koin's get
     * throws rather than returning null.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): DetectFaceUseCase = DetectFaceUseCaseImpl(
        p1.get(FaceDetectionApi::class),
    )
}

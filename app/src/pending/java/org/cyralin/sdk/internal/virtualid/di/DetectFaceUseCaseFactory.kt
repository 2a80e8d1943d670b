package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.data.remote.FaceDetectionApi
import org.cyralin.sdk.internal.virtualid.domain.usecase.DetectFaceUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.DetectFaceUseCaseImpl
import qf.a_2

/**
 * Each call wraps a FaceDetectionApi in a new DetectFaceUseCaseImpl.
 */
internal object DetectFaceUseCaseFactory : Function2<a_2, nf.a_2, DetectFaceUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): DetectFaceUseCase = DetectFaceUseCaseImpl(
        p1.a(null, FaceDetectionApi::class, null),
    )
}

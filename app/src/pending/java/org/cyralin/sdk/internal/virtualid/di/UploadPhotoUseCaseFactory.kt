package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.data.remote.ImageRemoteApi
import org.cyralin.sdk.internal.virtualid.domain.usecase.UploadPhotoUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.UploadPhotoUseCaseImpl
import qf.a_2

/**
 * Unlike GetVirtualIdUseCaseFactory, this ImageRemoteApi request passes no environment parameter.
 */
internal object UploadPhotoUseCaseFactory : Function2<a_2, nf.a_2, UploadPhotoUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): UploadPhotoUseCase = UploadPhotoUseCaseImpl(
        p1.a(null, ImageRemoteApi::class, null),
    )
}

package org.cyralin.sdk.internal.virtualid.di

import java.io.File
import values.b_2
import org.cyralin.sdk.internal.virtualid.data.repository.CardImagesRepositoryImpl
import org.cyralin.sdk.internal.virtualid.domain.repository.CardImagesRepository

/**
 * Requests the File with the same "files" argument as BinaryCacheRepositoryFactory, so both get
 * that lookup's result.
 */
internal object CardImagesRepositoryFactory : Function2<qf.a_2, nf.a_2, CardImagesRepository> {
    override fun invoke(p1: qf.a_2, p2: nf.a_2): CardImagesRepository {
        return CardImagesRepositoryImpl(
            mediaCacheDir = p1.a(null, File::class, b_2("files")) as File
        )
    }
}

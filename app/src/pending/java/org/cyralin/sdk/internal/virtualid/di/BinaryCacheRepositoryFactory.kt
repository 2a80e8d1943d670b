package org.cyralin.sdk.internal.virtualid.di

import java.io.File
import values.b_2
import org.cyralin.sdk.internal.virtualid.data.repository.BinaryCacheRepositoryImpl
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository

/**
 * Uses the same "files" File lookup as CardImagesRepositoryFactory.
 */
internal object BinaryCacheRepositoryFactory : Function2<qf.a_2, nf.a_2, BinaryCacheRepository> {
    override fun invoke(p1: qf.a_2, p2: nf.a_2): BinaryCacheRepository {
        return BinaryCacheRepositoryImpl(mediaCacheDir = p1.a(null, File::class, b_2("files")) as File)
    }
}

/*
 * Resolves a virtual ID and its card images, using either the locally stored copy or a fresh
 * download as the GetStrategy requires. invoke calls loadVirtualIdAndImages, which reads the
 * stored ID and then either checks that the cache is complete or calls downloadVirtualIdAndImages
 * to fetch profile, design info and image data from the API. appendImages then fetches images.
 * Card images are stored in CardImagesRepository, and IMAGE-type placeholder contents are stored
 * in BinaryCacheRepository, keyed by the SHA-256 hash of their value. A newly downloaded ID is
 * saved only after its images succeed, and failures travel as Result values, with a 401 mapped to
 * InvalidCredentialsException.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.data.model.toVirtualIdInfo
import org.cyralin.sdk.internal.virtualid.data.remote.ImageRemoteApi
import org.cyralin.sdk.internal.virtualid.domain.model.CardImage
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdAndImages
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdCardDesignPlaceholder
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CardImagesRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.VirtualIdRepository
import org.cyralin.sdk.virtualid.model.GetStrategy
import org.cyralin.sdk.virtualid.model.exception.IsicSdkException

internal class GetVirtualIdUseCaseImpl(
    private val authorizedIsicApi: ImageRemoteApi,
    private val virtualIdRepository: VirtualIdRepository,
    private val cardImagesRepository: CardImagesRepository,
    private val binaryCacheRepository: BinaryCacheRepository,
) : GetVirtualIdUseCase {

    /**
     * Fails with MissingPhotoException before any network call when the info has no photo.
     * Otherwise it downloads what is needed and then reads the images back from
     * CardImagesRepository, so the returned images come from storage rather than from the
     * downloaded bytes.
     */
    private suspend fun appendImages(
        info: VirtualIdInfo,
        forceImagesDownload: Boolean = false
    ): Result<VirtualIdAndImages> {
        if (!info.hasPhoto) {
            return Result.failure(IsicSdkException.MissingPhotoException())
        }
        return downloadAndSaveAllImages(info, forceImagesDownload).map {
            val images = cardImagesRepository.loadCardImages(info)
            VirtualIdAndImages(info, images)
        }
    }

    private suspend fun downloadAndSaveAllImages(
        virtualIdInfo: VirtualIdInfo,
        forceImagesDownload: Boolean
    ): Result<Unit> = try {
        // With force set, every card is downloaded again; otherwise only cards that
        // CardImagesRepository does not yet hold are downloaded.
        val cardImageUrlsToDownload =
            if (forceImagesDownload) virtualIdInfo.cards
            else missingImages(virtualIdInfo)

        cardImageUrlsToDownload.forEach { cardImage ->
            val cardImageBytesResult = authorizedIsicApi.downloadCardImage(cardImage)
            // getOrThrow turns a failed download into an exception caught below, so the first
            // failure stops the loop; images saved before it remain stored.
            cardImagesRepository
                .saveCardImage(virtualIdInfo, cardImage, cardImageBytesResult.getOrThrow())
        }

        // toSet drops placeholders shared by several cards, so each is fetched once; cards with
        // null placeholders contribute nothing.
        val imagePlaceholderUrlsToDownload: Collection<VirtualIdCardDesignPlaceholder> =
            if (forceImagesDownload) virtualIdInfo.cards
                .mapNotNull { it.placeholders }
                .flatten()
                .filter { it.type == "IMAGE" }
                .toSet()
            else missingPlaceholderImages(virtualIdInfo)

        imagePlaceholderUrlsToDownload.forEach { placeholder ->
            val bytesResult = authorizedIsicApi.getFromUrl(placeholder.value)
            // The key is the SHA-256 hash of the placeholder value, the same key that
            // missingPlaceholderImages checks with hasKey.
            binaryCacheRepository.saveContent(
                virtualIdInfo,
                placeholder.valueAsSha256Hash(),
                bytesResult.getOrThrow()
            )
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    private suspend fun missingImages(virtualIdInfo: VirtualIdInfo): List<CardImage> {
        return virtualIdInfo.cards
            .filterNot { cardImagesRepository.hasCardImage(virtualIdInfo, it) }
    }

    private suspend fun missingPlaceholderImages(virtualIdInfo: VirtualIdInfo):
            Set<VirtualIdCardDesignPlaceholder> {
        return virtualIdInfo.cards.mapNotNull { it.placeholders }
            .flatten()
            .filter { it.type == "IMAGE" }
            .filterNot { binaryCacheRepository.hasKey(virtualIdInfo, it.valueAsSha256Hash()) }
            .toSet()
    }

    /**
     * Only a ResponseException with status 404 counts; any other error, including other HTTP
     * statuses, returns false.
     */
    private fun isCardVoidedOrNotFound(it: Throwable): Boolean {
        if (it !is ResponseException) return false
        val errorCode = it.response.status
        return errorCode.value == HttpStatusCode.NotFound.value
    }

    /**
     * The profile is fetched first, because its virtualIdUrl keys the design info and image data
     * requests. A 404 on the profile or design info becomes CardVoidedOrNotFoundException, while
     * image data errors pass through unchanged.
     */
    private suspend fun downloadVirtualId(): Result<VirtualIdInfo> {
        val dtoResult = authorizedIsicApi.getProfileInfo()

        dtoResult.exceptionOrNull()?.let { exception ->
            return if (isCardVoidedOrNotFound(exception)) {
                Result.failure(IsicSdkException.CardVoidedOrNotFoundException())
            } else {
                Result.failure(exception)
            }
        }

        val dto = dtoResult.getOrThrow()

        val designKey = dto.virtualIdUrl
        // Both requests are made before either result is checked, so the image data request runs
        // even when the design info request fails.
        val fetchVirtualIdResult = authorizedIsicApi.getVirtualIdInfo(designKey)
        val downloadVirtualIdResult = authorizedIsicApi.getVirtualIdImagesData(designKey)

        fetchVirtualIdResult.exceptionOrNull()?.let { exception ->
            return if (isCardVoidedOrNotFound(exception)) {
                Result.failure(IsicSdkException.CardVoidedOrNotFoundException())
            } else {
                Result.failure(exception)
            }
        }

        downloadVirtualIdResult.exceptionOrNull()?.let { return Result.failure(it) }

        // A null from toVirtualIdInfo is also reported as card voided or not found.
        val virtualIdInfo =
            fetchVirtualIdResult.getOrThrow()
                .toVirtualIdInfo(dto.id, downloadVirtualIdResult.getOrThrow())
        return if (virtualIdInfo != null) {
            Result.success(virtualIdInfo)
        } else {
            Result.failure(IsicSdkException.CardVoidedOrNotFoundException())
        }
    }

    private suspend fun downloadVirtualIdAndImages(current: VirtualIdInfo?): Result<VirtualIdAndImages> {
        val newVirtualIdInfo = downloadVirtualId().getOrElse { return Result.failure(it) }
        // Example: with nothing stored, useNew is true and force is false. If the stored ID equals
        // the new one, both are false. If it differs, both are true, so every image is fetched
        // again for the changed ID.
        val useNew = current == null || current != newVirtualIdInfo
        val forceImagesDownload = current != null && current != newVirtualIdInfo

        AppLogger.logDebug(
            "downloadVirtualIdAndImages: \n\t\t\t current = $current\n\t\t\t new = $newVirtualIdInfo" +
                "\n\t\t\t useNew = $useNew; forceImagesDownload = $forceImagesDownload"
        )
        // useNew is already true when current is null, so this yields the new info unless the
        // stored info equals it.
        val infoToPropagate = if (current == null || useNew) newVirtualIdInfo else current
        val virtualIdAndImages = appendImages(infoToPropagate, forceImagesDownload)
        // Saving only after the images succeed means a failed refresh does not replace the stored
        // ID.
        if (useNew && virtualIdAndImages.isSuccess) {
            AppLogger.logDebug("downloadVirtualIdAndImages: Saving virtual ID since operation has succeeded")
            virtualIdRepository.saveVirtualId(newVirtualIdInfo)
        }
        return virtualIdAndImages
    }

    private suspend fun loadVirtualIdAndImages(strategy: GetStrategy): Result<VirtualIdAndImages> {
        AppLogger.logDebug("Getting virtual ID; strategy = $strategy")
        val storedVirtualId = virtualIdRepository.loadVirtualId()
        // CACHED_ONLY never downloads; FRESH always downloads the ID. CACHED_OR_FRESH downloads
        // the ID only when none is stored, though appendImages may still fetch missing images.
        val missingImages =
            when (strategy) {
                GetStrategy.CACHED_ONLY -> storedVirtualId?.let { missingImages(it) }
                GetStrategy.FRESH -> return downloadVirtualIdAndImages(storedVirtualId)
                GetStrategy.CACHED_OR_FRESH ->
                    return storedVirtualId?.let { appendImages(it) }
                        ?: downloadVirtualIdAndImages(storedVirtualId)
            }

        val missingPlaceholderImages =
            storedVirtualId?.let { missingPlaceholderImages(it) }
        // The comparisons with true make a null (no stored ID) fail the check. With nothing
        // missing, appendImages performs no downloads.
        if (storedVirtualId != null
            && missingImages?.isEmpty() == true
            && missingPlaceholderImages?.isEmpty() == true
        ) {
            return appendImages(storedVirtualId)
        }

        // Covers both cases: no stored ID, and a stored ID whose images are incomplete.
        return Result.failure(IsicSdkException.CacheEmptyException())
    }

    override suspend fun invoke(strategy: GetStrategy): Result<VirtualIdAndImages> {
        // Exceptions thrown by repositories or the API become a failure here, so callers only ever
        // receive a Result.
        val virtualIdAndImages = try {
            loadVirtualIdAndImages(strategy)
        } catch (e: Exception) {
            Result.failure(e)
        }
        val exception = virtualIdAndImages.exceptionOrNull()
        // A response with status 401 is reported as invalid credentials
        if (exception is ResponseException && exception.response.status == HttpStatusCode.Unauthorized)
            return Result.failure(IsicSdkException.InvalidCredentialsException())
        return virtualIdAndImages
    }
}

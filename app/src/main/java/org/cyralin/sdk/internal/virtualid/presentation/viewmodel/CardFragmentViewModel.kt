/*
 * Loads a virtual ID card and turns it into screen state. requestCards runs on the IO dispatcher
 * and makes two fetches: first with the default strategy, then with GetStrategy.FRESH. Each result
 * goes through applyCards, which decodes and rotates the card images into a ViewState.Loaded;
 * one-shot actions such as dismiss, expiry and load failure go out through events. A tap on a card
 * is converted from percentages to card millimetres to find a QR_CODE or IMAGE placeholder, whose
 * bitmap becomes the overlay of the current Loaded state. Every state write uses postValue, so a
 * read of mutableState.value can miss a post that is still pending.
 */
package org.cyralin.sdk.internal.virtualid.presentation.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.cyralin.sdk.R
import org.cyralin.sdk.internal.virtualid.data.ext.toBitmap
import org.cyralin.sdk.internal.virtualid.data.repository.StringProvider
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdAndImages
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdCardDesignPlaceholder
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GenerateQrCodeBitmapUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.presentation.model.CardPresentationModel
import org.cyralin.sdk.internal.virtualid.presentation.model.ConsumableFlag
import org.cyralin.sdk.virtualid.model.CardState
import org.cyralin.sdk.virtualid.model.GetStrategy
import org.cyralin.sdk.virtualid.model.exception.IsicSdkException

/**
 * The DismissListener and VerifyCardActions callbacks (onSubmit, dismiss, onCancel) either retry
 * loading or emit a Dismiss action.
 */
internal class CardFragmentViewModel(
    private val getVirtualIdUseCase: GetVirtualIdUseCase,
    private val stringRepository: StringProvider,
    private val clearRepositoriesUseCase: ClearRepositoriesUseCase,
    private val binaryCacheRepository: BinaryCacheRepository,
    private val generateQrCodeBitmapUseCase: GenerateQrCodeBitmapUseCase
) : ViewModel(), DismissListener, VerifyCardActions {

    companion object {
        // Card dimensions in the units of the card design placeholders
        private const val cardWidthMm = 53.98f
        private const val cardHeightMm = 85.6f

        /**
         * Pattern for the start date appended to the not-yet-valid title.
         */
        private const val dateFormat = "dd.MM.yyyy"

        /**
         * QR overlays are generated as square bitmaps of this many pixels per side.
         */
        private const val qrCodeSize = 300

        /**
         * Applied to every image whose isVertical flag is false, turning it a quarter turn.
         */
        private const val defaultRotation = -90f
    }

    /**
     * The helper properties on the base type let a binding layer query any state without type
     * checks; for Loading and Error they give false, 0 or null.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()

        /**
         * overlayImage is a var, but the code here never mutates it and replaces the state with
         * copy, so observers always receive a new instance.
         */
        data class Loaded(
                val virtualIdInfo: VirtualIdInfo,
                val images: List<CardPresentationModel>,
                var overlayImage: Bitmap? = null
        ) : ViewState() {
            val cardState: CardState get() = virtualIdInfo.cardState
        }

        val hasOverlayImage: Boolean get() = this is Loaded && this.overlayImage != null
        val imageCount: Int get() = (this as? Loaded)?.images?.size ?: 0
        val isLoading: Boolean get() = this is Loading
        val isError: Boolean get() = this is Error
        val isValid: Boolean get() = this is Loaded && this.cardState == CardState.VALID
        val isNotYetValid: Boolean get() = this is Loaded && this.cardState == CardState.NOT_YET_VALID
        val isExpired: Boolean get() = this is Loaded && this.cardState == CardState.EXPIRED

        val overlayBitmap: Bitmap? get() = (this as? Loaded)?.overlayImage
    }

    /**
     * Each action is a class, not an object, so every post creates a distinct instance even when
     * the same action repeats.
     */
    sealed class ViewAction : ConsumableFlag() {
        class Dismiss : ViewAction()
        class CardExpired : ViewAction()
        class LoadFailed : ViewAction()
    }

    private val mutableEvents = MutableLiveData<ViewAction>()
    val events: LiveData<ViewAction> = mutableEvents

    /**
     * Written by onPageSelected with an index already wrapped into the range of loaded pages.
     */
    val pageIndex = MutableLiveData<Int>()

    private val mutableState = MutableLiveData<ViewState>(ViewState.Loading)
    val state: LiveData<ViewState> = mutableState

    /**
     * The title is empty unless the state is Loaded, and it is uppercased; for NOT_YET_VALID the
     * formatted validity start date is appended after a space.
     */
    val titleText = state.map { state ->
        when (state) {
            is ViewState.Loaded -> {
                when (state.cardState) {
                    CardState.VALID -> stringRepository.getString(R.string.isic_card_valid_title)
                    CardState.NOT_YET_VALID -> "${stringRepository.getString(R.string.isic_card_not_yet_valid_title)} ${formatValidFromDate(state.virtualIdInfo)}"
                    CardState.EXPIRED -> stringRepository.getString(R.string.isic_card_expired_title)
                }.uppercase()
            }
            else -> ""
        }
    }

    override fun onSubmit() {
        requestCards()
    }

    override fun dismiss() {
        mutableEvents.postValue(ViewAction.Dismiss())
    }

    override fun onCancel() {
        dismiss()
    }

    /**
     * If the info compares equal to the current Loaded state, the old state is posted again so the
     * overlay and decoded bitmaps are kept and the Loading posted by requestCards is replaced.
     * Otherwise new bitmaps are built. If the current value is Loading, oldValue is null, so a new
     * Loaded is always posted.
     */
    private fun applyCards(cards: VirtualIdAndImages, checkForExpiration: Boolean) {
        if (checkForExpiration && cards.virtualIdInfo.cardState == CardState.EXPIRED) {
            mutableEvents.postValue(ViewAction.CardExpired())
        }
        val oldValue = mutableState.value as? ViewState.Loaded
        if (oldValue?.virtualIdInfo != cards.virtualIdInfo) {
            mutableState.postValue(ViewState.Loaded(cards.virtualIdInfo, cards.toImages()))
        } else if (oldValue != null) {
            mutableState.postValue(oldValue)
        }
    }

    /**
     * The filter flag turns on bilinear filtering; with a ±90 degree angle the result has the
     * source width and height swapped.
     */
    private fun rotateBitmap(source: Bitmap, angle: Float = defaultRotation): Bitmap {
        val matrix = Matrix().apply {
            postRotate(angle)
        }
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    /**
     * Wraps the pager position around the number of images, e.g. 3 images and position 7 give page
     * 1; before loading, the divisor is 1 and the page is 0.
     */
    fun onPageSelected(position: Int) {
        val pages = (state.value as? ViewState.Loaded)?.images?.size ?: 1
        this.pageIndex.postValue(position % pages)
    }

    /**
     * A non-vertical image is rotated so that it shows upright like the vertical ones, and its
     * model keeps isVertical so taps can be mapped back.
     */
    private fun VirtualIdAndImages.toImages(): List<CardPresentationModel> {
        return this.images.asSequence().map {
            val bitmap = BitmapFactory.decodeByteArray(it.bytes, 0, it.bytes.size)
            val angle = if (it.isVertical) 0f else defaultRotation
            CardPresentationModel(
                rotateBitmap(bitmap, angle),
                this.virtualIdInfo.cardState == CardState.VALID,
                this.virtualIdInfo.cardState == CardState.EXPIRED,
                it.isVertical,
                it.type
            )
        }.toList()
    }

    /**
     * Only the date part of validFromDateTime is shown.
     */
    private fun formatValidFromDate(virtualIdInfo: VirtualIdInfo): String {
        val dateTimeFormatter = DateTimeFormatter.ofPattern(dateFormat)
        return dateTimeFormatter.format(virtualIdInfo.validFromDateTime.toLocalDate()).orEmpty()
    }

    /**
     * xPerc and yPerc are tap positions in percent (0–100) of the displayed card. Taps are ignored
     * when nothing is loaded, the card is expired, no card matches the presented type, or the card
     * has no placeholders.
     */
    fun onCardTapped(presentedCard: CardPresentationModel, xPerc: Float, yPerc: Float) {
        val loaded = state.value as? ViewState.Loaded ?: return
        if (loaded.isExpired) return
        val info = loaded.virtualIdInfo
        val card = info.cards.firstOrNull { it.type == presentedCard.type } ?: return
        val placeholders = card.placeholders ?: return

        // Find first matching placeholder (QR_CODE or IMAGE) that contains (xPerc,yPerc)
        val ph = placeholders.firstOrNull { placeholder ->
            if (placeholder.type != "QR_CODE" && placeholder.type != "IMAGE") return@firstOrNull false

            // Placeholder bounds, in the same millimetre units as cardWidthMm and cardHeightMm.
            val rectMm = RectF(
                placeholder.offsetX,
                placeholder.offsetY,
                placeholder.offsetX + placeholder.width,
                placeholder.offsetY + placeholder.height
            )

            // Vertical example: xPerc 50, yPerc 25 maps to (26.99, 21.4) mm. Rotated example: the
            // same tap maps to (85.6 × 0.75, 53.98 × 0.5) = (64.2, 26.99) mm, because the image
            // was turned by −90 degrees.
            if (presentedCard.isVertical) {
                rectMm.contains(cardWidthMm * (xPerc / 100f), cardHeightMm * (yPerc / 100f))
            } else {
                // Swap and invert the axes for the rotated view
                rectMm.contains(cardHeightMm * ((100f - yPerc) / 100f), cardWidthMm * (xPerc / 100f))
            }
        } ?: return

        // Got matching placeholder, continue processing it
        onPlaceholderClickDetected(info, ph)
    }

    /**
     * IMAGE placeholders are looked up in the binary cache by the SHA-256 form of their value;
     * QR_CODE placeholders are rendered from their value. A null bitmap leaves the state
     * unchanged.
     */
    private fun onPlaceholderClickDetected(
            virtualIdInfo: VirtualIdInfo,
            placeholder: VirtualIdCardDesignPlaceholder
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = when (placeholder.type) {
                "QR_CODE" -> generateQrCodeBitmapUseCase(
                    placeholder.value,
                    qrCodeSize,
                    qrCodeSize
                )

                "IMAGE" -> {
                    val hash = placeholder.valueAsSha256Hash()
                    binaryCacheRepository.loadContent(virtualIdInfo, hash)?.toBitmap()
                }

                else -> null
            }

            bitmap?.let {
                // The state is read again after the bitmap is built; if it is no longer Loaded
                // (for example during a reload), the overlay is discarded.
                val loaded = mutableState.value as? ViewState.Loaded ?: return@let
                mutableState.postValue(loaded.copy(overlayImage = it))
            }
        }
    }

    /**
     * Removes only the overlay; images and info stay as they are.
     */
    fun clearOverlay() {
        val loaded = mutableState.value as? ViewState.Loaded ?: return
        mutableState.postValue(loaded.copy(overlayImage = null))
    }

    fun requestCards() {
        viewModelScope.launch(Dispatchers.IO) {
            // Start the initial loading
            mutableState.postValue(ViewState.Loading)
            // If the first fetch fails, the code shows Error, emits LoadFailed and skips the FRESH
            // fetch.
            val cards = getVirtualIdUseCase().getOrElse {
                mutableState.postValue(ViewState.Error)
                mutableEvents.postValue(ViewAction.LoadFailed())
                return@launch
            }

            // No expiry check here, so CardExpired can be emitted only after the FRESH fetch
            // returns or fails.
            applyCards(cards, false)

            getVirtualIdUseCase(GetStrategy.FRESH)
                .onSuccess { remoteCards ->
                    applyCards(remoteCards, true)
                }
                .onFailure { error ->
                    when (error) {
                        is IsicSdkException.MissingPhotoException -> {
                            // Card exists but needs user's photo - full cleanup, including the cached photo
                            clearRepositoriesUseCase(preserveCredentials = false)

                            // A missing photo wipes the repositories, including credentials,
                            // before the error is shown.
                            mutableState.postValue(ViewState.Error)
                            mutableEvents.postValue(ViewAction.LoadFailed())
                        }

                        is IsicSdkException.NoCardInfoProvidedException,
                        is IsicSdkException.InvalidCredentialsException,
                        is IsicSdkException.CardVoidedOrNotFoundException -> {
                            // Clear the cached card data
                            clearRepositoriesUseCase()

                            // These failures clear the repositories with the default arguments,
                            // then show the error.
                            mutableState.postValue(ViewState.Error)
                            mutableEvents.postValue(ViewAction.LoadFailed())
                        }

                        else -> applyCards(cards, true)
                    }
                }
        }
    }

}

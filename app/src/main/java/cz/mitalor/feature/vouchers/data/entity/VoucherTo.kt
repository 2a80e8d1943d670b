package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json
import java.util.Calendar

/**
 * issuedOn is a Calendar, which is mutable, while VoucherEntity uses LocalDateTime for its date.
 */
data class VoucherTo(
    @Json(name = "voucherId")
    val voucherId: Long,
    @Json(name = "voucherCode")
    val voucherCode: String,
    @Json(name = "displayMode")
    val displayMode: DisplayMode,
    @Json(name = "issuedOn")
    val issuedOn: Calendar,
) {

    /**
     * Each constant's value, @Json name and constant name are the same string; change all three
     * together.
     */
    enum class DisplayMode(val value: String) {
        @Json(name = "STRING") STRING("STRING"),
        @Json(name = "QR_CODE") QR_CODE("QR_CODE"),
        @Json(name = "BARCODE_CODE_39") BARCODE_CODE_39("BARCODE_CODE_39"),
        @Json(name = "BARCODE_CODE_128") BARCODE_CODE_128("BARCODE_CODE_128"),
    }
}

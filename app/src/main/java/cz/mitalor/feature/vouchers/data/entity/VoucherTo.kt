package cz.mitalor.feature.vouchers.data.entity

import r7.o_2
import java.util.Calendar

/**
 * issuedOn is a Calendar, which is mutable, while VoucherEntity uses LocalDateTime for its date.
 */
data class VoucherTo(
    @o_2(name = "voucherId")
    val voucherId: Long,
    @o_2(name = "voucherCode")
    val voucherCode: String,
    @o_2(name = "displayMode")
    val displayMode: DisplayMode,
    @o_2(name = "issuedOn")
    val issuedOn: Calendar,
) {

    /**
     * Each constant's value, o_2 name and constant name are the same string; change all three
     * together.
     */
    enum class DisplayMode(val value: String) {
        @o_2(name = "STRING") STRING("STRING"),
        @o_2(name = "QR_CODE") QR_CODE("QR_CODE"),
        @o_2(name = "BARCODE_CODE_39") BARCODE_CODE_39("BARCODE_CODE_39"),
        @o_2(name = "BARCODE_CODE_128") BARCODE_CODE_128("BARCODE_CODE_128"),
    }
}

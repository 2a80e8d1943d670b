/*
 * Describes one issued voucher: its code, issue time, optional image and the mode used to display
 * the code.
 */
package cz.mitalor.feature.vouchers.domain.model

import java.util.Calendar

data class VoucherInstance(
    val id: Long,
    val voucherCode: String,
    val displayMode: DisplayMode,
    val issuedOn: Calendar,
    val imageUrl: String? = null
) {
    /**
     * Each constant's value string equals its own name.
     */
    enum class DisplayMode(val value: String){
        STRING("STRING"),
        QR_CODE("QR_CODE"),
        BARCODE_CODE_39("BARCODE_CODE_39"),
        BARCODE_CODE_128("BARCODE_CODE_128")
    }
}

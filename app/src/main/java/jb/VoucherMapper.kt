package jb

import cz.mitalor.feature.vouchers.data.entity.VoucherTo
import cz.mitalor.feature.vouchers.domain.model.VoucherInstance

/**
 * A voucher as the service sends it, as the app shows it: a code that is not shown as text gets
 * the address of its picture from [codeUrl].
 */
object VoucherMapper {
    fun map(voucherTo: VoucherTo, codeUrl: (Long) -> String): VoucherInstance {
        val displayMode = VoucherInstance.DisplayMode.valueOf(voucherTo.displayMode.name)
        return VoucherInstance(
            id = voucherTo.voucherId,
            voucherCode = voucherTo.voucherCode,
            displayMode = displayMode,
            issuedOn = voucherTo.issuedOn,
            imageUrl = if (displayMode == VoucherInstance.DisplayMode.STRING) null else codeUrl(voucherTo.voucherId),
        )
    }
}

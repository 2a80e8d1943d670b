/*
 * Fetches a voucher's code and maps it with a VoucherCodeUrl of index 1.
 */
package vouchers.repository

import jb.VoucherMapper

suspend fun voucherCodeLoader(repository: VoucherRepository, voucherId: Long) = run {
    val voucherTo = repository.api.getVoucherCode(voucherId)
    VoucherMapper.map(voucherTo, VoucherCodeUrl(repository, 1))
}

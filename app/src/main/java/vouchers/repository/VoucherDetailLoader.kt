/*
 * Fetches one voucher and maps it with a VoucherCodeUrl of index 0.
 */
package vouchers.repository

import jb.VoucherMapper

suspend fun voucherDetailLoader(repository: VoucherRepository, voucherId: Long) = run {
    val voucherTo = repository.api.getVoucher(voucherId)
    VoucherMapper.map(voucherTo, VoucherCodeUrl(repository, 0))
}

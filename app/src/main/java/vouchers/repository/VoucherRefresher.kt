/*
 * Forwards the id to the API's refreshVoucher and returns its result.
 */
package vouchers.repository

suspend fun voucherRefresher(repository: VoucherRepository, voucherId: Long) =
    repository.api.refreshVoucher(voucherId)

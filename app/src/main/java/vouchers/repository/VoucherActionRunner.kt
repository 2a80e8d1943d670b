/*
 * Calls the API's useVoucher with the id and discards any result.
 */
package vouchers.repository

suspend fun voucherActionRunner(repository: VoucherRepository, voucherId: Long) {
    repository.api.useVoucher(voucherId)
}

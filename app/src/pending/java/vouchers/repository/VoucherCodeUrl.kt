package vouchers.repository

/**
 * Builds the URL of a voucher's code for the given voucher id.
 */
class VoucherCodeUrl(private val repository: VoucherRepository, private val i: Int) : Function1<Long, String> {
    /**
     * Every value of i yields the same URL, with the voucher id as a path segment.
     */
    override fun invoke(voucherId: Long): String {
        return when (i) {
            0 -> "https://api.voucher-service.example/api/voucher/v1/$voucherId/code"
            else -> "https://api.voucher-service.example/api/voucher/v1/$voucherId/code"
        }
    }
}

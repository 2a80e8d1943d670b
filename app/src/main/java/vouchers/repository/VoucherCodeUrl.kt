package vouchers.repository

private val baseUrl: String get() = System.getProperty("url.api.voucher-service.example", "https://api.voucher-service.example/")

/**
 * Builds the URL of a voucher's code for the given voucher id.
 */
class VoucherCodeUrl(private val repository: VoucherRepository, private val i: Int) : Function1<Long, String> {
    /**
     * Every value of i yields the same URL, with the voucher id as a path segment.
     */
    override fun invoke(voucherId: Long): String {
        return when (i) {
            0 -> "${baseUrl}api/voucher/v1/$voucherId/code"
            else -> "${baseUrl}api/voucher/v1/$voucherId/code"
        }
    }
}

package feature.vouchers;

/**
 * Two shared instances serve as the all and active voucher filter values.
 */
public final class VoucherFilterType extends VoucherFilterOption {
    public static final VoucherFilterType FILTER_ALL = new VoucherFilterType();
    public static final VoucherFilterType FILTER_ACTIVE = new VoucherFilterType();
}

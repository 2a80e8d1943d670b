package feature.vouchers;

/**
 * Which of the user's vouchers a list shows: see {@link VoucherFilterType}.
 */
public abstract class VoucherFilterOption {
}

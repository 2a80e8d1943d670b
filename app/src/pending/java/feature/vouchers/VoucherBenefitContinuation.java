package feature.vouchers;

import cz.mitalor.feature.vouchers.domain.model.Benefit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that carries a benefit and the resumed result between steps of issueVoucher.
 */
public final class VoucherBenefitContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Benefit benefit;
    public Object result;
    public final VoucherDetailViewModel2 _owner;

    public VoucherBenefitContinuation(VoucherDetailViewModel2 voucherDetailViewModel2, Continuation continuation) {
        super(continuation);
        this._owner = voucherDetailViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves the lower label bits unchanged.
        this.resumeLabel |= Integer.MIN_VALUE;
        // issueVoucher is re-entered with this object as its continuation.
        return VoucherDetailViewModel2.issueVoucher(this._owner, null, this);
    }
}

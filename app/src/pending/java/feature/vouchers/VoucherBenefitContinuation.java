/*
 * Suspension frame for issueVoucher, which keeps the benefit, the last result and the resume state
 * across suspensions.
 */
package feature.vouchers;

import cz.mitalor.feature.vouchers.domain.model.Benefit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VoucherBenefitContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Benefit benefit;
    public Object result;
    public final VoucherDetailViewModelImpl _owner;

    public VoucherBenefitContinuation(VoucherDetailViewModelImpl voucherDetailViewModelImpl, Continuation continuation) {
        super(continuation);
        this._owner = voucherDetailViewModelImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the frame as resumed. issueVoucher is then re-entered with a
        // null benefit and this frame, which holds the saved state.
        this.resumeLabel |= Integer.MIN_VALUE;
        return VoucherDetailViewModelImpl.issueVoucher(this._owner, null, this);
    }
}

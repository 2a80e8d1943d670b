/*
 * Suspension frame for loadIssuedVoucher, which holds the benefit, the last result and the resume
 * state between suspensions.
 */
package feature.vouchers;

import cz.mitalor.feature.vouchers.domain.model.Benefit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VoucherBenefitCountContinuation extends ContinuationImpl {
    public int resumeLabel;
    public Benefit benefit;
    public Object result;
    public final VoucherDetailViewModelImpl _owner;

    public VoucherBenefitCountContinuation(VoucherDetailViewModelImpl voucherDetailViewModelImpl, Continuation continuation) {
        super(continuation);
        this._owner = voucherDetailViewModelImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the frame as resumed. loadIssuedVoucher is then re-entered with 0,
        // null and this frame, which carries the saved state.
        this.resumeLabel |= Integer.MIN_VALUE;
        return VoucherDetailViewModelImpl.loadIssuedVoucher(this._owner, 0L, null, this);
    }
}

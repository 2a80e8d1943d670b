/*
 * Holds one read-only count of issued vouchers; the no-argument constructor leaves it at 0.
 */
package com.cyralin.app.model.entities;

public final class VoucherCount {

    public VoucherCount() {
    }

    public int getTotalIssuedVoucher() {
        return totalIssuedVoucher;
    }

    private int totalIssuedVoucher;

}

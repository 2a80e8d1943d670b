/*
 * Coupon list built on the benefit rows, with each coupon row reusing the discount item binding.
 * Each row adds a used flag and a code text that is either empty or the formatted valid-until
 * date. updateCoupon copies a changed coupon's used and validity state into the row found by
 * benefit id, and hideFooterContent removes the footer row entirely.
 */
package com.cyralin.app.adapter;

import android.view.View;

import com.cyralin.app.databinding.ViewCouponItemBinding;
import com.cyralin.app.databinding.ViewDiscountItemBinding;
import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.model.entities.Coupon;
import com.cyralin.app.util.DateFormatterKt;

import java.util.List;

import nl.jool.isic.R;

public class CouponAdapter extends BenefitAdapter<ViewCouponItemBinding, Coupon> {

    public CouponAdapter(BindingItemClickListener<Coupon> listener) {
        super(R.layout.view_coupon_item,
              listener,
              R.layout.view_discount_header,
              R.layout.view_discount_footer);
    }

    /**
     * Linear search that returns the list index of the first coupon with this benefit id, or -1
     * when none matches or the list is empty.
     */
    private int findPositionByBenefitId(int benefitId) {
        List<Coupon> coupons = getItems2();

        int position = -1;
        int size = 0;

        if (ListExtsKt.isNotEmpty(coupons)) {
            size = coupons.size();
        }

        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (coupons.get(i).getBenefitId() == benefitId) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    @Override
    protected void bindItem(ViewCouponItemBinding binding, final Coupon entity, final int position) {
        final ViewDiscountItemBinding discountBinding = binding.discountItem;

        // Passes the bind-time adapter position, which counts the header row, so the first coupon
        // reports 1.
        discountBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, entity);
            }
        });

        bindBenefit(discountBinding, entity);

        // A used voucher shows no date. An unused one with a non-blank valid-until shows it as
        // dd/MM/yyyy, and any other coupon gets an empty code.
        if (entity.isUsedVoucher()) {
            binding.setUsed(true);
            binding.setCode("");
        } else if (!StringExtsKt.isNullOrBlank(entity.getValidUntil())) {
            String date = DateFormatterKt.formatDate(entity.getValidUntil(), "dd/MM/yyyy");

            binding.setUsed(false);
            binding.setCode(date);
        } else {
            binding.setUsed(false);
            binding.setCode("");
        }

        binding.executePendingBindings();
    }

    public void updateCoupon(Coupon coupon) {
        int position = findPositionByBenefitId(coupon.getBenefitId());

        if (position != -1) {
            // Changes the stored coupon in place instead of replacing it, so the row rebinds from
            // the same object.
            Coupon existingCoupon = getItems2().get(position);
            existingCoupon.setUsedVoucher(coupon.isUsedVoucher());
            existingCoupon.setValidUntil(coupon.getValidUntil());

            // Shift by one for the header row
            notifyItemChanged(position + 1);
        }
    }

    @Override
    public void hideFooterContent() {
        // The parent first marks the footer content hidden. hideFooter then drops the footer row
        // from the count, and the row count changes, so every row is refreshed.
        super.hideFooterContent();

        hideFooter();
        notifyDataSetChanged();
    }
}

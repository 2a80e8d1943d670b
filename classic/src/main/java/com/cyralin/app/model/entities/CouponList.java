/*
 * Gson-mapped wrapper for a list of Coupon read from the JSON key "benefits", with value equality
 * over that list.
 */
package com.cyralin.app.model.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

class CouponList {
    @SerializedName("benefits")
    private List<Coupon> coupons;

    /**
     * Starting with an empty list means a response without a "benefits" key leaves an empty list
     * instead of null.
     */
    CouponList() {
        this.coupons = new ArrayList<>(0);
    }

    public List<Coupon> getCoupons() {
        return this.coupons;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    @Override // java.lang.Object
    public int hashCode() {
        if (this.coupons != null) {
            return this.coupons.hashCode();
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Requires the exact class CouponList, so a subclass instance never compares equal.
        if (obj == null || CouponList.class != obj.getClass()) {
            return false;
        }
        List<Coupon> list = ((CouponList) obj).coupons;
        if (this.coupons == null) {
            return list == null;
        }
        if (list == null || list.size() != this.coupons.size()) {
            return false;
        }
        // Compares element by element in order, so the same coupons in a different order are
        // unequal; lists of different sizes have already failed above.
        for (int i = 0; i < this.coupons.size(); i++) {
            if (!this.coupons.get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }
}

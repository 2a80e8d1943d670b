/*
 * Represents a voucher by id and code, with an optional Bitmap for display. Identity rests on
 * voucherId alone, and only the id and the code survive a Parcel round trip.
 */
package com.cyralin.app.model.entities;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyralin.app.util.Exclude;

public class Voucher
    implements Parcelable
{

	public Voucher() {
	}

	public Bitmap getRepresentation() {
		return representation;
	}

	public String getVoucherCode() {
		return voucherCode;
	}

	public long getVoucherId() {
		return voucherId;
	}

	public void setRepresentation(Bitmap representation) {
		this.representation = representation;
	}

	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || Voucher.class != o.getClass())
			return false;

		Voucher voucher = (Voucher) o;
		// The code and the bitmap are ignored, so two vouchers with the same id are equal.
		return voucherId == voucher.voucherId;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XORing its high and low halves; voucherId 5 gives 5,
		// and 1L << 32 gives 1.
		return (int) (voucherId ^ (voucherId >>> 32));
	}

	@Exclude
	private Bitmap representation;
	private long voucherId;
	private String voucherCode;

    @Override
    public int describeContents()
    {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Bitmap is not written, so a voucher rebuilt from a Parcel has a null representation.
		dest.writeLong(voucherId);
		dest.writeString(voucherCode);
	}

	private Voucher(Parcel in) {
		voucherId = in.readLong();
		voucherCode = in.readString();
	}

    public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {

        public Voucher createFromParcel(Parcel source)
        {
            return new Voucher(source);
        }

        public Voucher[] newArray(int size)
        {
            return new Voucher[size];
        }

    }
;

}

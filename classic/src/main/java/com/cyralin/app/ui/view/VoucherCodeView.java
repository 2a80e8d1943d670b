/*
 * Shows a voucher code as text or as an image, rebuilding its inflated layout when the voucher
 * type changes. The type starts as "none" with no layout. An XML attribute or setVoucherType then
 * picks "string" for the text layout or any other value for the image layout. The holder gives
 * setRepresentationCode and setStringCode their views, so a type must be set before either is
 * called, since holder is null until then.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.app.extensions.StringExtsKt;

import nl.jool.isic.R;

public class VoucherCodeView extends LinearLayout {
    private VoucherCodeHolder holder;

    private String voucherType = "none";

    public VoucherCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private VoucherCodeHolder createHolder(String voucherType, LayoutInflater inflater) {
        int layoutId;
        int representationDrawableId;

        // "barcode" gets the barcode icon, and every other non-string type, "qr_code" or unknown,
        // gets the QR icon.
        if (voucherType.equals("string")) {
            layoutId = R.layout.view_voucher_string_code;
            representationDrawableId = R.drawable.ic_stringcode;
        } else {
            representationDrawableId = voucherType.equals("barcode")
                    ? R.drawable.ic_barcode
                    : R.drawable.ic_qrcode;
            layoutId = R.layout.view_voucher_representation_code;
        }

        // With attachToRoot true, inflate returns this view, so the holder's lookups search all of
        // its children.
        VoucherCodeHolder holder = new VoucherCodeHolder(inflater.inflate(layoutId, this, true));
        holder.getRepresentationImage().setImageResource(representationDrawableId);
        return holder;
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.cyralin.app.R.styleable
                            .VoucherCodeView,
                    0, 0);
            try {
                final String type = a.getString(0);
                // Null, blank or unknown attribute values keep the type at "none" and the view
                // empty.
                if (isValidType(type)) {
                    setVoucherType(type);
                }
            } finally {
                a.recycle();
            }
        }
    }

    private boolean isValidType(String type) {
        if (StringExtsKt.isNullOrBlank(type)) {
            return false;
        }

        return type.equals("barcode") || type.equals("qr_code") ||
                type.equals("string");
    }

    public void setRepresentationCode(Bitmap bitmap) {
        holder.getRepresentationImage().setImageBitmap(bitmap);
    }

    public void setStringCode(String code) {
        final TextView codeText = holder.getCodeText();

        codeText.setText(code);
        codeText.setVisibility(View.VISIBLE);

        // For the string type the code text replaces the icon.
        if (voucherType.equals("string")) {
            holder.getRepresentationImage().setVisibility(View.GONE);
        }
    }

    public void setVoucherType(String voucherType) {
        // "none" is never applied, and repeating the current type keeps the existing layout and
        // its bound content instead of rebuilding.
        if (voucherType.equals("none") || (!this.voucherType.equals("none") && this.voucherType.equals
                (voucherType))) {
            return;
        }
        removeAllViews();
        holder = createHolder(voucherType, LayoutInflater.from(getContext()));
        this.voucherType = voucherType;
    }

    @SuppressWarnings("unused")
    private class VoucherCodeHolder {
        final ImageView representationImage;
        final TextView codeText;

        VoucherCodeHolder(View view) {
            representationImage = view.findViewById(R.id.representation_code);
            codeText = view.findViewById(R.id.voucher_code);
        }

        ImageView getRepresentationImage() {
            return representationImage;
        }

        TextView getCodeText() {
            return codeText;
        }
    }
}

/*
 * A coupon panel that swaps among three inflated layouts by a state string: "available",
 * "unavailable", and a loading layout for anything else, including null. The state comes from an
 * XML attribute or setState. Each change clears all children and reruns init, which rebuilds the
 * holder and rebinds the expiry date and click listener kept in fields. Only the available layout
 * uses those two, so they can be set in any state and take effect once it is available. mState and
 * mExpireDate pass through Icepick, so a restore rebuilds the same layout.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.app.extensions.StringExtsKt;

import icepick.Icepick;
import icepick.State;

import nl.jool.isic.R;

public final class UseCouponView extends RelativeLayout {
    private OnUseCouponClickListener clickListener;
    private ViewHolder holder;

    @State String mState;
    @State String mExpireDate;

    public UseCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void createHolder() {
        // Switching on a null String would throw, so null is sent to the loading layout
        // separately.
        if (mState != null) {
            switch (mState) {
                case "available":
                    holder = new AvailableViewHolder(inflate(getContext(), R.layout.layout_use_coupon_available,
                            this));
                    break;
                case "unavailable":
                    holder = new UnavailableViewHolder(inflate(getContext(), R.layout.layout_use_coupon_unavailable, this));
                    break;
                // Any unknown state string falls through to the loading layout as well.
                case "loading":
                default:
                    holder = new LoadingViewHolder(inflate(getContext(), R.layout.layout_use_coupon_loading, this));
                    break;

            }
        } else {
            holder = new LoadingViewHolder(inflate(getContext(), R.layout.layout_use_coupon_loading, this));
        }
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.cyralin.app.R.styleable.UseCouponView,
                    0, 0);

            try {
                // Index 0 of the UseCouponView styleable holds the initial state; reset passes
                // null attrs, so this read is skipped and the current mState is kept.
                mState = a.getString(0);
            } finally {
                a.recycle();
            }
        }

        createHolder();
        bindExpireDate();
        bindClickListener();
    }

    private void reset() {
        // The old children must go first, because createHolder inflates into this view and would
        // otherwise stack layouts.
        removeAllViews();
        init(getContext(), null);
    }

    public void setExpireDate(String date) {
        mExpireDate = date;
        bindExpireDate();
    }

    public void setOnUseCouponClickListener(OnUseCouponClickListener listener) {
        clickListener = listener;
        bindClickListener();
    }

    @SuppressWarnings("unused")
    public void setState(String state) {
        mState = state;
        reset();
    }

    private void bindClickListener() {
        if (holder instanceof AvailableViewHolder) {
            ((AvailableViewHolder) holder).bindClick(clickListener);
        }
    }

    private void bindExpireDate() {
        if (holder instanceof AvailableViewHolder) {
            ((AvailableViewHolder) holder).bindExpiry(mExpireDate);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // This fills mState and mExpireDate, then rebuilds the layout from them.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
        reset();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // No copy step is needed before saving, because setState and setExpireDate write the
        // fields directly.
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    public interface OnUseCouponClickListener {
        void onUseCouponClick();
    }

    private abstract static class ViewHolder {
        final View rootView;

        ViewHolder(View rootView) {
            this.rootView = rootView;
        }
    }

    private static class LoadingViewHolder extends ViewHolder {
        private LoadingViewHolder(View view) {
            super(view);
        }
    }

    private static class AvailableViewHolder extends ViewHolder {
        private final TextView expiryText;
        private final Button useButton;

        private AvailableViewHolder(View view) {
            super(view);

            useButton = view.findViewById(R.id.use_code);
            expiryText = view.findViewById(R.id.expiry_date);
        }

        private void bindClick(final OnUseCouponClickListener clickListener) {
            useButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is captured when it is bound; setOnUseCouponClickListener
                    // rebinds, so a replacement takes effect, and a null one makes the button do
                    // nothing.
                    if (clickListener != null) {
                        clickListener.onUseCouponClick();
                    }
                }
            });
        }

        private void bindExpiry(String date) {
            SpannableString text = null;

            // A null or blank date leaves text null, which clears the label.
            if (!StringExtsKt.isNullOrBlank(date)) {

                final Context context = rootView.getContext();
                final String template = context.getString(R.string.label_coupon_expires_on);
                text = new SpannableString(String.format("%s %s", template, date));

                // Only the template part gets the coupon style; with a 10-character template the
                // span covers 0 to 10, leaving the space and the date unstyled.
                text.setSpan(new TextAppearanceSpan(context, R.style.coupon_expiredOn),
                        0, template.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            expiryText.setText(text);
        }
    }

    private static class UnavailableViewHolder extends ViewHolder {
        private UnavailableViewHolder(View view) {
            super(view);
        }
    }
}

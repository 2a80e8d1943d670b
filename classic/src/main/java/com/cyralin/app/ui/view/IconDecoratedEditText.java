/*
 * A Material text input layout that wraps a single-line TextInputEditText and adds a row of
 * clickable icons (indicators) at one end of the field. initViews runs from the constructor: it
 * inflates the layout, applies the hint and input type attributes, and aligns the icon row
 * according to the layout direction. setIndicatorIcon creates each icon on first use in its
 * numbered slot, adds it to the container, and widens the text padding on the icon side so text
 * does not run under the icons. Subclasses change the number of slots through getIndicatorNumber
 * and attach text watchers, usually built on DefaultWatcher.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.jool.isic.R;

public class IconDecoratedEditText extends TextInputLayout {

    /**
     * Found by id in the inflated layout; subclasses read and style it directly.
     */
    protected TextInputEditText editText;

    protected LinearLayout indicatorContainer;

    /**
     * Holds only LAYOUT_DIRECTION_LTR or LAYOUT_DIRECTION_RTL, fixed in initViews; the padding,
     * margin and gravity switches handle just these two values.
     */
    protected int direction;

    /**
     * One slot per indicator, sized from getIndicatorNumber(); a null slot means that icon has not
     * been created yet.
     */
    protected ImageView[] indicators;

    public IconDecoratedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // initViews can be overridden and runs inside this constructor, so subclass overrides run
        // before the subclass's own field initializers.
        initViews(attrs);
    }

    private void addIndicator(ImageView icon, int iconWidth) {
        indicatorContainer.addView(icon);

        // Padding grows with every icon added and is never reduced; for example, two 24 px icons
        // in LTR add 48 px to the right padding.
        updatePadding(iconWidth);
    }

    private void applyIndicatorMargin(int position, ImageView icon) {
        // The icon in slot 0 keeps the default params from addView; every later slot gets a
        // large_margin gap, on the left in LTR or the right in RTL.
        if (position > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            int margin = getContext().getResources().getDimensionPixelSize(R.dimen.large_margin);

            switch (direction) {

                case View.LAYOUT_DIRECTION_LTR:
                    params.leftMargin = margin;
                    break;

                case View.LAYOUT_DIRECTION_RTL:
                    params.rightMargin = margin;
                    break;

            }

            icon.setLayoutParams(params);
        }
    }

    private int getDirection() {
        // Collapses the configuration's direction to the two values that the switches in this
        // class handle.
        int direction = getResources().getConfiguration().getLayoutDirection();

        if(direction == View.LAYOUT_DIRECTION_RTL) {
            return View.LAYOUT_DIRECTION_RTL;
        } else {
            return View.LAYOUT_DIRECTION_LTR;
        }

    }

    /**
     * Adds indicatorWidth to the field's current padding on the icon side (right for LTR, left for
     * RTL) and keeps the other three sides.
     */
    private void updatePadding(int indicatorWidth) {
        int paddingLeft = editText.getPaddingLeft();
        int paddingRight = editText.getPaddingRight();
        int paddingTop = editText.getPaddingTop();
        int paddingBottom = editText.getPaddingBottom();


        switch (direction) {

            case View.LAYOUT_DIRECTION_LTR:
                editText.setPadding(paddingLeft, paddingTop, indicatorWidth + paddingRight, paddingBottom);
                break;

            case View.LAYOUT_DIRECTION_RTL:
                editText.setPadding(indicatorWidth + paddingLeft, paddingTop, paddingRight, paddingBottom);
                break;

        }

        indicatorContainer.setPadding(paddingLeft, 0, 0, paddingBottom);

    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    protected void setEditTextTintRes(@ColorRes int tintColorRes) {
        // Builds a single-colour state list, so the field background tint is the same in every
        // view state.
        ColorStateList stateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), tintColorRes));
        editText.setSupportBackgroundTintList(stateList);
    }

    public void hideIndicators() {
        indicatorContainer.setVisibility(GONE);
    }

    /**
     * Order matters here: direction and the indicators array are set before inflation, and the
     * views must be looked up before the attributes are applied to them.
     */
    protected void initViews(AttributeSet attrs) {
        Context context = getContext();
        direction = getDirection();

        // getIndicatorNumber is virtual, so a subclass that returns 2 gets two slots here even
        // though its constructor has not finished.
        indicators = new ImageView[getIndicatorNumber()];

        inflate(getContext(), R.layout.view_icon_decorated_edit_text, this);
        indicatorContainer = (LinearLayout) findViewById(R.id.indicator_container);
        editText = (TextInputEditText) findViewById(R.id.edit_text);

        if(attrs != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, com.cyralin.app.R.styleable.IconDecoratedEditText, 0, 0);
            try {

                // Index 0 holds the hint and index 1 the input type flags; an input type of 0
                // means none was given, so the field keeps its own input type.
                CharSequence hint = attributes.getText(0);
                int inputTypes = attributes.getInt(1, 0);

                editText.setHint(hint);
                if(inputTypes != 0) {
                    editText.setInputType(inputTypes);
                }


            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                attributes.recycle();
            }
        }

        // Forced after the attributes are applied, so an inputType given in XML cannot leave the
        // field multi-line.
        editText.setMaxLines(1);
        editText.setSingleLine(true);

        // Uses END gravity in LTR and START in RTL, both vertically centred.
        switch (direction) {

            case View.LAYOUT_DIRECTION_RTL:
                indicatorContainer.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;

            case View.LAYOUT_DIRECTION_LTR:
                indicatorContainer.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;

        }
    }

    public void setIndicatorIcon(int position, Drawable icon, View.OnClickListener clickListener) {
        // Only the upper bound is checked; a negative position fails at the array access with
        // ArrayIndexOutOfBoundsException.
        if(position >= getIndicatorNumber()) {
            throw new IndexOutOfBoundsException();
        }

        ImageView imageView = indicators[position];
        // The first call for a slot creates the view, adds it and pads for this icon's intrinsic
        // width, so icon must be non-null on that call. Later calls reuse the view and only swap
        // the drawable and listener, so the padding is not added again.
        if(imageView == null) {
            imageView = new ImageView(getContext());
            applyIndicatorMargin(position, imageView);

            addIndicator(imageView, icon.getIntrinsicWidth());

            indicators[position] = imageView;
        }

        imageView.setImageDrawable(icon);
        imageView.setOnClickListener(clickListener);
    }

    /**
     * Subclasses override this to get more slots; it is read in initViews and on every
     * setIndicatorIcon call.
     */
    protected int getIndicatorNumber() {
        return 1;
    }

    public void setIndicatorIconRes(int position, @DrawableRes int icon, View.OnClickListener clickListener) {
        setIndicatorIcon(position, ContextCompat.getDrawable(getContext(), icon), clickListener);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void showIndicators() {
        indicatorContainer.setVisibility(VISIBLE);
    }

    public void setFloatingError(CharSequence error) {
        editText.setError(error);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setText(int textRes) {
        editText.setText(textRes);
    }

    /**
     * A TextWatcher whose callbacks do nothing, so inner watchers override only the ones they
     * need; being non-static, its subclasses can reach the enclosing view's fields.
     */
    protected abstract class DefaultWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

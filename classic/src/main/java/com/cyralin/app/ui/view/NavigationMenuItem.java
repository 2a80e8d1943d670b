/*
 * A navigation drawer row that shows an icon, a label and a notification badge, with the icon and
 * label taken from XML attributes. The badge's visibility is the live state; through Icepick,
 * mNotificationShown copies it on save and pushes it back onto the badge on restore. onMeasure
 * fixes the row height to a dimension resource.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyralin.app.extensions.ViewExtsKt;

import icepick.Icepick;
import icepick.State;

import nl.jool.isic.R;

public class NavigationMenuItem extends ConstraintLayout {

    private ImageView icon;

    /**
     * Only up to date while saving or just after a restore; isNotificationShown reads the badge
     * itself.
     */
    @State boolean mNotificationShown;

    private TextView label;

    private TextView notificationBadge;

    public NavigationMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.view_navigation_item, this);

        icon = (ImageView) findViewById(R.id.icon);
        label = (TextView) findViewById(R.id.label);
        notificationBadge = (TextView) findViewById(R.id.notification);

        // These defaults (the settings icon and label) apply when no attribute set is given or an
        // attribute is missing.
        int iconRes = R.drawable.ic_settings;
        int labelRes = R.string.general_settings;

        if(attrs != null) {
            TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, com.cyralin.app.R.styleable.NavigationMenuItem, 0, 0);

            try {
                // In this styleable, index 0 is the icon and index 1 is the label.
                iconRes = attrsArray.getResourceId(0, R.drawable.ic_settings);
                labelRes = attrsArray.getResourceId(1, R.string.general_settings);

            } finally {
                attrsArray.recycle();
            }
        }

        icon.setImageResource(iconRes);
        label.setText(labelRes);

        // During construction the field still holds false, so the badge starts out GONE.
        setNotificationShown(mNotificationShown);

        ViewExtsKt.enableRippleEffect(this);
    }

    public boolean isNotificationShown() {
        return notificationBadge.getVisibility() == VISIBLE;
    }

    public void setNotificationShown(boolean showNotificationBadge) {
        notificationBadge.setVisibility(showNotificationBadge ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width from the normal measure pass, but the height is always
        // navigation_drawer_item_height, whatever the parent allows.
        int measuredHeight = getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.navigation_drawer_item_height);

        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
        // Icepick fills the field before this line runs, so the badge shows the saved value.
        setNotificationShown(mNotificationShown);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The badge's visibility is copied into the field first, because setNotificationShown
        // changes the badge without touching the field.
        mNotificationShown = isNotificationShown();
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }
}

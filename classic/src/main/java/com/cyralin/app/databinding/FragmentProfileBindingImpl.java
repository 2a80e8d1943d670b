/*
 * Fills the profile screen from eight bindable values: photo file, card, profile details,
 * show-card, show-password, editable, card number and full name. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings takes a snapshot of the bits and
 * clears them, works out display values only for the groups whose mask is hit, and then applies
 * them to the views in a second pass. Bit 0x100 means a full refresh and is part of every mask, so
 * the first pass and invalidateAll redo everything, including the static labels that no setter
 * touches.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.extensions.IsicCardExtsKt;
import com.cyralin.app.model.entities.IsicCard;
import com.cyralin.app.model.entities.ProfileDetails;
import com.cyralin.app.ui.view.AutoHideTextView;
import com.cyralin.app.util.ProfileDetailsUtilsKt;

import java.io.File;

import nl.jool.isic.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // There are no included layouts. The root and the tagged views fill slots 0 to 14, and the
        // five id-only views take slots 15 to 19.
        viewIds.put(R.id.photo_container, 15);
        viewIds.put(R.id.card_validity_layout, 16);
        viewIds.put(R.id.card_number_layout, 17);
        viewIds.put(R.id.update_id, 18);
        viewIds.put(R.id.password, 19);
    }

    /**
     * The dirty bits are 0x1 photo, 0x2 card, 0x4 profile details, 0x8 show card, 0x10 full name,
     * 0x20 show password, 0x40 editable, 0x80 card number and 0x100 full refresh.
     */
    private long mDirtyFlags = -1L;
    private final NestedScrollView scrollRoot;
    private final TextView nameLabel;
    private final TextView nameValue;
    private final TextView birthLabel;
    private final TextView birthValue;
    private final TextView validityView;
    private final TextView numberView;
    private final AutoHideTextView cardNumberView;
    private final LinearLayout cardDetailsLayout;
    private final View divider;
    private final TextView emailView;

    public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIds));
    }

    @Override
    public void setShowCard(boolean showCard) {
        this.mShowCard = showCard;
        synchronized (this) {
            // Show card sets only bit 0x8, but that bit is in both the visibility mask 0x108 and
            // the colour mask 0x148, so it also refreshes the card number colour.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setShowPassword(boolean showPassword) {
        this.mShowPassword = showPassword;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        this.mEditable = editable;
        synchronized (this) {
            // The editable bit 0x40 feeds both the save button mask 0x140 and the card number
            // colour mask 0x148.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCard(IsicCard card) {
        this.mCard = card;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setCardNumber(String cardNumber) {
        this.mCardNumber = cardNumber;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setFullName(String fullName) {
        this.mFullName = fullName;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setProfileDetails(ProfileDetails profileDetails) {
        this.mProfileDetails = profileDetails;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setPhotoFile(File photoFile) {
        this.mPhotoFile = photoFile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final File photoFile = this.mPhotoFile;
        final IsicCard card = this.mCard;
        final ProfileDetails profileDetails = this.mProfileDetails;
        final boolean showCard = this.mShowCard;
        final String fullName = this.mFullName;
        final boolean showPassword = this.mShowPassword;
        final boolean editable = this.mEditable;
        final String cardNumber = this.mCardNumber;

        // Photo group: the file's modification time becomes a string, so a null file gives "0" and
        // a real file its millisecond timestamp. This value is passed to loadImage below along
        // with the file.
        long photoFile1 = dirtyFlags & 0x101L;
        String lastModified = null;
        if ((photoFile1) != 0) {
            lastModified = String.valueOf(photoFile != null ? photoFile.lastModified() : 0L);
        }

        long card1 = dirtyFlags & 0x102L;
        String formattedCard = null;
        String expirationDate = null;
        int validityColor = 0;
        // Card group: the formatted number, the expiry check and the expiry date all come from the
        // card here, and the expiry check uses the root view's context.
        if ((card1) != 0) {
            formattedCard = IsicCardExtsKt.getFormattedCard(card);
            boolean expired = IsicCardExtsKt.isExpired(card, getRoot().getContext());
            expirationDate = IsicCardExtsKt.getExpirationDate(card);

            if ((card1) != 0) {
                if (expired) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // The validity text is pinkish_red when the card is expired and backgroundDull
            // otherwise, and the colour resource is resolved against the validity view.
            int color = R.color.pinkish_red;
            if (!expired) {
                color = R.color.backgroundDull;
            }
            validityColor = ViewDataBinding.getColorFromResource(this.validityView, color);
        }

        long nameDirty = dirtyFlags & 0x104L;
        String cardHolderName = null;

        // The three profile reads share mask 0x104, so new profile details refresh the name, birth
        // date and email together. With null details the name and email become null.
        if ((nameDirty) != 0) {
            // read profileDetails.cardholderName
            if (profileDetails != null) {
                cardHolderName = profileDetails.getCardholderName();
            }
        }

        long dobDirty = dirtyFlags & 0x104L;
        String formatDob = null;
        if ((dobDirty) != 0) {
            // read ProfileDetailsUtilsKt.formatDob(profileDetails.dateOfBirth)
            String dateOfBirth = null;
            if (profileDetails != null) {
                dateOfBirth = profileDetails.getDateOfBirth();
            }
            // formatDob is still called when the details or the birth date are null, and it then
            // receives null.
            formatDob = ProfileDetailsUtilsKt.formatDob(dateOfBirth);
        }

        long emailDirty = dirtyFlags & 0x104L;
        String emailAddress = null;
        if ((emailDirty) != 0) {
            // read profileDetails.emailAddress
            if (profileDetails != null) {
                emailAddress = profileDetails.getEmailAddress();
            }
        }

        long showCard1 = dirtyFlags & 0x108L;
        long editable1 = dirtyFlags & 0x148L;
        boolean editable2 = false;
        int cardVisibility = 0;
        int cardNumberColor = 0;
        // Mask 0x148 contains every bit of 0x108, so cardVisibility is always computed whenever
        // the visibility branch below applies it.
        if ((editable1) != 0) {

            if ((showCard1) != 0) {
                if (showCard) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            cardVisibility = showCard ? 0 : 8;
            // The card number is red only when the card is both shown and editable. For example,
            // showCard true and editable false give visibility 0 (View.VISIBLE) and slate_grey,
            // while showCard false gives visibility 8 (View.GONE) and slate_grey whatever editable
            // is.
            editable2 = showCard & editable;

            if ((editable1) != 0) {
                if (editable2) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            int color1 = R.color.slate_grey;
            if (editable2) {
                color1 = R.color.pinkish_red;
            }
            cardNumberColor = ViewDataBinding.getColorFromResource(this.cardNumberView, color1);
        }

        long showPassword1 = dirtyFlags & 0x120L;
        int hintVisibility = 0;
        if ((showPassword1) != 0) {
            if (showPassword1 != 0) {
                if (showPassword) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The hint is visible (0) when showPassword is true and gone (8) otherwise.
            hintVisibility = showPassword ? 0 : 8;
        }

        long cardNumber1 = dirtyFlags & 0x180L;


        if ((dirtyFlags & 0x140L) != 0) {
            // The save button follows editable alone, whether or not the card is shown.
            this.saveButton.setEnabled(editable);
        }
        // Only bit 0x100 reaches this branch, so the labels are written on the first pass and
        // after invalidateAll. Each label is its string resource followed by a colon.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, String.format("%s:", nameLabel.getResources().getString(R.string.label_profile_name)));

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthLabel, String.format("%s:", birthLabel.getResources().getString(R.string.label_profile_born)));
        }
        if ((dirtyFlags & 0x104L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, cardHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthValue, formatDob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, emailAddress);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityView, expirationDate);
            this.validityView.setTextColor(validityColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, formattedCard);
        }
        // The card number text comes from the separate cardNumber value under bit 0x80, not from
        // the card object.
        if ((cardNumber1) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberView, cardNumber);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.cardNumberView.setTextColor(cardNumberColor);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.cardDetailsLayout.setVisibility(cardVisibility);
            this.divider.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, fullName);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The same no_photo drawable is passed for both drawable arguments, and the last
            // argument is the timestamp string from the photo group.
            ImageViewBindingAdapter.loadImage(this.photoView, null, photoFile, 0.0F, AppCompatResources.getDrawable(photoView.getContext(), R.drawable.no_photo), AppCompatResources.getDrawable(photoView.getContext(), R.drawable.no_photo), true, false,
                    lastModified);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            hintView.setVisibility(hintVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so pending work means only this binding's own dirty
        // bits.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is bit 0x100, which every mask in executeBindings includes.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // No local fields are observed, which matches onFieldChange returning false. The super
        // constructor receives the views in slots 1, 2, 7, 10 and 15 to 19.
        super(bindingComponent, root, 0
                , (LinearLayout) objects[17]
                , (LinearLayout) objects[16]
                , (Button) objects[7]
                , (TextView) objects[10]
                , (TextView) objects[19]
                , (FrameLayout) objects[15]
                , (ImageView) objects[1]
                , (Button) objects[18]
                , (TextView) objects[2]
        );
        // Clears the tags the layout used to locate the bound views. The id-only views in slots 15
        // to 19 are not reset here.
        this.saveButton.setTag(null);
        this.scrollRoot = (NestedScrollView) objects[0];
        this.scrollRoot.setTag(null);
        this.nameLabel = (TextView) objects[11];
        this.nameLabel.setTag(null);
        this.nameValue = (TextView) objects[12];
        this.nameValue.setTag(null);
        this.birthLabel = (TextView) objects[13];
        this.birthLabel.setTag(null);
        this.birthValue = (TextView) objects[14];
        this.birthValue.setTag(null);
        this.validityView = (TextView) objects[3];
        this.validityView.setTag(null);
        this.numberView = (TextView) objects[4];
        this.numberView.setTag(null);
        this.cardNumberView = (AutoHideTextView) objects[5];
        this.cardNumberView.setTag(null);
        this.cardDetailsLayout = (LinearLayout) objects[6];
        this.cardDetailsLayout.setTag(null);
        this.divider = (View) objects[8];
        this.divider.setTag(null);
        this.emailView = (TextView) objects[9];
        this.emailView.setTag(null);
        this.nameView.setTag(null);
        this.photoView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll, which replaces the initial all-ones flags with 0x100 and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged. Unknown ids return false,
        // and a null for any of the three boolean values throws on unboxing.
        if (1 == variableId) {
            setShowCard(((Boolean) variable).booleanValue());
        }
        else if (2 == variableId) {
            setShowPassword(((Boolean) variable).booleanValue());
        }
        else if (3 == variableId) {
            setEditable(((Boolean) variable).booleanValue());
        }
        else if (6 == variableId) {
            setCard((IsicCard) variable);
        }
        else if (15 == variableId) {
            setCardNumber((String) variable);
        }
        else if (36 == variableId) {
            setFullName((String) variable);
        }
        else if (37 == variableId) {
            setProfileDetails((ProfileDetails) variable);
        }
        else if (38 == variableId) {
            setPhotoFile((File) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

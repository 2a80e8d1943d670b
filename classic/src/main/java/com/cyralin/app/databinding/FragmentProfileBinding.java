/*
 * Declares the profile screen's public view handles and the eight values that drive it, while
 * FragmentProfileBindingImpl does the change tracking. A caller pushes values through the abstract
 * setters, and the subclass writes each one into the matching protected field, marks its dirty bit
 * and requests a rebind. Its executeBindings then reads those fields to update the views. The
 * getters here read the fields back and touch no view.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.model.entities.IsicCard;
import com.cyralin.app.model.entities.ProfileDetails;

import java.io.File;

/**
 * Binding for the profile screen with eight variables. The subclass sets a dirty bit per variable
 * and refreshes only the views that depend on it.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    /**
     * Each reference is assigned once in the constructor from the mapped views array and stays
     * final afterwards, so a caller can hold it across rebinds.
     */
    public final Button saveButton;
    public final TextView nameView;
    public final TextView passwordView;
    public final FrameLayout photoContainer;
    public final ImageView photoView;
    public final Button updateButton;
    public final TextView hintView;
    /**
     * Besides the file itself, its modification time is passed along when the photo loads.
     */
    protected File mPhotoFile;
    /**
     * Each value keeps its Java default, null or false, until its setter runs, and the next
     * executeBindings pass reads whatever is stored at that moment.
     */
    protected IsicCard mCard;
    protected ProfileDetails mProfileDetails;
    protected boolean mShowCard;
    protected String mFullName;
    protected boolean mShowPassword;
    protected boolean mEditable;
    protected String mCardNumber;

    /**
     * cardNumberLayout and cardValidityLayout are accepted for mapping but not stored as fields.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardNumberLayout, LinearLayout cardValidityLayout, Button saveButton, TextView nameView, TextView passwordView, FrameLayout photoContainer, ImageView photoView, Button updateButton, TextView hintView) {
        // FragmentProfileBindingImpl passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameView = nameView;
        this.passwordView = passwordView;
        this.photoContainer = photoContainer;
        this.photoView = photoView;
        this.updateButton = updateButton;
        this.hintView = hintView;
    }

    public abstract void setShowCard(boolean showCard);

    public abstract void setShowPassword(boolean showPassword);

    public abstract void setEditable(boolean editable);

    public abstract void setCard(IsicCard card);

    public abstract void setCardNumber(String cardNumber);

    public abstract void setFullName(String fullName);

    public abstract void setProfileDetails(ProfileDetails profileDetails);

    public abstract void setPhotoFile(File photoFile);

    /**
     * Each getter returns the last stored value, and the views can still show an older one until
     * the scheduled binding pass runs.
     */
    public boolean getShowCard() {
        return mShowCard;
    }
    public boolean getShowPassword() {
        return mShowPassword;
    }
    public boolean getEditable() {
        return mEditable;
    }
    /**
     * It reads the same field as getEditable, so the two always return the same value.
     */
    public boolean isEditable() {
        return mEditable;
    }
    public IsicCard getCard() {
        return mCard;
    }
    public String getCardNumber() {
        return mCardNumber;
    }
    public String getFullName() {
        return mFullName;
    }
    public ProfileDetails getProfileDetails() {
        return mProfileDetails;
    }
    public File getPhotoFile() {
        return mPhotoFile;
    }
}

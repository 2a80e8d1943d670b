/*
 * Binds the benefit detail layout to three inputs: a boolean array of flags, an int position and a
 * benefit. Each setter stores its value, sets one bit in mDirtyFlags under the instance lock and
 * asks for a rebind. executeBindings later snapshots and clears those bits and refreshes only the
 * views whose inputs changed. The flags drive the enabled state of the title, subtitle and
 * description views and whether the description container shows; the position drives the hours
 * text and the visibility of that view and the map container; the benefit supplies three texts.
 * invalidateAll sets the full-rebind bit, so a single pass refreshes everything.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.extensions.BenefitExtsKt;

import nl.jool.isic.R;

public class LayoutBenefitDescriptionBindingImpl extends LayoutBenefitDescriptionBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the two views that are found by resource id rather than by binding tag to their slots,
     * 11 and 12, in the bindings array that mapBindings builds.
     */
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.location_map, 11);
        viewIdIndexes.put(R.id.discount_feedback, 12);
    }

    // bit 0: flags, bit 1: position, bit 2: benefit, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public LayoutBenefitDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots) {
        // 13 is the size of the bindings array; slots 0 to 12 are the entries the super call below
        // casts to view fields.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, includedLayouts, viewIdIndexes));
    }
    private LayoutBenefitDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, java.lang.Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.cyralin.app.ui.view.AutoHideTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.cyralin.app.ui.view.AutoHideTextView) bindings[10]
            );
        // Clears the marker tags mapBindings used to find each bound view; the map view and
        // feedback view in slots 11 and 12 were found by id and are not touched.
        this.descriptionView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionContainer.setTag(null);
        this.locationView.setTag(null);
        this.addressContainer.setTag(null);
        this.phoneView.setTag(null);
        this.websiteView.setTag(null);
        this.mapContainer.setTag(null);
        this.hoursView.setTag(null);
        this.emailView.setTag(null);
        // Tags each root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(roots);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass that fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until executeBindings zeroes the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough for a full pass, because each of the masks 0x9, 0xa and
                // 0xc tested in executeBindings includes it.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setFlags(@Nullable boolean[] flags) {
        // The array reference is stored as given, so changing its elements later shows only after
        // bit 0 is marked again by another setFlags call or by invalidateAll.
        this.mFlags = flags;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // The ids passed to notifyPropertyChanged match the cases setVariable routes to each
        // setter: 8 here, 28 for position and 5 for benefit.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setBenefit(@Nullable com.cyralin.app.model.entities.Benefit benefit) {
        this.mBenefit = benefit;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean[] flags = this.mFlags;
        int position = this.mPosition;
        com.cyralin.app.model.entities.Benefit benefit = this.mBenefit;
        java.lang.String primaryText = null;
        java.lang.String secondaryText = null;
        java.lang.String benefitWebUrl = null;
        boolean flagsLength1 = false;
        boolean flagsLength0 = false;
        boolean descriptionViewIsEnabled = false;
        boolean positionGt0 = false;
        int hoursVisibility = 0;
        java.lang.String locationQuantityString = null;
        java.lang.String hoursText = null;
        boolean flags0OrFlags1 = false;
        boolean anyFlagSet = false;
        int descriptionContainerVisibility = 0;

        // Mask 0x9 is bit 0 (flags) or bit 3 (full rebind). getFromArray returns false for an
        // index past the end, so flags of {false, true} give title false, subtitle true and
        // description false; null flags leave all three false.
        if ((dirtyFlags & 0x9L) != 0) {

                if (flags != null) {
                    // read flags[1]
                    flagsLength1 = androidx.databinding.ViewDataBinding.getFromArray(flags, 1);
                    // read flags[0]
                    flagsLength0 = androidx.databinding.ViewDataBinding.getFromArray(flags, 0);
                    // read flags[2]
                    descriptionViewIsEnabled = androidx.databinding.ViewDataBinding.getFromArray(flags, 2);
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(flagsLength0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Mask 0xa is bit 1 (position) or bit 3. For position 3 the text is 3, a space and the
        // quantity string the location plural resource picks for 3, and the hours view and map
        // container become VISIBLE; for 0 or less both become GONE while the text is still set.
        if ((dirtyFlags & 0xaL) != 0) {

                // read position > 0
                positionGt0 = position > 0;

                // read the "location" plural for position
                locationQuantityString = hoursView.getResources().getQuantityString(R.plurals.location, position);

                if((dirtyFlags & 0xaL) != 0) {
                    if(positionGt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read position > 0 ? View.VISIBLE : View.GONE
                hoursVisibility = (positionGt0) ? View.VISIBLE : View.GONE;
                // read String.format("%d %s", position, plural)
                hoursText = String.format("%d %s", Integer.valueOf(position), locationQuantityString);
        }
        // Mask 0xc is bit 2 (benefit) or bit 3. The web URL stays null for a null benefit, but
        // both extension helpers are still called with the benefit as it is, null included.
        if ((dirtyFlags & 0xcL) != 0) {

                if (benefit != null) {
                    // read benefit.getWebUrl()
                    benefitWebUrl = benefit.getWebUrl();
            }
                secondaryText = BenefitExtsKt.getSecondaryText(benefit);
                primaryText = BenefitExtsKt.getPrimaryText(benefit);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read flags[0] || flags[1]
                flags0OrFlags1 = flagsLength0 ? true : flagsLength1;
                if((dirtyFlags & 0x9L) != 0) {
                    if(flags0OrFlags1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // The description container shows when any of the first three flags is true; null flags,
        // or all false, give GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                // read flags[0] || flags[1] || flags[2]
                anyFlagSet = flags0OrFlags1 ? true : descriptionViewIsEnabled;
                if((dirtyFlags & 0x9L) != 0) {
                    if(anyFlagSet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                descriptionContainerVisibility = (anyFlagSet) ? View.VISIBLE : View.GONE;
        }

        // Views are written only for the inputs that changed, so a setFlags call alone leaves the
        // text views and the hours view untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            this.titleView.setEnabled(flagsLength0);
            this.subtitleView.setEnabled(flagsLength1);
            this.descriptionView.setEnabled(descriptionViewIsEnabled);
            this.descriptionContainer.setVisibility(descriptionContainerVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The phone, website and email views receive the primary text, the secondary text and
            // the web URL, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, primaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.websiteView, secondaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, benefitWebUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mapContainer.setVisibility(hoursVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursView, hoursText);
            this.hoursView.setVisibility(hoursVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the three handled returns false. A null or non-Integer position value
        // throws when it is cast and unboxed.
        boolean variableSet = true;
        if (8 == variableId) {
            setFlags((boolean[]) variable);
        }
        else if (28 == variableId) {
            setPosition(((Integer) variable).intValue());
        }
        else if (5 == variableId) {
            setBenefit((com.cyralin.app.model.entities.Benefit) variable);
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

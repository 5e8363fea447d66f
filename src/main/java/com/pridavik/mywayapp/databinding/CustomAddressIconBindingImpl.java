/*
 * Concrete binding for custom_address_icon that copies the location string into the text view when
 * bindings run. setLocationText stores the value, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the dirty flags under the object's lock and calls
 * TextViewBindingAdapter.setText only when a relevant bit is set. The constructor collects the
 * layout's views into a five-slot array, clears their tags and calls invalidateAll, so the first
 * pass writes the text even if no value was ever set.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class CustomAddressIconBindingImpl extends CustomAddressIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.customMapIcon, 2);
        sViewsWithIds.put(R.id.customMapIconInner, 3);
        sViewsWithIds.put(R.id.jobTaskMapPinStroke, 4);
    }
    /**
     * Bit 0x1 marks the location text as changed and bit 0x2 marks a full invalidation; starting
     * at -1, with every bit set, keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public CustomAddressIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, text view and the three image views, matching the indices read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomAddressIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.locationText.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings writes the text, even
        // while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending text bit, but 0x2 alone still passes the
                // 0x3 mask in executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of locationText
        if (2 == variableId) {
            setLocationText((String) variable);
        }
        else {
            // Any other id is left alone and reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationText(@Nullable String LocationText) {
        this.mLocationText = LocationText;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll while adding the text bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 2 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound by this layout, so a field change never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked step means a setter running during this pass
            // sets a fresh bit and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String LocationText = mLocationText;
        // 0x3 covers both the text bit and the invalidate bit; after the constructor the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, LocationText);
        }
    }
}

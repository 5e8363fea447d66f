/*
 * Builds the address layout's binding in one pass over the view tree: the public constructor has
 * mapBindings gather the root and each view listed in sViewsWithIds into an 18-slot array, and the
 * private one passes those slots to the superclass, tags the root and queues a rebind. The dirty
 * flags only record that a rebind is pending, and executeBindings just clears them.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavik.mywayapp.R;

/** Concrete binding for R.layout.fragment_address: views only, no variables. */
public class FragmentAddressBindingImpl extends FragmentAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, so numbering starts
        // at 1, and the top slot, 17, makes the array size 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.currentLocationField, 1);
        sViewsWithIds.put(R.id.currentLocationBtn, 2);
        sViewsWithIds.put(R.id.returnStartBtn, 3);
        sViewsWithIds.put(R.id.searchTypeIcon, 4);
        sViewsWithIds.put(R.id.selectGeocoderBtn, 5);
        sViewsWithIds.put(R.id.clearBtn, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.selectedField, 8);
        sViewsWithIds.put(R.id.selectedAddressRV, 9);
        sViewsWithIds.put(R.id.historyField, 10);
        sViewsWithIds.put(R.id.historyRV, 11);
        sViewsWithIds.put(R.id.addressField, 12);
        sViewsWithIds.put(R.id.addressRecyclerView, 13);
        sViewsWithIds.put(R.id.invalidField, 14);
        sViewsWithIds.put(R.id.emptyField, 15);
        sViewsWithIds.put(R.id.textEmptySearch, 16);
        sViewsWithIds.put(R.id.errorTv, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: addressField comes
        // first but sits in slot 12.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and drops the value, since the layout declares
            // nothing to bind.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock as invalidateAll and hasPendingBindings, so other
            // threads see the change; there are no views to update.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so the binding counts as pending until its first executeBindings;
     * invalidateAll then narrows this to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

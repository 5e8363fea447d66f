/*
 * Concrete binding for fragment_optimization_mode that finds the layout's views once and tracks
 * whether a rebind is pending. The static table sViewsWithIds maps each view id to a slot in the
 * array that mapBindings fills. The public constructor builds that array, and the private one
 * hands the slots to the superclass fields. The layout has no variables, so the only state is a
 * dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentOptimizationModeBindingImpl extends FragmentOptimizationModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root, so id slots start at 1. These numbers must match the
        // indices read in the private constructor; for example, R.id.dismissBtn in slot 2 becomes
        // the dismissBtn field.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.dismissBtn, 2);
        sViewsWithIds.put(R.id.radioOptimizeTimeField, 3);
        sViewsWithIds.put(R.id.optimizeTime, 4);
        sViewsWithIds.put(R.id.optimizeForTimeTitle, 5);
        sViewsWithIds.put(R.id.coordinatesTextView, 6);
        sViewsWithIds.put(R.id.radioOptimizeDistanceField, 7);
        sViewsWithIds.put(R.id.optimizeDistance, 8);
        sViewsWithIds.put(R.id.optimizeForDistanceTitle, 9);
    }
    /**
     * The root ConstraintLayout from slot 0, held separately because it has no entry in the id
     * table.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOptimizationModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus nine id slots, so the size must exceed the
        // largest slot number, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOptimizationModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The cast requires the layout's root element to be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the inflated root; setRootTag then records this binding on the root
        // view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since with no variables one flag covers everything.
                mDirtyFlags = 0x1L;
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
        // Every variableId is accepted and ignored because there is nothing to store; the result
        // is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

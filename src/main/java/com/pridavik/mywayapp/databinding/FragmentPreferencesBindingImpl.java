/*
 * Binds the preferences screen's views to typed fields. The static table maps view ids to slots.
 * The public constructor has mapBindings walk the root into a 30-slot array, and the private one
 * casts each slot into the parent's fields. No variables or observable fields are bound, so the
 * remaining methods only move one dirty bit: invalidateAll sets it and calls requestRebind, which
 * schedules executeBindings to clear it.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentPreferencesBindingImpl extends FragmentPreferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layout is described to mapBindings; the toolbar include at slot 1 is found
        // by its id like any other view and wrapped separately in the constructor.
        sIncludes = null;
        // Slot numbers here must match the indices the private constructor casts. Slot 0 is absent
        // because it holds the root view itself, later read as prefFragment. R.id.allowUTurns
        // takes 29, the last index of the 30-element array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.timeAtStopField, 2);
        sViewsWithIds.put(R.id.timeText, 3);
        sViewsWithIds.put(R.id.timeIcon, 4);
        sViewsWithIds.put(R.id.proofText, 5);
        sViewsWithIds.put(R.id.talkText, 6);
        sViewsWithIds.put(R.id.proofOfDeliveryBtn, 7);
        sViewsWithIds.put(R.id.distanceField, 8);
        sViewsWithIds.put(R.id.textKilometr, 9);
        sViewsWithIds.put(R.id.textMiles, 10);
        sViewsWithIds.put(R.id.navigatinAppField, 11);
        sViewsWithIds.put(R.id.selectedMapText, 12);
        sViewsWithIds.put(R.id.timeIcon2, 13);
        sViewsWithIds.put(R.id.navigatinPercisionField, 14);
        sViewsWithIds.put(R.id.selectedPrecisionText, 15);
        sViewsWithIds.put(R.id.timeIcon3, 16);
        sViewsWithIds.put(R.id.geocodingProvider, 17);
        sViewsWithIds.put(R.id.geocodingProviderField, 18);
        sViewsWithIds.put(R.id.geocoderTextMain, 19);
        sViewsWithIds.put(R.id.geocoderTextSub, 20);
        sViewsWithIds.put(R.id.provider, 21);
        sViewsWithIds.put(R.id.timeIcon4, 22);
        sViewsWithIds.put(R.id.directionField, 23);
        sViewsWithIds.put(R.id.snapField, 24);
        sViewsWithIds.put(R.id.snapText, 25);
        sViewsWithIds.put(R.id.snapToRoadBtn, 26);
        sViewsWithIds.put(R.id.allowField, 27);
        sViewsWithIds.put(R.id.allowText, 28);
        sViewsWithIds.put(R.id.allowUTurns, 29);
    }

    public FragmentPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the highest slot, 29, plus one; giving a new view a slot above 29 needs this count
        // raised too, or the array is too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which fits onFieldChange returning false.
        // Each cast must agree with the view's real type, else a ClassCastException is thrown
        // here. The toolbar binding is null when no view had the slot-1 id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , bindings[1] != null ? com.pridavik.mywayapp.databinding.SimpleToolbarBinding.bind((View) bindings[1]) : null
            );
        // Clears the tag mapBindings read to place the root in slot 0, leaving the view's tag free
        // for other use.
        this.prefFragment.setTag(null);
        // Stores this binding on the root view, so a later lookup through DataBindingUtil on the
        // same view finds it instead of mapping again.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used since there are no variables; the lock orders this write
                // against the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the flags; the
        // field's all-ones start value also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports true for any id yet stores nothing, as no variable field exists to hold the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes nothing to views; a pass only resets the flags so hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

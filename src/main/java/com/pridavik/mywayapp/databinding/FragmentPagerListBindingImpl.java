/*
 * Concrete binding for fragment_pager_list that resolves its views once into a slot array and
 * keeps a single flag for pending rebinds. sViewsWithIds assigns slots 1 to 16 to the id-bearing
 * views. mapBindings fills a 17-entry array with slot 0 as the root, and the private constructor
 * passes the slots to the superclass fields. The layout has no variables or observables, so the
 * only shared state is mDirtyFlags: it is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentPagerListBindingImpl extends FragmentPagerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the bindings array and must match the one the private
        // constructor reads for that field.
        sViewsWithIds.put(R.id.textField, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.copyBtn, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.searchBtn, 5);
        sViewsWithIds.put(R.id.addressListFields, 6);
        sViewsWithIds.put(R.id.addressListRecycler, 7);
        sViewsWithIds.put(R.id.addPlacesBtn, 8);
        sViewsWithIds.put(R.id.selectField, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.selectAll, 11);
        sViewsWithIds.put(R.id.guidline, 12);
        sViewsWithIds.put(R.id.selectedCountTV, 13);
        sViewsWithIds.put(R.id.progressField, 14);
        sViewsWithIds.put(R.id.progress, 15);
        sViewsWithIds.put(R.id.errorField, 16);
    }
    /**
     * The root ConstraintLayout, taken from slot 0, which has no id entry.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPagerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus 16 id slots; the size must exceed the highest slot, 16 for
        // errorField.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPagerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's alphabetical parameter order, so the indices jump
        // around: addPlacesBtn comes first from slot 8 and textField last from slot 1. The 0 means
        // no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // This cast fails unless the layout's root element is a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the binding is pending straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for every binding, since the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so the lock guards only the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the flag is read under the same lock that
            // invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones means pending until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the change-map binding by finding each view of the inflated layout by id and passing it
 * to FragmentChangeMapBinding's constructor. A static table maps view ids to slots in the array
 * that mapBindings fills; the private constructor reads those slots, wraps the toolbar slot in
 * SimpleToolbarBinding, tags the root and schedules a first rebind. One dirty-flag field, guarded
 * by synchronized(this), records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it without touching any view, since no variables or observed fields are
 * bound here.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentChangeMapBindingImpl extends FragmentChangeMapBinding  {

    /**
     * Null, so mapBindings finds every view by id alone; the toolbar slot is wrapped separately in
     * the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root
        // ConstraintLayout, so the ids take 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.firstLine, 2);
        sViewsWithIds.put(R.id.googleFields, 3);
        sViewsWithIds.put(R.id.addStopFiled, 4);
        sViewsWithIds.put(R.id.googleText, 5);
        sViewsWithIds.put(R.id.googleDownloadIcon, 6);
        sViewsWithIds.put(R.id.wazeFields, 7);
        sViewsWithIds.put(R.id.wazeText, 8);
        sViewsWithIds.put(R.id.wazeDownloadIcon, 9);
        sViewsWithIds.put(R.id.hereWeGoFields, 10);
        sViewsWithIds.put(R.id.hereText, 11);
        sViewsWithIds.put(R.id.hereDownloadIcon, 12);
        sViewsWithIds.put(R.id.organicMapsFields, 13);
        sViewsWithIds.put(R.id.organicText, 14);
        sViewsWithIds.put(R.id.organicDownloadIcon, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChangeMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 16 slots, the highest slot index 15 plus one, covering the root at 0 and the
        // 15 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentChangeMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its declared type in the superclass's argument order, not slot order:
        // addStopFiled comes from bindings[4] because R.id.addStopFiled maps to 4, and the toolbar
        // argument is null unless slot 1 holds a view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (bindings[1] != null) ? com.pridavik.mywayapp.databinding.SimpleToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag now that mapBindings has located the views.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view can find it.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; while it is set, hasPendingBindings reports true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial all-ones value before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, always reporting true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (local field count 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, which is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

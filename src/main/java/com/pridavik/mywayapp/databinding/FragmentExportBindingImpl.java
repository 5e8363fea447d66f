/*
 * Fills the export layout's binding from one pass over its views. mapBindings places each view
 * that has an ID into an eight-slot array, at the index listed in the static table, and the
 * private constructor casts those slots into the superclass fields. With no variables declared,
 * the dirty-flag methods only record whether a pass is pending, and a pass does nothing but clear
 * them.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavik.mywayapp.R;

/** Concrete binding for R.layout.fragment_export: views only, no variables. */
public class FragmentExportBindingImpl extends FragmentExportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, so the seven IDs take slots 1 to 7 and mapBindings is
        // asked for 8.
        sViewsWithIds.put(R.id.dismissBtn, 1);
        sViewsWithIds.put(R.id.shareRouteCopyField, 2);
        sViewsWithIds.put(R.id.manifestField, 3);
        sViewsWithIds.put(R.id.gpx, 4);
        sViewsWithIds.put(R.id.csv, 5);
        sViewsWithIds.put(R.id.pdf, 6);
        sViewsWithIds.put(R.id.xls, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentExportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentExportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 5, 1, 4, 3, 6, 2, 7 to match the superclass parameters csv,
        // dismissBtn, gpx, manifestField, pdf, shareRouteCopyField, xls. Swapping two TextView
        // slots would still compile but would bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // From here the binding reports a pending pass until executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set only until the constructor's invalidateAll narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

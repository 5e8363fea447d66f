/*
 * Builds the dialog binding from one scan of the view tree. mapBindings puts each view that has an
 * ID into an eleven-slot array according to the static table. The private constructor casts the
 * slots into the superclass fields and turns the toolbar slot into its own binding, and the root
 * LinearLayout at slot 0 becomes stopDetails. No variables exist, so the dirty flags only say
 * whether a pass is due.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavik.mywayapp.R;

/** Concrete binding for R.layout.fragment_geocoding_provider_dialog: views only, no variables. */
public class FragmentGeocodingProviderDialogBindingImpl extends FragmentGeocodingProviderDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten IDs on slots 1 to 10, plus the root at slot 0, give the 11 requested from
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.hereField, 2);
        sViewsWithIds.put(R.id.hereImage, 3);
        sViewsWithIds.put(R.id.arcGisField, 4);
        sViewsWithIds.put(R.id.arcGisImage, 5);
        sViewsWithIds.put(R.id.hereSuggestionField, 6);
        sViewsWithIds.put(R.id.hereAutoSuggest, 7);
        sViewsWithIds.put(R.id.hereAutoSuggestImage, 8);
        sViewsWithIds.put(R.id.hereAutoComplete, 9);
        sViewsWithIds.put(R.id.hereAutoCompleteImage, 10);
    }

    public FragmentGeocodingProviderDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGeocodingProviderDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, so the slots run 4, 5, 9, 10, 7,
        // 8, 2, 3, 6, 0, 1; for instance, arcGisField is slot 4 and hereField is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , bindings[1] != null ? SimpleToolbarBinding.bind((android.view.View) bindings[1]) : null
            );
        // stopDetails is the root from slot 0; its tag is cleared before setRootTag stores this
        // binding on the root.
        this.stopDetails.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a pass; since executeBindings only resets the flags, the pass leaves the views
        // unchanged.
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
     * Every bit is set at first; the constructor's invalidateAll leaves only 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

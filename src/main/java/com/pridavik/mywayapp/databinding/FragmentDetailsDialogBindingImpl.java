/*
 * Builds the fragment_details_dialog binding and tracks pending rebinds. mapBindings fills a
 * seven-slot array from sViewsWithIds, with the root at slot 0, and the private constructor casts
 * the slots into the parent's fields. A dirty-flag word is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings. There are no variables, so the rebind only
 * clears the flag.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentDetailsDialogBindingImpl extends FragmentDetailsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 6 to the six ids. The root takes slot 0, which is why the array size
        // passed below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clearBtn, 1);
        sViewsWithIds.put(R.id.detailsTitle, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.closeBtn, 4);
        sViewsWithIds.put(R.id.detailsText, 5);
        sViewsWithIds.put(R.id.doneBtn, 6);
    }

    /**
     * Starts with all bits set, so the binding counts as pending from creation.
     */
    private long mDirtyFlags = -1L;
    public FragmentDetailsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Casts by slot. For example, R.id.closeBtn maps to 4, so bindings[4] becomes closeBtn as a
     * TextView. R.id.line maps to 3 and is kept as a plain View.
     */
    private FragmentDetailsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[5]
            , (TextView) bindings[2]
            , (Button) bindings[6]
            , (View) bindings[3]
        );
        // Clears the root's tag after mapBindings has read it, then tags the root with this
        // binding.
        this.detailsLayout.setTag(null);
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

    /**
     * Returns true while the flags are non-zero, which holds from construction until the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports any variable as set but stores nothing, because this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only clears the flags; no view changes.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

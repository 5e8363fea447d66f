/*
 * Builds the fragment_deep_link binding from an inflated view tree and tracks whether a rebind is
 * pending. The public constructor walks the tree once with mapBindings, which fills a
 * thirteen-slot array by using sViewsWithIds. The private constructor then casts each slot into
 * the matching parent field. One dirty-flag word connects invalidateAll, hasPendingBindings and
 * executeBindings: invalidation sets it and schedules a rebind, and the rebind clears it. The
 * layout has no variables or expressions, so clearing the flag is the whole rebind.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.pridavik.mywayapp.R;

public class FragmentDeepLinkBindingImpl extends FragmentDeepLinkBinding  {

    /**
     * No layouts are included, so mapBindings reserves no slots for included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // twelve ids fill slots 1 to 12 and the array needs 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.errorTextField, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.cancelBtn, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.success, 6);
        sViewsWithIds.put(R.id.sharedRouteText, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.mapDeeplink, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.doneBtnField, 11);
        sViewsWithIds.put(R.id.doneBtn, 12);
    }

    /**
     * Starts with every bit set, so a new binding counts as pending even before its first
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    public FragmentDeepLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field's type. For example, R.id.cancelBtn maps to 4 above, so
     * bindings[4] is cast to TextView and becomes cancelBtn. If a slot number in the static block
     * changes without the matching index here, a field gets the wrong view or the cast throws.
     */
    private FragmentDeepLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (MaterialCardView) bindings[9]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
        );
        // Clears the root's tag once mapBindings has used it, then tags the root with this
        // binding.
        this.deeplinklayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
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
     * Reads the flags under the same lock used by the writers. It returns true from construction
     * until executeBindings has run.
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
     * Accepts any variable id and reports it as set without storing anything, because this binding
     * holds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * No observable fields are registered here, so a field change never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only resets the flags under the lock; no view is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

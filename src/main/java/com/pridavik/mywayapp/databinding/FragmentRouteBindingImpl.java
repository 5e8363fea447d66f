/*
 * Ties the route layout's views (a progress bar, tabs, a ViewPager2 and an included toolbar) to
 * FragmentRouteBinding. mapBindings puts each view into a five-slot array according to the static
 * table. The private constructor casts the slots into the superclass and wraps the toolbar slot in
 * a RoutesToolbarBinding. The dirty flags only track whether a pass is pending.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavik.mywayapp.R;

/** Concrete binding for R.layout.fragment_route: views only, no variables. */
public class FragmentRouteBindingImpl extends FragmentRouteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, so the four IDs use slots 1 to 4 and the array holds 5.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.shareRouteProgress, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 3, 2, 1, 4. The toolbar slot becomes a
        // RoutesToolbarBinding if its view was found, and null otherwise.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , bindings[1] != null ? RoutesToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a pass, so the binding reports pending work until
        // executeBindings runs.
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
     * The field initializer runs before the constructor body, so all bits are set only until
     * invalidateAll narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the fragment_development binding from an inflated tree and tracks whether a rebind is
 * pending. mapBindings fills a 21-slot array from sViewsWithIds. The private constructor casts
 * those slots into the parent's fields and wraps the toolbar view in its own binding. The root is
 * kept only in a private field. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty-flag word. Nothing is bound from variables, so a rebind only clears that word.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentDevelopmentBindingImpl extends FragmentDevelopmentBinding  {

    /**
     * No included layouts are declared, so the toolbar is not handled as an include. Instead it is
     * bound by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the twenty ids slots 1 to 20. Slot 0 is the root, so the array needs 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.accessTokenField, 2);
        sViewsWithIds.put(R.id.accessTokenText, 3);
        sViewsWithIds.put(R.id.authKeyField, 4);
        sViewsWithIds.put(R.id.authKeyText, 5);
        sViewsWithIds.put(R.id.userIdField, 6);
        sViewsWithIds.put(R.id.userIdText, 7);
        sViewsWithIds.put(R.id.emailField, 8);
        sViewsWithIds.put(R.id.emailText, 9);
        sViewsWithIds.put(R.id.nameField, 10);
        sViewsWithIds.put(R.id.nameText, 11);
        sViewsWithIds.put(R.id.loginField, 12);
        sViewsWithIds.put(R.id.logoutField, 13);
        sViewsWithIds.put(R.id.signUpField, 14);
        sViewsWithIds.put(R.id.resetAuthField, 15);
        sViewsWithIds.put(R.id.idField, 16);
        sViewsWithIds.put(R.id.idText, 17);
        sViewsWithIds.put(R.id.isActiveField, 18);
        sViewsWithIds.put(R.id.isActiveText, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    public FragmentDevelopmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDevelopmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its field's type. For example, R.id.emailField maps to 8, so
        // bindings[8] becomes emailField. Slot 1 holds the toolbar view, which is wrapped with
        // SimpleToolbarBinding.bind; if that slot is null, the toolbar field is null too.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (ProgressBar) bindings[20]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , bindings[1] != null ? SimpleToolbarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
        );
        // Keeps the root from slot 0 privately, clears the tag mapBindings read from it, and then
        // tags the root with this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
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
     * Returns true while the flags are non-zero, that is, from construction or invalidation until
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
     * Reports every variable id as set without storing it, because this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * Returns false, since no observable fields are watched here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only resets the flags under the lock; no views are updated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

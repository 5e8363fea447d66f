/*
 * Implements the road-side binding by resolving its sixteen tagged views plus the root once, at
 * construction, then tracking only whether a rebind is pending. sViewsWithIds maps each view ID to
 * a slot in the array mapBindings returns, and the private constructor reads the slots into the
 * inherited fields. A dirty-flag word guarded by the instance lock is set by invalidateAll,
 * cleared by executeBindings, and read by hasPendingBindings.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavik.mywayapp.R;

public class FragmentRoadSideBindingImpl extends FragmentRoadSideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers need not match the parent constructor's order. anyRoadSide sits at 7 and
        // anyRoadSide2 at 3, so the first two arguments are bindings[7] and bindings[3].
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.dismissBtn, 2);
        sViewsWithIds.put(R.id.anyRoadSide2, 3);
        sViewsWithIds.put(R.id.sameSide2, 4);
        sViewsWithIds.put(R.id.oppositeSide2, 5);
        sViewsWithIds.put(R.id.anyRoadSideField, 6);
        sViewsWithIds.put(R.id.anyRoadSide, 7);
        sViewsWithIds.put(R.id.anyRoadSideText, 8);
        sViewsWithIds.put(R.id.sameSideField, 9);
        sViewsWithIds.put(R.id.sameSide, 10);
        sViewsWithIds.put(R.id.sameSideText, 11);
        sViewsWithIds.put(R.id.oppositeSideField, 12);
        sViewsWithIds.put(R.id.oppositeSide, 13);
        sViewsWithIds.put(R.id.oppositeSideText, 14);
        sViewsWithIds.put(R.id.coordinatesTextView, 15);
        sViewsWithIds.put(R.id.doneBtn, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRoadSideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: index 0 for the root plus indexes 1 to 16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRoadSideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The root must be a ConstraintLayout for this cast. Its tag is cleared before setRootTag
        // records this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags holds all ones from its initializer; this call narrows it to
        // 0x1 and requests a rebind.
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
        // Accepts any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received a local field count of 0, so no observed field exists and no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, and it makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

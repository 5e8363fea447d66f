/*
 * Builds the concrete FragmentSubscriptionBinding: the public constructor walks the inflated view
 * tree once, collecting views into a 27-slot array indexed by sViewsWithIds, and the private
 * constructor casts each slot into the matching superclass field. With no variables or observed
 * fields, its binding pass only clears the dirty flag that the constructor's invalidateAll sets.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 26 are listed, and slot 0 is
     * left for the root view, which becomes mainScreen.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carImage, 1);
        sViewsWithIds.put(R.id.maxStopsCount, 2);
        sViewsWithIds.put(R.id.loadingField, 3);
        sViewsWithIds.put(R.id.mainTextFields, 4);
        sViewsWithIds.put(R.id.linear, 5);
        sViewsWithIds.put(R.id.monthlyPlanField, 6);
        sViewsWithIds.put(R.id.textMonthly, 7);
        sViewsWithIds.put(R.id.monthlyPriceTextView, 8);
        sViewsWithIds.put(R.id.textCurrentDistance, 9);
        sViewsWithIds.put(R.id.yearlyPlanField, 10);
        sViewsWithIds.put(R.id.textYearly, 11);
        sViewsWithIds.put(R.id.annualPriceTextView, 12);
        sViewsWithIds.put(R.id.textEquals, 13);
        sViewsWithIds.put(R.id.discountText, 14);
        sViewsWithIds.put(R.id.doneBtn, 15);
        sViewsWithIds.put(R.id.leftGuidline, 16);
        sViewsWithIds.put(R.id.rightGuidline, 17);
        sViewsWithIds.put(R.id.continueField, 18);
        sViewsWithIds.put(R.id.free_days, 19);
        sViewsWithIds.put(R.id.subscribeField, 20);
        sViewsWithIds.put(R.id.paymentText, 21);
        sViewsWithIds.put(R.id.privacyPolicyText, 22);
        sViewsWithIds.put(R.id.termsOfUseText, 23);
        sViewsWithIds.put(R.id.restoreBtn, 24);
        sViewsWithIds.put(R.id.closeBtn, 25);
        sViewsWithIds.put(R.id.progressBar, 26);
    }

    public FragmentSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: the root in slot 0 plus the 26 mapped ids. sIncludes is null, so
        // no nested layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked. Casts are listed in the
        // superclass parameter order, not slot order; for example slot 12 goes first because
        // annualPriceTextView is the first view parameter.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Clears the root's tag, which the layout system uses to recognize the view as bound;
        // setRootTag then records this binding on the root.
        this.mainScreen.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so a first binding pass is scheduled once the
        // constructor finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit this binding uses, since it has no variables needing
                // separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a flag set by invalidateAll on another
        // thread is seen here.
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
        // No fields are observed (local field count 0), so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is updated in this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. Once the superclass constructor returns, this initializer runs,
     * then the constructor's invalidateAll sets it to 0x1 and executeBindings later sets it to 0.
     * All access is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

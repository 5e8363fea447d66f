/*
 * Finds the 34 identified views of the inflated fragment_complete_route layout and passes them to
 * FragmentCompleteRouteBinding's constructor. A static table maps each view id to a slot in the
 * array that mapBindings fills, with slot 0 holding the root ConstraintLayout; the private
 * constructor casts the slots in the superclass's argument order, tags the root and schedules a
 * first rebind. Rebinding state is one dirty-flag long guarded by synchronized(this):
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it without
 * changing any view, since nothing is bound to variables or observed fields.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentCompleteRouteBindingImpl extends FragmentCompleteRouteBinding  {

    /**
     * No include table, so mapBindings locates each view by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 34 in the order listed; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.textCompleted, 2);
        sViewsWithIds.put(R.id.mainProgress, 3);
        sViewsWithIds.put(R.id.successProgress, 4);
        sViewsWithIds.put(R.id.failedProgress, 5);
        sViewsWithIds.put(R.id.progressText, 6);
        sViewsWithIds.put(R.id.stopsLinear, 7);
        sViewsWithIds.put(R.id.stopsCount, 8);
        sViewsWithIds.put(R.id.stopsCountText, 9);
        sViewsWithIds.put(R.id.stopsDoneCount, 10);
        sViewsWithIds.put(R.id.successField, 11);
        sViewsWithIds.put(R.id.successCount, 12);
        sViewsWithIds.put(R.id.failedField, 13);
        sViewsWithIds.put(R.id.failedCount, 14);
        sViewsWithIds.put(R.id.ratingBarField, 15);
        sViewsWithIds.put(R.id.setRatingField, 16);
        sViewsWithIds.put(R.id.textRate, 17);
        sViewsWithIds.put(R.id.ratingBar, 18);
        sViewsWithIds.put(R.id.thanksYouField, 19);
        sViewsWithIds.put(R.id.rateUsRatingBarThanks, 20);
        sViewsWithIds.put(R.id.rateUsField, 21);
        sViewsWithIds.put(R.id.rateUsRatingBarGood, 22);
        sViewsWithIds.put(R.id.textThanks, 23);
        sViewsWithIds.put(R.id.textThanksSubText, 24);
        sViewsWithIds.put(R.id.rateUsButton, 25);
        sViewsWithIds.put(R.id.badResult, 26);
        sViewsWithIds.put(R.id.rateUsRatingBarBad, 27);
        sViewsWithIds.put(R.id.textSorry2, 28);
        sViewsWithIds.put(R.id.textSorry3, 29);
        sViewsWithIds.put(R.id.feedBackButton, 30);
        sViewsWithIds.put(R.id.konfettiView, 31);
        sViewsWithIds.put(R.id.continueField, 32);
        sViewsWithIds.put(R.id.continueBtn, 33);
        sViewsWithIds.put(R.id.maybeLaterBtn, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCompleteRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must be the highest index plus one: 34 + 1 = 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentCompleteRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's alphabetical order: badResult, the first argument, is
        // bindings[26] because R.id.badResult maps to 26, while closeBtn is bindings[1]; a slot
        // holding a view of a different class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.hookedonplay.decoviewlib.DecoView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (nl.dionsegijn.konfetti.xml.KonfettiView) bindings[31]
            , (com.hookedonplay.decoviewlib.DecoView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[27]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[22]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[20]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.hookedonplay.decoviewlib.DecoView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once the views have been located.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups on the same view return it.
        setRootTag(root);
        // Guarantees one pending rebind after construction, which is why hasPendingBindings starts
        // out true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; the initial all-ones value is replaced here.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; requestRebind schedules executeBindings instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind; there are no expressions to evaluate or
            // views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

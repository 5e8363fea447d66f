/*
 * Wires the fragment_main layout into its binding fields and keeps the included bottom sheet's
 * binding in step with this one. Construction first runs mapBindings, which walks the view tree
 * and fills a 60-slot array using the static tables: slot 0 is the root, slot 2 the included
 * bottom sheet, and the other slots the views whose ids sViewsWithIds maps to them. The private
 * constructor casts each slot into the superclass constructor, registers the child binding and
 * schedules a first rebind. One dirty-flag long, guarded by synchronized(this), records pending
 * work; invalidateAll, hasPendingBindings and executeBindings also forward to perBottomSheet.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.BR;
import com.pridavik.mywayapp.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    /**
     * Describes layouts pulled in with include: it is sized for all 60 slots, and only index 0,
     * the root, has an include, the bottom_sheet_persistent layout whose binding goes into slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; its 58 entries cover slots 1 and 3 through
     * 59, leaving 0 for the root and 2 for the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_persistent"},
            new int[] {2},
            new int[] {R.layout.bottom_sheet_persistent});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationDetails, 1);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.searchBtn, 4);
        sViewsWithIds.put(R.id.guideHorizontal, 5);
        sViewsWithIds.put(R.id.guideVertical, 6);
        sViewsWithIds.put(R.id.markerView, 7);
        sViewsWithIds.put(R.id.pinCircle, 8);
        sViewsWithIds.put(R.id.imageDone, 9);
        sViewsWithIds.put(R.id.progressPin, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.pinDot, 12);
        sViewsWithIds.put(R.id.markerViewDot, 13);
        sViewsWithIds.put(R.id.guideInnerHorizontal, 14);
        sViewsWithIds.put(R.id.guideInnerHorizontal1, 15);
        sViewsWithIds.put(R.id.mapZoomControlBtn, 16);
        sViewsWithIds.put(R.id.plusImage, 17);
        sViewsWithIds.put(R.id.minusImage, 18);
        sViewsWithIds.put(R.id.drawerMenuBtn, 19);
        sViewsWithIds.put(R.id.mapStyleBtn, 20);
        sViewsWithIds.put(R.id.mapControlBtn, 21);
        sViewsWithIds.put(R.id.collectIcon, 22);
        sViewsWithIds.put(R.id.locationButton, 23);
        sViewsWithIds.put(R.id.locationIcon, 24);
        sViewsWithIds.put(R.id.linear, 25);
        sViewsWithIds.put(R.id.mainCurrentField, 26);
        sViewsWithIds.put(R.id.currentIcon, 27);
        sViewsWithIds.put(R.id.textCurrent, 28);
        sViewsWithIds.put(R.id.textCurrentTime, 29);
        sViewsWithIds.put(R.id.textCurrentFin, 30);
        sViewsWithIds.put(R.id.textCurrentDistance, 31);
        sViewsWithIds.put(R.id.mainOptimizedField, 32);
        sViewsWithIds.put(R.id.optimizedIcon, 33);
        sViewsWithIds.put(R.id.textOptimized, 34);
        sViewsWithIds.put(R.id.textOptimizedTime, 35);
        sViewsWithIds.put(R.id.textOptimizedDistance, 36);
        sViewsWithIds.put(R.id.activeStop, 37);
        sViewsWithIds.put(R.id.unDoBtn, 38);
        sViewsWithIds.put(R.id.completeRouteBtn, 39);
        sViewsWithIds.put(R.id.completedIcon, 40);
        sViewsWithIds.put(R.id.textCompleted, 41);
        sViewsWithIds.put(R.id.activeStopFieldForHome, 42);
        sViewsWithIds.put(R.id.startNowBtn, 43);
        sViewsWithIds.put(R.id.navigationBtnForHome, 44);
        sViewsWithIds.put(R.id.menuBtnForHome, 45);
        sViewsWithIds.put(R.id.activeStopField, 46);
        sViewsWithIds.put(R.id.navigationBtn, 47);
        sViewsWithIds.put(R.id.menuBtn, 48);
        sViewsWithIds.put(R.id.successBtn, 49);
        sViewsWithIds.put(R.id.failureBtn, 50);
        sViewsWithIds.put(R.id.arrivedBtn, 51);
        sViewsWithIds.put(R.id.doneBtn, 52);
        sViewsWithIds.put(R.id.menuButton, 53);
        sViewsWithIds.put(R.id.shareRouteProgress, 54);
        sViewsWithIds.put(R.id.webView, 55);
        sViewsWithIds.put(R.id.letsGoBtnField, 56);
        sViewsWithIds.put(R.id.letsGoBtn, 57);
        sViewsWithIds.put(R.id.dismissBtn, 58);
        sViewsWithIds.put(R.id.floatingActionButton, 59);
    }

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is computed inside the this(...) call because a Java constructor must
        // call another constructor first, so the array cannot be built in a statement before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the type of the matching FragmentMainBinding parameter,
        // in that constructor's order, and a slot holding another type throws ClassCastException;
        // the 1 is the single observed local field, handled as case 0 in onFieldChange, and slot 1
        // is passed to FragmentLocationResponseBinding.bind only when a view was found there.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[42]
            , (com.google.android.material.card.MaterialCardView) bindings[51]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[58]
            , (com.google.android.material.card.MaterialCardView) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[50]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[23]
            , bindings[1] != null ? FragmentLocationResponseBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[33]
            , (com.pridavik.mywayapp.databinding.BottomSheetPersistentBinding) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ProgressBar) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (com.google.android.material.card.MaterialCardView) bindings[49]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (com.google.android.material.card.MaterialCardView) bindings[38]
            , (android.webkit.WebView) bindings[55]
            );
        // Clears the root's plain tag; setRootTag below then records this binding on root so it
        // can later be looked up from the view.
        this.mainFragment.setTag(null);
        // Makes this binding the container of perBottomSheet, so the child's rebind requests route
        // through this binding.
        setContainedBinding(this.perBottomSheet);
        setRootTag(root);
        // Java field initializers run after super returns, so mDirtyFlags is all ones at this
        // point; invalidateAll replaces that with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it sets flag 1 (0x2) and drops a pending flag 0, which
                // loses nothing because executeBindings rebinds the bottom sheet whatever the
                // bits.
                mDirtyFlags = 0x2L;
        }
        perBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag read uses the same lock as the writes in invalidateAll and
        // onChangePerBottomSheet; the child check runs outside it, so flags of 0 with a pending
        // child still return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (perBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to perBottomSheet so both bindings are tied to one lifecycle.
        perBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 given to the
        // superclass; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePerBottomSheet((com.pridavik.mywayapp.databinding.BottomSheetPersistentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePerBottomSheet(com.pridavik.mywayapp.databinding.BottomSheetPersistentBinding PerBottomSheet, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id for a change to every property, is acted on: it sets bit 0x1
            // and returns true so the change counts, while any other fieldId returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change reported while executeBindingsOn runs
            // sets a bit again and stays pending for the next pass.
            mDirtyFlags = 0;
        }
        // No values are set on this layout's own views; the pass only runs the included bottom
        // sheet's pending bindings.
        executeBindingsOn(perBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): perBottomSheet
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one layout variant of the main fragment. The public constructor gathers the layout's
 * id-tagged views into a 30-slot array. The private constructor casts those slots into
 * FragmentMainBinding and passes null for every view this layout lacks. The persistent bottom
 * sheet is attached as a nested binding. The class has no binding expressions of its own, so at
 * run time it only tracks dirty state in mDirtyFlags under a lock on this object. It forwards
 * invalidation, lifecycle and execution to the bottom sheet binding.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.BR;
import com.pridavik.mywayapp.R;

public class FragmentMainBindingSw600dpImpl extends FragmentMainBinding {

    /**
     * Slot 0 is the root, and it includes the bottom_sheet_persistent layout, whose binding lands
     * in slot 2. The size 30 must match the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_persistent"},
            new int[] {2},
            new int[] {R.layout.bottom_sheet_persistent});
        // Maps each view id to its slot in the bindings array, covering slots 1 and 3 to 29. Slot
        // 0 is the root and slot 2 is the included sheet, so no id may reuse those or share a slot
        // with another id.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.shareRouteProgress, 25);
        sViewsWithIds.put(R.id.letsGoBtnField, 26);
        sViewsWithIds.put(R.id.letsGoBtn, 27);
        sViewsWithIds.put(R.id.dismissBtn, 28);
        sViewsWithIds.put(R.id.floatingActionButton, 29);
    }

    public FragmentMainBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 30-entry array using the two tables
        // above. A slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Argument positions must follow FragmentMainBinding's parameter order, because many
     * neighbouring parameters share a type, such as the four Guidelines from slots 5, 14, 15 and
     * 6. The 1 after root is the number of observed local fields, used only by perBottomSheet at
     * local id 0. Slot 1 is wrapped with FragmentLocationResponseBinding.bind when present and
     * becomes null otherwise.
     */
    private FragmentMainBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[22]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , null
            , (android.widget.ImageView) bindings[28]
            , null
            , (androidx.cardview.widget.CardView) bindings[19]
            , null
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[11]
            , null
            , (androidx.cardview.widget.CardView) bindings[23]
            , (bindings[1]!=null) ? FragmentLocationResponseBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[24]
            , null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , null
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[18]
            , null
            , null
            , null
            , (com.pridavik.mywayapp.databinding.BottomSheetPersistentBinding) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ProgressBar) bindings[25]
            , null
            , null
            , null
            , null, null, null
            , null
            , null
            , null, null
            , null, null
        );
        // Clears the tag the root carried for view mapping now that mapBindings has used it.
        // setRootTag then stores this binding on the root instead.
        this.mainFragment.setTag(null);
        // Registers the bottom sheet binding as a child so that it rebinds along with this
        // binding.
        setContainedBinding(this.perBottomSheet);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2). Flag 0 is set only by change notices from the bottom
                // sheet.
                mDirtyFlags = 0x2L;
        }
        // The child must be invalidated as well, because this binding rebinds nothing except
        // through it.
        perBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock first, and the child is asked only when they are
            // zero. Pending work in either one yields true.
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
        // The id and value are ignored because this class binds no variables, and true is returned
        // for any input.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner ties the bottom sheet's observed data to the same lifecycle as this
        // binding.
        perBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bottom sheet, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePerBottomSheet((com.pridavik.mywayapp.databinding.BottomSheetPersistentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePerBottomSheet(com.pridavik.mywayapp.databinding.BottomSheetPersistentBinding PerBottomSheet, int fieldId) {
        // A BR._all notice marks flag 0 (0x1) dirty and returns true to request a rebind. A notice
        // for any single field id returns false and changes nothing.
        switch (fieldId) {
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
            // Flags are cleared before the child runs. A change that arrives during execution
            // therefore sets new bits and causes another pass rather than being wiped.
            mDirtyFlags = 0;
        }
        // Executing here means running the bottom sheet's pending bindings right away.
        executeBindingsOn(perBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): perBottomSheet
        flag 1 (0x2L): null
    flag mapping end*/
}

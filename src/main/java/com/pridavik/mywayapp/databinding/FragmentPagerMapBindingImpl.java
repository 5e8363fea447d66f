/*
 * Concrete binding for fragment_pager_map. A static table maps each view ID in the layout to a
 * slot in a 40-entry array. The public constructor walks the inflated view tree once to fill that
 * array, and the private constructor casts each slot to its view type and hands it to the abstract
 * parent. executeBindings writes nothing to any view, so the dirty flag only records whether a
 * rebind pass is still pending, and each access to it is under the instance lock.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentPagerMapBindingImpl extends FragmentPagerMapBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve while it walks the tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are indexes into the bindings array. Index 0 is left for the
     * root view, which is why numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapMain, 1);
        sViewsWithIds.put(R.id.mapViewPager, 2);
        sViewsWithIds.put(R.id.mapStyleField, 3);
        sViewsWithIds.put(R.id.mapStyleSimple, 4);
        sViewsWithIds.put(R.id.simpleMapImage, 5);
        sViewsWithIds.put(R.id.mapStyleStandart, 6);
        sViewsWithIds.put(R.id.standartMapImage, 7);
        sViewsWithIds.put(R.id.mapStyleSatellite, 8);
        sViewsWithIds.put(R.id.guideInnerHorizontal, 9);
        sViewsWithIds.put(R.id.mapZoomControlBtn, 10);
        sViewsWithIds.put(R.id.plusImage, 11);
        sViewsWithIds.put(R.id.minusImage, 12);
        sViewsWithIds.put(R.id.locationButton, 13);
        sViewsWithIds.put(R.id.locationIcon, 14);
        sViewsWithIds.put(R.id.bottomSheetDialog, 15);
        // The ID here is sheet_icon while the field is sheetIcon. Slot 16 reaches the field only
        // through its position in the constructor's argument list.
        sViewsWithIds.put(R.id.sheet_icon, 16);
        sViewsWithIds.put(R.id.firstField, 17);
        sViewsWithIds.put(R.id.addressIcon, 18);
        sViewsWithIds.put(R.id.locationTextPager, 19);
        sViewsWithIds.put(R.id.locationTextDetail, 20);
        sViewsWithIds.put(R.id.selectPlaceBtn, 21);
        sViewsWithIds.put(R.id.guideHorizontal, 22);
        sViewsWithIds.put(R.id.guideVertical, 23);
        sViewsWithIds.put(R.id.markerView, 24);
        sViewsWithIds.put(R.id.pinCircle, 25);
        sViewsWithIds.put(R.id.imageDone, 26);
        sViewsWithIds.put(R.id.progressPin, 27);
        sViewsWithIds.put(R.id.line, 28);
        sViewsWithIds.put(R.id.pinDot, 29);
        sViewsWithIds.put(R.id.markerViewDot, 30);
        sViewsWithIds.put(R.id.recyclerViewField, 31);
        sViewsWithIds.put(R.id.addressMapRecyclerView, 32);
        sViewsWithIds.put(R.id.emptyField, 33);
        sViewsWithIds.put(R.id.searchTypeIcon, 34);
        sViewsWithIds.put(R.id.textEmptySearch, 35);
        sViewsWithIds.put(R.id.invalidField, 36);
        sViewsWithIds.put(R.id.selectGeocoderBtn, 37);
        sViewsWithIds.put(R.id.progressBar, 38);
        // 39 is the highest index, so together with the root's slot 0 the array needs the 40
        // entries requested below.
        sViewsWithIds.put(R.id.errorTv, 39);
    }

    public FragmentPagerMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and stores each view whose ID appears in sViewsWithIds at its
        // mapped index, giving the Object[] the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentPagerMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table. For example, addressIcon is the first view
        // argument and gets bindings[18] because R.id.addressIcon maps to 18. If the table changes
        // without this list, a field gets the wrong view or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[36]
            , (android.view.View) bindings[28]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.gms.maps.MapView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[35]
            );
        // Clears the root view's tag before setRootTag attaches this binding to the root, so later
        // lookups of the binding from that view return this instance.
        this.ll.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because only one flag is ever set here.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write, so the
        // check sees the latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after executeBindings has cleared the flags to 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state. No view updates follow.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set. The constructor's invalidateAll call narrows it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

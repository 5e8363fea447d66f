/*
 * Implements the bottom sheet binding. A static table gives each id-bearing view its slot in the
 * array that mapBindings fills, and the constructor passes those slots to the parent's fields. One
 * click callback on editBtn forwards to the view model. State lives in mDirtyFlags, guarded by the
 * object's lock: invalidateAll and setVm set bits and request a rebind, and executeBindings later
 * takes and clears them, attaching the edit listener only when bit 0x2 is set. The view model is
 * read afresh on every click, so replacing it never requires reattaching the listener.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavik.mywayapp.R;

/**
 * Implements the callback Listener so the OnClickListener created with source id 1 can call back
 * into _internalCallbackOnClick.
 */
public class BottomSheetPersistentBindingImpl extends BottomSheetPersistentBinding implements com.pridavik.mywayapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because no include is mapped as a nested ViewDataBinding; the three pin views are
     * instead wrapped by their own bind calls in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view resource id to its slot in the bindings array. Slots 0 to 2 are absent
        // because the root, pinIcon and editBtn are found through their tags. The highest slot,
        // 58, is why mapBindings is asked for 59 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customPinScheduled, 3);
        sViewsWithIds.put(R.id.customPinEnd, 4);
        sViewsWithIds.put(R.id.customPinStart, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.activeCollapsedHeader, 8);
        sViewsWithIds.put(R.id.sheet_icon3, 9);
        sViewsWithIds.put(R.id.activeStopDetails, 10);
        sViewsWithIds.put(R.id.stopNumber, 11);
        sViewsWithIds.put(R.id.addressText, 12);
        sViewsWithIds.put(R.id.activeStopDetailsField, 13);
        sViewsWithIds.put(R.id.collapsedEtaTimeText, 14);
        sViewsWithIds.put(R.id.collapsedDistanceText, 15);
        sViewsWithIds.put(R.id.collapsedTimeDot, 16);
        sViewsWithIds.put(R.id.collapsedTimeText, 17);
        sViewsWithIds.put(R.id.collapsedLine, 18);
        sViewsWithIds.put(R.id.activeHeader, 19);
        sViewsWithIds.put(R.id.sheet_icon2, 20);
        sViewsWithIds.put(R.id.searchBtn, 21);
        sViewsWithIds.put(R.id.completedText, 22);
        sViewsWithIds.put(R.id.distanceField, 23);
        sViewsWithIds.put(R.id.minusText, 24);
        sViewsWithIds.put(R.id.distanceText, 25);
        sViewsWithIds.put(R.id.distandeDot, 26);
        sViewsWithIds.put(R.id.allTimeText, 27);
        sViewsWithIds.put(R.id.timeDot, 28);
        sViewsWithIds.put(R.id.etaTimeText, 29);
        sViewsWithIds.put(R.id.stopsLeftText, 30);
        sViewsWithIds.put(R.id.optimizedMenu, 31);
        sViewsWithIds.put(R.id.segmentedProgressBar, 32);
        sViewsWithIds.put(R.id.defaultHeader, 33);
        sViewsWithIds.put(R.id.sheet_icon, 34);
        sViewsWithIds.put(R.id.errorBadge, 35);
        sViewsWithIds.put(R.id.vehicleImage, 36);
        sViewsWithIds.put(R.id.editImage, 37);
        sViewsWithIds.put(R.id.routeName, 38);
        sViewsWithIds.put(R.id.edit_route_name_dash, 39);
        sViewsWithIds.put(R.id.createNewRouteField, 40);
        sViewsWithIds.put(R.id.stopCountField, 41);
        sViewsWithIds.put(R.id.stopCount, 42);
        sViewsWithIds.put(R.id.stopsCountDot, 43);
        sViewsWithIds.put(R.id.departNowText, 44);
        sViewsWithIds.put(R.id.editModeTextField, 45);
        sViewsWithIds.put(R.id.allStopsText, 46);
        sViewsWithIds.put(R.id.editModeDot1, 47);
        sViewsWithIds.put(R.id.allDistanceText, 48);
        sViewsWithIds.put(R.id.editModeDot2, 49);
        sViewsWithIds.put(R.id.allTimeTextEditMode, 50);
        sViewsWithIds.put(R.id.completedStopField, 51);
        sViewsWithIds.put(R.id.allStopText, 52);
        sViewsWithIds.put(R.id.completedStopText, 53);
        sViewsWithIds.put(R.id.completedTimeText, 54);
        sViewsWithIds.put(R.id.completedDistanceText, 55);
        sViewsWithIds.put(R.id.menu, 56);
        sViewsWithIds.put(R.id.searchBar, 57);
        sViewsWithIds.put(R.id.bottomRecView, 58);
    }
    /**
     * One shared listener for editBtn, built once in the constructor, so repeated rebinds attach
     * the same object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public BottomSheetPersistentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 59-slot array indexed as in
        // sViewsWithIds; slots for views not present stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument picks the slot that holds its view: for example, activeCollapsedHeader takes
     * bindings[8] because sViewsWithIds maps R.id.activeCollapsedHeader to 8. A pin binding is
     * created only when its slot, 3, 4 or 5, is non-null; otherwise null is passed.
     */
    private BottomSheetPersistentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[50]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[40]
            , bindings[4] != null ? CustomFlagPinBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? CustomMapPin2Binding.bind((android.view.View) bindings[3]) : null
            , bindings[5] != null ? CustomPinHomeBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[45]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[56]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (com.google.android.material.search.SearchBar) bindings[57]
            , (android.widget.ImageView) bindings[21]
            , (com.pridavik.mywayapp.route.SegmentedProgressBar) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[36]
            );
        // Clears the tags mapBindings used to locate these three views; setRootTag then stores
        // this binding on the root so a later bind on the same view can find it.
        this.bottomSheet.setTag(null);
        this.editBtn.setTag(null);
        this.pinIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x2 and requests a rebind; mCallback33 must already exist, because
        // that rebind attaches it to editBtn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock; the library schedules executeBindings instead of running it
        // here.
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
        if (8 == variableId) {
            setVm((com.pridavik.mywayapp.route.RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, then sets bit 0x1 under the lock, notifies property 8 and requests a
     * rebind. executeBindings acts only on bit 0x2, so this rebind changes no view; the new model
     * takes effect at the next edit click.
     */
    public void setVm(@Nullable com.pridavik.mywayapp.route.RouteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setVm during this run sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridavik.mywayapp.route.RouteViewModel vm = mVm;
        // Example: after construction the flags are 0x2, so the listener is attached. After a
        // later setVm they are 0x1, this block is skipped, and the existing listener stays in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.editBtn.setOnClickListener(mCallback33);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because mCallback33, with id 1, is the only callback. mVm is copied
        // to a local once, so a concurrent setVm cannot swap it between the check and the call.
        com.pridavik.mywayapp.route.RouteViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;

        // Despite its name, the flag is true when a view model is present; a click while mVm is
        // null does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.editBtnClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

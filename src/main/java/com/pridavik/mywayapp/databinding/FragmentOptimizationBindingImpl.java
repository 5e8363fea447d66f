/*
 * Routes five clicks from the optimization layout to the view model; that is the only dynamic work
 * done here. The constructor wraps ids 1 to 5 in OnClickListener instances that call back into
 * _internalCallbackOnClick. invalidateAll marks the one bit that makes executeBindings attach
 * those listeners to the dismiss, current route, optimized route, fix and done views. Setting vm
 * only stores it and marks its own bit, and no view reads from vm, so nothing in the layout is
 * refreshed when vm changes. Each click reads the current vm and does nothing if it is null.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.generated.callback.OnClickListener;

public class FragmentOptimizationBindingImpl extends FragmentOptimizationBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 16 hold views that have ids but no binding expression. Slots 1 to 5 are the
        // expression-bound views found by tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear2, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.linear, 8);
        sViewsWithIds.put(R.id.errorField, 9);
        sViewsWithIds.put(R.id.optimizedField, 10);
        sViewsWithIds.put(R.id.saveTimeAndDistanceField, 11);
        sViewsWithIds.put(R.id.saveTextField, 12);
        sViewsWithIds.put(R.id.saveTime, 13);
        sViewsWithIds.put(R.id.andText, 14);
        sViewsWithIds.put(R.id.saveDistanceText, 15);
        sViewsWithIds.put(R.id.currentField, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public FragmentOptimizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots cover the indexes 0 to 16 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOptimizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, because nothing from vm is ever registered for change
        // tracking; this is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.pridavik.mywayapp.route.OptimizedRouteView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.pridavik.mywayapp.route.OptimizedRouteView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate the five clickable views and the root.
        this.currentRoute.setTag(null);
        this.dismissBtn.setTag(null);
        this.doneBtn.setTag(null);
        this.fixBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optimizedRoute.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 2);
        mCallback39 = new OnClickListener(this, 3);
        mCallback37 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 5);
        mCallback40 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so a full invalidate is the only
                // thing that attaches the listeners.
                mDirtyFlags = 0x2L;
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
        // Only variable id 8 is accepted. Other ids return false and leave the binding unchanged.
        if (8 == variableId) {
            setVm((com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so setting vm runs a rebind pass that
            // changes no view. Clicks still see the new vm because they read mVm when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask under the lock lets a concurrent setVm or
            // invalidateAll set bits for the next pass without being lost.
            mDirtyFlags = 0;
        }
        com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel vm = mVm;
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set on each full invalidate and are never cleared by this binding.
            this.currentRoute.setOnClickListener(mCallback38);
            this.dismissBtn.setOnClickListener(mCallback37);
            this.doneBtn.setOnClickListener(mCallback41);
            this.fixBtn.setOnClickListener(mCallback40);
            this.optimizedRoute.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm at click time and calls the matching view-model method only when it
        // is non-null. An unknown sourceId does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The current route view (id 2) calls onCurrentClicked.
                    vm.onCurrentClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The optimized route view (id 3) calls onOptimizedClicked.
                    vm.onOptimizedClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The dismiss icon (id 1) calls onDismissClicked.
                    vm.onDismissClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The done card (id 5) calls onDoneBtnClick.
                    vm.onDoneBtnClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The fix text (id 4) calls onFixBtnClick.
                    vm.onFixBtnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills the parent's fields for the fragment_proof_of_delivery_2 layout. mapBindings walks the
 * root into a 25-slot array: slots 3 to 24 come through the id table, and slots 0 to 2 are not in
 * it and are found by tags, which the constructor then clears. Slots 3 and 4 are wrapped as nested
 * bindings rather than cast, and slots 0 and 1 stay here as private containers. With no variables,
 * the remaining methods only set and clear a single dirty flag.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentProofOfDelivery2BindingImpl extends FragmentProofOfDelivery2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are includes; the constructor binds them as ProofOfDeliveryViewBinding and
        // CustomMapPin2Binding.
        sViewsWithIds.put(R.id.proofView, 3);
        sViewsWithIds.put(R.id.customPin, 4);
        sViewsWithIds.put(R.id.firstLinear, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.titleStopNumber, 7);
        sViewsWithIds.put(R.id.closeBtn, 8);
        sViewsWithIds.put(R.id.doneBtn, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.nestedScroll, 11);
        sViewsWithIds.put(R.id.addressNameField, 12);
        sViewsWithIds.put(R.id.guidline, 13);
        sViewsWithIds.put(R.id.stopNumber, 14);
        sViewsWithIds.put(R.id.addressText, 15);
        sViewsWithIds.put(R.id.countryText, 16);
        sViewsWithIds.put(R.id.shareBtn, 17);
        sViewsWithIds.put(R.id.coordinateText, 18);
        sViewsWithIds.put(R.id.dash, 19);
        sViewsWithIds.put(R.id.navigateBtn, 20);
        sViewsWithIds.put(R.id.revealBtn, 21);
        sViewsWithIds.put(R.id.editField, 22);
        sViewsWithIds.put(R.id.skipField, 23);
        sViewsWithIds.put(R.id.deleteField, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public FragmentProofOfDelivery2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest slot, 24, plus one; a new slot above 24 needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentProofOfDelivery2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the parent's parameter list, for example addressNameField
        // from slot 12 and deleteField from slot 24. An include slot with no view yields null for
        // that nested binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , bindings[4] != null ? com.pridavik.mywayapp.databinding.CustomMapPin2Binding.bind((View) bindings[4]) : null
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , bindings[3] != null ? com.pridavik.mywayapp.databinding.ProofOfDeliveryViewBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slots 0 and 1 have no parent field, so they are kept here typed as LinearLayout; the
        // cast throws if either view is another type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // pinIcon, slot 2, was also found by tag, so its tag is cleared like the containers'.
        this.pinIcon.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, as there are no variables; the lock orders this against
                // the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id while storing nothing, since no variable field exists.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes nothing to views; clearing the flags is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the navigate sheet, with no variables and no expressions. The constructor
 * gathers every view that has an id into an array and hands the views to the base class. The
 * dirty-flag methods exist only to satisfy the base binding lifecycle: invalidateAll sets one bit,
 * executeBindings clears it without touching any view, and field changes are never observed.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavik.mywayapp.R;

/**
 * Implements no click callback interface, since this layout binds no clicks.
 */
public class FragmentNavigateSheetBindingImpl extends FragmentNavigateSheetBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view with an id gets a fixed slot from 1 to 34; slot 0 holds the root, which
        // mapBindings fills without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewNavigate, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.dismissBtn, 3);
        sViewsWithIds.put(R.id.infoBtn, 4);
        sViewsWithIds.put(R.id.radioByGps2, 5);
        sViewsWithIds.put(R.id.coordinatesTextView2, 6);
        sViewsWithIds.put(R.id.radioByAddress2, 7);
        sViewsWithIds.put(R.id.textAddress2, 8);
        sViewsWithIds.put(R.id.radioByGpsField, 9);
        sViewsWithIds.put(R.id.radioByGps, 10);
        sViewsWithIds.put(R.id.gpsTitle, 11);
        sViewsWithIds.put(R.id.coordinatesTextView, 12);
        sViewsWithIds.put(R.id.coordinatesTextViewLine, 13);
        sViewsWithIds.put(R.id.radioByAddressField, 14);
        sViewsWithIds.put(R.id.radioByAddress, 15);
        sViewsWithIds.put(R.id.addressTitle, 16);
        sViewsWithIds.put(R.id.textAddress, 17);
        sViewsWithIds.put(R.id.textAddressLine, 18);
        sViewsWithIds.put(R.id.mapField, 19);
        sViewsWithIds.put(R.id.googleFields, 20);
        sViewsWithIds.put(R.id.addStopFiled, 21);
        sViewsWithIds.put(R.id.googleText, 22);
        sViewsWithIds.put(R.id.googleDownloadIcon, 23);
        sViewsWithIds.put(R.id.wazeFields, 24);
        sViewsWithIds.put(R.id.wazeText, 25);
        sViewsWithIds.put(R.id.wazeDownloadIcon, 26);
        sViewsWithIds.put(R.id.hereWeGoFields, 27);
        sViewsWithIds.put(R.id.hereText, 28);
        sViewsWithIds.put(R.id.hereDownloadIcon, 29);
        sViewsWithIds.put(R.id.organicMapsFields, 30);
        sViewsWithIds.put(R.id.organicText, 31);
        sViewsWithIds.put(R.id.organicDownloadIcon, 32);
        sViewsWithIds.put(R.id.line, 33);
        sViewsWithIds.put(R.id.doneBtn, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size 35 covers slot 0 plus the 34 mapped ids; the size must stay larger than the
     * highest index in sViewsWithIds.
     */
    public FragmentNavigateSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentNavigateSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots exist, which is why onFieldChange can
        // always return false. Each cast relies on the index its view was given in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // The root is kept from slot 0 and its tag cleared; setRootTag then attaches this binding
        // to the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full refresh, the only kind of change this
                // binding tracks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no slot to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; with no expressions there is no view to update, and clearing the
        // flags ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

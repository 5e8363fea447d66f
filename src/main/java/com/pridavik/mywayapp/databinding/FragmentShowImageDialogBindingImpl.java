/*
 * Binds the fragment_show_image_dialog layout, whose root ConstraintLayout is exposed directly as
 * showImageViewLayout rather than held privately. mapBindings fills five slots: the root at 0,
 * then closeBtn, deleteBtn, shareBtn and imageView at 1 to 4. The constructor casts these into the
 * superclass fields. With no variables or observables, the dirty flag only records whether the
 * initial rebind has run.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentShowImageDialogBindingImpl extends FragmentShowImageDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from constructor order: imageView is slot 4 but the third argument.
        // So bindings[4] goes to imageView and bindings[3] goes to shareBtn.
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.deleteBtn, 2);
        sViewsWithIds.put(R.id.shareBtn, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public FragmentShowImageDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShowImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root is a public field here, so its layout tag is cleared through
        // showImageViewLayout before setRootTag attaches this binding to root.
        this.showImageViewLayout.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only; the dialog layout has no bound expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

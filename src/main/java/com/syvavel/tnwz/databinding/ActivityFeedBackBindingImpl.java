/*
 * Binds the feedback layout to its views. The static table gives four view ids slots 1 to 4,
 * mapBindings fills a five-slot array from the root, and the constructor hands the slots to the
 * base class in its parameter order, keeping slot 0 as the root LinearLayout. Only two dirty bits
 * exist, and executeBindings just clears them, so setting vm stores the view model but writes
 * nothing to any view.
 */
package com.syvavel.tnwz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.tnwz.BR;
import com.syvavel.tnwz.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only the ids listed below.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root. The 5 passed to
        // mapBindings must be one more than the highest slot. The confirm id is taken from
        // com.syvavel.ttdt.R rather than com.syvavel.tnwz.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleview, 1);
        sViewsWithIds.put(R.id.feed_title, 2);
        sViewsWithIds.put(R.id.feed_content, 3);
        sViewsWithIds.put(com.syvavel.ttdt.R.id.confirm, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass confirm, feed_content, feed_title and titleview in the base constructor's
        // order. If a view in the layout has a different type, construction fails with a
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.syvavel.tnwz.view.elastic.ElasticTextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.syvavel.tnwz.view.custom.CommonTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; the vm bit 0x1 is never set in this class. hasPendingBindings
                // reports true until executeBindings clears the flags.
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
        // Returns false for any id other than BR.vm, telling the caller the variable does not
        // apply to this layout.
        if (BR.vm == variableId) {
            setVm((com.syvavel.tnwz.viewmodel.AnswerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvavel.tnwz.viewmodel.AnswerListViewModel Vm) {
        // Stores the model without setting a dirty bit or requesting a rebind, so no view update
        // follows.
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding tracks no observable fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

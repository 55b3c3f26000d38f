/*
 * Concrete binding for fragment_info. The static table assigns each of thirty-one view ids a slot
 * from 1 to 31, mapBindings collects the views into a 32-slot array with the root LinearLayout at
 * slot 0, and the constructor hands the slots to FragmentInfoBinding in its alphabetical parameter
 * order. Dirty-flag handling matches the feedback binding: invalidateAll sets bit 1 and
 * executeBindings clears every bit. setVm therefore stores the InfoViewModel without updating any
 * view.
 */
package com.syvavel.tnwz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.tnwz.BR;
import com.syvavel.tnwz.R;

public class FragmentInfoBindingImpl extends FragmentInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers only need to be unique and match the indices read in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.color_layout, 2);
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.head_img, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
        sViewsWithIds.put(R.id.auth, 6);
        sViewsWithIds.put(R.id.duanwei_icon, 7);
        sViewsWithIds.put(R.id.duanwei_name, 8);
        sViewsWithIds.put(R.id.tips, 9);
        sViewsWithIds.put(R.id.saijixinxi, 10);
        sViewsWithIds.put(R.id.canjiapaiwei, 11);
        sViewsWithIds.put(R.id.meni_layout, 12);
        sViewsWithIds.put(R.id.qianbao, 13);
        sViewsWithIds.put(R.id.dati, 14);
        sViewsWithIds.put(R.id.zhangdan, 15);
        sViewsWithIds.put(R.id.fankui, 16);
        sViewsWithIds.put(R.id.code_login, 17);
        sViewsWithIds.put(R.id.pingjia, 18);
        sViewsWithIds.put(R.id.fenxiang, 19);
        sViewsWithIds.put(R.id.yaoqingma, 20);
        sViewsWithIds.put(R.id.bangding_state, 21);
        sViewsWithIds.put(R.id.msg, 22);
        sViewsWithIds.put(R.id.unread_msg, 23);
        sViewsWithIds.put(R.id.yinxiao, 24);
        sViewsWithIds.put(R.id.yinxiao_btn, 25);
        sViewsWithIds.put(R.id.xieyi, 26);
        sViewsWithIds.put(R.id.zhengce, 27);
        sViewsWithIds.put(R.id.fangshi, 28);
        sViewsWithIds.put(R.id.wenti, 29);
        sViewsWithIds.put(R.id.banben, 30);
        sViewsWithIds.put(R.id.banbenm, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public FragmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one more than the highest slot, 31. Adding a view id means mapping slot 32 and
        // raising this count to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks the slot that holds the matching field's view. For example, auth
        // comes first and reads slot 6 (R.id.auth), and banben comes second and reads slot 30
        // (R.id.banben). No observable fields are tracked, hence the 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.aleck.microtalk.view.loading.LoadingView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (com.suke.widget.SwitchButton) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can attach this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is set, so that the scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value that mDirtyFlags starts with, leaving only bit 1
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, since only invalidateAll sets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected by returning false.
        if (BR.vm == variableId) {
            setVm((com.syvavel.tnwz.viewmodel.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvavel.tnwz.viewmodel.InfoViewModel Vm) {
        // Sets no dirty bit and requests no rebind, so changing the model does not refresh the
        // views.
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: no view here reads from the model.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requires a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

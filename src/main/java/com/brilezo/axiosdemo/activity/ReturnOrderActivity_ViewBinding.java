/*
 * Finds the return screen's toolbar, list and proceed button under a root view and assigns them to
 * the activity's fields; unbind sets them back to null. The one-argument constructor searches the
 * activity window's decor view, so the layout must already be set.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class ReturnOrderActivity_ViewBinding implements Unbinder {
    private ReturnOrderActivity target;

    @UiThread
    public ReturnOrderActivity_ViewBinding(ReturnOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnOrderActivity_ViewBinding(ReturnOrderActivity target, View source) {
        this.target = target;

        target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
        target.rvCartList = Utils.findRequiredViewAsType(source, R.id.rvCartList, "field 'rvCartList'", RecyclerView.class);
        target.btnproceedtopay = Utils.findRequiredViewAsType(source, R.id.btnproceedtopay, "field 'btnproceedtopay'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnOrderActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarMain = null;
        target.rvCartList = null;
        target.btnproceedtopay = null;
    }
}

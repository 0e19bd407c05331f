/*
 * Binds the address screen's toolbar, list, add button and empty text under a root view, and sends
 * add-button clicks to onViewClicked through a DebouncingOnClickListener, which drops rapid repeat
 * clicks. The button's view is also kept in btnAddnewAddressView so unbind can detach the listener
 * as well as null the activity's fields. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

public class SelectAddress_ViewBinding implements Unbinder {
    private SelectAddress target;

    /**
     * Held only so unbind can remove the click listener set on it.
     */
    private View btnAddnewAddressView;

    @UiThread
    public SelectAddress_ViewBinding(SelectAddress target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAddress_ViewBinding(final SelectAddress target, View source) {
        this.target = target;

        View view;
        target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
        target.rvSelectAddress = Utils.findRequiredViewAsType(source, R.id.rvSelectAddress, "field 'rvSelectAddress'", RecyclerView.class);
        // Fetched as a plain View first because the same object is needed for both the typed field
        // and the listener.
        view = Utils.findRequiredView(source, R.id.btnAddnewAddress, "field 'btnAddnewAddress' and method 'onViewClicked'");
        target.btnAddnewAddress = Utils.castView(view, R.id.btnAddnewAddress, "field 'btnAddnewAddress'", Button.class);
        btnAddnewAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddress target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarMain = null;
        target.rvSelectAddress = null;
        target.btnAddnewAddress = null;
        target.tvEmptyText = null;

        // Removing the listener stops the button from calling into the activity once the bindings
        // are cleared.
        btnAddnewAddressView.setOnClickListener(null);
        btnAddnewAddressView = null;
    }
}

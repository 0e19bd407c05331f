/*
 * Looks up the listing screen's six views under a root view and stores them in the activity's
 * fields, then clears those fields again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Every lookup is required: if an id is absent or the view has
 * another type, ButterKnife throws, and the quoted text names the field in the message. Binding is
 * one-shot: after unbind the target is null, so a second unbind throws.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.brilezo.axiosdemo.R;

public class ProductListingActivity_ViewBinding implements Unbinder {
    private ProductListingActivity target;

    @UiThread
    public ProductListingActivity_ViewBinding(ProductListingActivity target) {
        // Takes the whole window as the search root, so the views must already be in the content
        // view; setContentView has to run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductListingActivity_ViewBinding(ProductListingActivity target, View source) {
        this.target = target;

        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.activityProductRvList = Utils.findRequiredViewAsType(source, R.id.activity_product_rv_list, "field 'activityProductRvList'", RecyclerView.class);
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListingActivity target = this.target;
        // Guards against a double unbind; clearing target first means any later call fails here
        // instead of writing to a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navView = null;
        target.drawerLayout = null;
        target.toolbar = null;
        target.activityProductRvList = null;
        target.tvEmptyText = null;
        target.swipeRefresh = null;
    }
}

/*
 * Robolectric tests of the product listing once the backend answers. The first test checks its six
 * products and a search that narrows the list to one match or to the "No records" text. It then
 * checks that pull to refresh brings all six back and that a row click starts the product detail
 * with the product's id. A second test performs each drawer entry twice, as guest and after login,
 * and checks which screen class each one starts.
 */
package com.brilezo.axiosdemo;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brilezo.axiosdemo.activity.*;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 7: the product listing, its search, pull to refresh and the drawer. */
public class ProductListingActivityTest extends BackendTestBase {

    /**
     * Gives -1 while no adapter is set, so a wait can tell "not loaded yet" from an empty list.
     */
    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /**
     * The row must be laid out or the holder is null; callers wait for a non-null holder first.
     */
    static String row(RecyclerView rv, int pos, int id) {
        return ((android.widget.TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSearchesRefreshesAndOpensProduct() throws Exception {
        login("doctor@shop.example", "doctor123");
        ProductListingActivity a = Robolectric.buildActivity(ProductListingActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.activity_product_rv_list);
        // The adapter is set when the request answers, and rows are bound only at the next layout,
        // so both must be waited for.
        idleUntil(() -> count(rv) == 6 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Paracet 500", row(rv, 0, R.id.tv_adapter_productname));
        assertEquals("Tablet", row(rv, 0, R.id.tv_adapter_productdetail));
        assertEquals("₹ 40", row(rv, 0, R.id.tv_adapter_productdiscountprice));

        // The search box is the action view of the toolbar's search item; setQuery with submit
        // true sends the query as pressing enter would.
        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("amox", true);
        idleUntil(() -> count(rv) == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Amoxil 250", row(rv, 0, R.id.tv_adapter_productname));
        search.setQuery("nothing like this", true);
        idleUntil(() -> shown(a.findViewById(R.id.tvEmptyText)));
        assertEquals("No records", text(a, R.id.tvEmptyText));
        assertEquals(View.GONE, rv.getVisibility());

        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeRefresh);
        // SwipeRefreshLayout has no public call that fires its listener, so the test reads the
        // private mListener field.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // Refreshing is set first, as a real swipe does, so the check below proves the screen
        // turns the spinner off when the list arrives.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        // The refresh reloads all six and must bring the list back from GONE.
        idleUntil(() -> count(rv) == 6 && shown(rv));
        assertFalse(shown(a.findViewById(R.id.tvEmptyText)));
        assertFalse(swipe.isRefreshing());

        idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is the second product; its container starts the detail.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_adapter_product).performClick();
        Intent i = nextStarted(a);
        assertEquals(NewProductDetailActivity.class.getName(), i.getComponent().getClassName());
        // The default 0 makes a missing extra fail.
        assertEquals(2, i.getIntExtra("productid", 0));
    }

    @Test
    public void drawerSendsGuestToLoginExceptCareerAndOpensEveryScreenWhenLoggedIn() {
        App.getApp().save("FIRST_TIME", true);
        ProductListingActivity a = Robolectric.buildActivity(ProductListingActivity.class).setup().get();
        idle();
        // The two arrays are parallel: ids[k] should start screens[k].
        int[] ids = {R.id.nav_cart, R.id.nav_order_history, R.id.nav_notifications, R.id.nav_credit_points,
                R.id.nav_edit_profile, R.id.nav_change_password, R.id.nav_career};
        Class<?>[] screens = {CartActivity.class, OrderHistoryActivity.class, NotificationActivity.class, CreditPointActivity.class,
                EditProfileActivity.class, ChangePasswordActivity.class, CareerActivity.class};
        NavigationView nav = a.findViewById(R.id.nav_view);
        for (int k = 0; k < ids.length; k++) {
            nav.getMenu().performIdentifierAction(ids[k], 0);
            // As guest the first six entries lead to login; only career, the last one, opens its
            // own screen.
            assertEquals((k < 6 ? LoginActivity.class : CareerActivity.class).getName(), nextStarted(a).getComponent().getClassName());
        }
        // The same activity instance is used, so the login state is read at each click, not when
        // the screen was created.
        login("chemist@shop.example", "chemist123");
        for (int k = 0; k < ids.length; k++) {
            nav.getMenu().performIdentifierAction(ids[k], 0);
            assertEquals(screens[k].getName(), nextStarted(a).getComponent().getClassName());
        }
    }
}

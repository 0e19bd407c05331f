/*
 * Covers the cart screen as a logged-in user reaches it from the listing's drawer. Lines are first
 * put in the backend cart through the API. The screen is then opened from the drawer intent, and
 * its rows and total are checked against what the backend holds. Removal goes through a
 * confirmation dialog; Proceed hands the total, recipient and items on as intent extras. The
 * static helpers here are also imported by the checkout tests, so their behaviour is shared.
 */
package com.brilezo.axiosdemo;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brilezo.axiosdemo.activity.CartActivity;
import com.brilezo.axiosdemo.activity.ChackoutDetailActivity;
import com.brilezo.axiosdemo.activity.ProductListingActivity;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.model.CartItem;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: the cart opened from the drawer; its list, total, confirmed removal and Proceed extras. */
public class CartActivityTest extends BackendTestBase {

    /** Puts a line in the logged-in user's cart the way the product screen does. */
    static void add(int product, int qty, String toWhom) throws Exception {
        JsonObject j = new JsonObject();
        j.addProperty("product_id", product);
        j.addProperty("qty", qty);
        if (toWhom != null) j.addProperty("to_whom", toWhom);
        // The backend reports success through a boolean "status" field; a false value or a missing
        // body fails the setup here rather than later in the screen.
        assertTrue(ApiService.createService(ApiService.ApiCall.class).addToCart(j).execute().body().get("status").getAsBoolean());
    }

    /** Opens the cart through the listing's drawer and waits for its first load. */
    static Activity openCart() {
        // The cart is reached through the listing's drawer rather than built directly, so the test
        // also checks that the menu item starts CartActivity.
        Activity list = Robolectric.buildActivity(ProductListingActivity.class).setup().get();
        ((NavigationView) list.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_cart, 0);
        Intent i = nextStarted(list);
        assertEquals(CartActivity.class.getName(), i.getComponent().getClassName());
        // Building CartActivity from the captured intent keeps any extras the listing put on it.
        Activity cart = Robolectric.buildActivity(CartActivity.class, i).setup().get();
        // An empty total means the first cart load has not finished; the empty-cart case also
        // fills the total, or this would never return.
        idleUntil(() -> !text(cart, R.id.tvCartTotal).isEmpty());
        return cart;
    }

    /** The logged-in user's cart as the backend holds it. */
    static JsonObject cart() throws Exception {
        return ApiService.createService(ApiService.ApiCall.class).getCartList().execute().body().getAsJsonObject("data");
    }

    /**
     * Lays the list out at 1080x1920 before returning it. RecyclerView only binds view holders
     * during layout, so findViewHolderForAdapterPosition returns null without this.
     */
    static RecyclerView rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Answers the latest dialog, which must be the remove confirmation; idle() then lets any
     * removal request and reload run before the caller checks.
     */
    static void confirm(boolean yes) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to remove this product ?", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @Test
    public void cartListsRemovesAndProceeds() throws Exception {
        login("doctor@shop.example", "doctor123");
        // 20 of product 1 and 2 of product 3 give two lines; the 967.86 total is whatever the
        // backend prices these at.
        add(1, 20, null);
        add(3, 2, null);
        Activity cart = openCart();
        RecyclerView rv = rows(cart, R.id.rvCartList);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("₹ 967.86", text(cart, R.id.tvCartTotal));
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Paracet 500", ((TextView) row.findViewById(R.id.tvCartItemProductname)).getText().toString());

        row.findViewById(R.id.ivCArtItemDelete).performClick();
        confirm(false);
        // Cancelling must leave both lines on the backend, not only on screen.
        assertEquals(2, cart().getAsJsonArray("cart").size());
        row.findViewById(R.id.ivCArtItemDelete).performClick();
        confirm(true);
        // rows is called again inside the wait so each poll lays out the list and reads its
        // current adapter.
        idleUntil(() -> rows(cart, R.id.rvCartList).getAdapter().getItemCount() == 1);
        // Only product 3 remains, so the removed row at position 0 was product 1, the one shown as
        // Paracet 500.
        assertEquals(3, cart().getAsJsonArray("cart").get(0).getAsJsonObject().get("product_id").getAsInt());
        assertEquals("₹ 206.26", text(cart, R.id.tvCartTotal));

        click(cart, R.id.tvCartProceed);
        Intent i = nextStarted(cart);
        assertEquals(ChackoutDetailActivity.class.getName(), i.getComponent().getClassName());
        // The total extra carries only the amount; the screen adds the rupee sign and space in
        // front of it.
        assertEquals(text(cart, R.id.tvCartTotal), "₹ " + i.getStringExtra("total"));
        // No recipient was given when adding, so the extra is an empty string rather than null.
        assertEquals("", i.getStringExtra("to_whom"));
        assertEquals("Coughease Syrup", i.<CartItem>getParcelableArrayListExtra("data1").get(0).getName());
    }

    @Test
    public void emptyCartShowsTextAndDoesNotProceed() {
        login("patient@shop.example", "patient123");
        Activity cart = openCart();
        assertEquals("Your Cart List Empty", text(cart, R.id.tvEmptyText));
        assertFalse(shown(cart.findViewById(R.id.rvCartList)));
        click(cart, R.id.tvCartProceed);
        // With nothing in the cart, Proceed starts no activity.
        assertNull(nextStarted(cart));

        // A bad token makes the next cart load fail. The wait then requires the latest dialog to
        // have been dismissed, so a failed load must not leave it on screen.
        App.getApp().save("token", "expired");
        Robolectric.buildActivity(CartActivity.class).setup();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Drives checkout end to end from the cart's Proceed. It covers totals per payment mode, the
 * referral field, applied credit points, address picking through SelectAddress, and placing
 * orders. Address picking works by capturing the for-result intent from the checkout and building
 * SelectAddress from it. The picked row's result is then fed back with receiveResult, because
 * activities built separately are not linked. Orders are checked through the backend's order
 * history and cart, so each test depends on the backend state its own logins and adds create.
 */
package com.brilezo.axiosdemo;

import static com.brilezo.axiosdemo.CartActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilezo.axiosdemo.activity.ChackoutDetailActivity;
import com.brilezo.axiosdemo.activity.ProductListingActivity;
import com.brilezo.axiosdemo.activity.SelectAddress;
import com.brilezo.axiosdemo.api.ApiService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Job 10: checkout from the cart's Proceed; totals per payment mode, credit points, referral, address, orders. */
public class ChackoutDetailActivityTest extends BackendTestBase {

    /**
     * Reaching checkout through the cart means its intent carries the cart's total, recipient and
     * items exactly as Proceed builds them.
     */
    static Activity openCheckout() {
        Activity cart = openCart();
        click(cart, R.id.tvCartProceed);
        Activity co = Robolectric.buildActivity(ChackoutDetailActivity.class, nextStarted(cart)).setup().get();
        idle();
        return co;
    }

    /** Opens SelectAddress from the shipping address, waits for its list and returns the intent it was started with. */
    static ShadowActivity.IntentForResult openAddresses(Activity co, int userId) {
        click(co, R.id.tvCheckoutShippingAddress);
        ShadowActivity.IntentForResult r = shadowOf(co).getNextStartedActivityForResult();
        // Request code 111 is what the checkout's result handling must match.
        assertEquals(111, r.requestCode);
        // The id extra is the user the addresses belong to: 0 for the logged-in buyer, the found
        // user's id when a promoter orders for someone. A result of -1 means the extra was absent.
        assertEquals(userId, r.intent.getIntExtra("id", -1));
        return r;
    }

    /** Taps the row at pos in SelectAddress and hands its result back to the checkout. */
    static void pickAddress(Activity co, ShadowActivity.IntentForResult r, Activity sel, int pos) {
        idleUntil(() -> rows(sel, R.id.rvSelectAddress).getAdapter() != null);
        rows(sel, R.id.rvSelectAddress).findViewHolderForAdapterPosition(pos).itemView.performClick();
        // Tapping a row must finish SelectAddress with its result set; otherwise there is nothing
        // to hand back.
        assertTrue(sel.isFinishing());
        // Robolectric does not deliver results between separately built activities, so the result
        // code and intent are passed to the checkout by hand.
        shadowOf(co).receiveResult(r.intent, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
    }

    /**
     * One-step variant: opens the address screen from the captured intent and picks the row at
     * pos.
     */
    static void pickAddress(Activity co, int userId, int pos) {
        ShadowActivity.IntentForResult r = openAddresses(co, userId);
        pickAddress(co, r, Robolectric.buildActivity(SelectAddress.class, r.intent).setup().get(), pos);
    }

    static JsonObject lastOrder() throws Exception {
        // Takes entry 0 of the logged-in user's order history as the newest order.
        return ApiService.createService(ApiService.ApiCall.class).orderHistory().execute().body()
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    static void placeOrder(Activity co) {
        click(co, R.id.btnproceedtopay);
        // Success is signalled by a toast beginning "Order #", after which the listing must be
        // started.
        idleUntil(() -> toast() != null && toast().startsWith("Order #"));
        assertEquals(ProductListingActivity.class.getName(), nextStarted(co).getComponent().getClassName());
    }

    @Test
    public void codOrderWithCreditPointsAndReferral() throws Exception {
        login("doctor@shop.example", "doctor123");
        add(1, 20, null);
        Activity co = openCheckout();
        assertEquals("₹ 761.60", text(co, R.id.tvtotal));
        assertFalse(shown(co.findViewById(R.id.ll_casediscount)));
        ((Spinner) co.findViewById(R.id.spncheckoutspinner)).setSelection(0);
        idle();
        assertEquals("₹ 746.37", text(co, R.id.tvtotal));
        assertTrue(shown(co.findViewById(R.id.ll_casediscount)));
        assertEquals("₹ 13.6", text(co, R.id.tvcasediscount));

        // The referral field starts with the "Axios-" prefix. Typing text without it, as in "DR1",
        // leaves only the prefix, so a valid code must be typed in full.
        assertEquals("Axios-", text(co, R.id.edtCheckoutreferallcode));
        type(co, R.id.edtCheckoutreferallcode, "DR1");
        assertEquals("Axios-", text(co, R.id.edtCheckoutreferallcode));
        type(co, R.id.edtCheckoutreferallcode, "Axios-DR1");

        co.findViewById(R.id.chbApplyCreditPoint).performClick();
        assertTrue(shown(co.findViewById(R.id.llAppliedCreditPoints)));
        type(co, R.id.editAppliedCreditPoints, "50");
        // 50 credit points take 50 off the 746.37 cash total, giving 696.37.
        assertEquals("₹ 696.37", text(co, R.id.tvtotal));

        pickAddress(co, 0, 1);
        // The chosen address lines are joined with no separators; the state and PIN code are
        // joined by a hyphen.
        assertEquals("4B, Green ResidencyBaner RoadPuneMaharashtra-411045", text(co, R.id.tvCheckoutShippingAddress));
        placeOrder(co);
        JsonObject o = lastOrder();
        assertEquals("cod", o.get("paymentmode").getAsString());
        // grandtotal keeps the pre-credit total (746.37), while payabletotal is after the 50
        // points (696.37).
        assertEquals(746.37, o.get("grandtotal").getAsDouble(), 0.001);
        assertEquals(696.37, o.get("payabletotal").getAsDouble(), 0.001);
        assertEquals(0, cart().getAsJsonArray("cart").size());
        assertEquals(400, cart().get("availableCreditPoints").getAsDouble(), 0.001);
    }

    @Test
    public void overLimitCreditAndMissingAddressAreRefused() throws Exception {
        login("doctor@shop.example", "doctor123");
        add(1, 20, null);
        Activity co = openCheckout();
        // Counts orders before the refused attempts so the test can show none were placed.
        int orders = ApiService.createService(ApiService.ApiCall.class).orderHistory().execute().body().getAsJsonArray("data").size();
        click(co, R.id.btnproceedtopay);
        // Without an address, Proceed sets an error on the address field instead of ordering.
        assertEquals("please select Shipping Address", co.<TextView>findViewById(R.id.tvCheckoutShippingAddress).getError().toString());

        co.findViewById(R.id.chbApplyCreditPoint).performClick();
        // A lone "." is not a number; the applied amount shows 0.0 instead of failing.
        type(co, R.id.editAppliedCreditPoints, ".");
        assertEquals("0.0", text(co, R.id.tvAppliedCreditPoints));
        type(co, R.id.edtCheckoutCreditPoints, ".");
        // With "." in the other points field, 80 still applies nothing and the total stays 761.60.
        type(co, R.id.editAppliedCreditPoints, "80");
        assertEquals("0.0", text(co, R.id.tvAppliedCreditPoints));
        assertEquals("₹ 761.60", text(co, R.id.tvtotal));
        type(co, R.id.edtCheckoutCreditPoints, "80");
        EditText points = co.findViewById(R.id.edtCheckoutCreditPoints);
        // 80 in the credit-points field is refused with this error.
        assertEquals("Insufficient Applicable Credit Point Balance", points.getError().toString());

        pickAddress(co, 0, 0);
        click(co, R.id.btnproceedtopay);
        // Once an address is set, Proceed checks the limit; 76.16 is one tenth of the 761.60
        // total.
        assertEquals("You can not use more than 76.16 point", points.getError().toString());
        idle();
        assertEquals(orders, ApiService.createService(ApiService.ApiCall.class).orderHistory().execute().body().getAsJsonArray("data").size());

        // Unticking the box hides the credit card and restores 761.60 even though 20 points were
        // typed.
        type(co, R.id.editAppliedCreditPoints, "20");
        co.findViewById(R.id.chbApplyCreditPoint).performClick();
        assertFalse(shown(co.findViewById(R.id.cardCreditPoint)));
        assertEquals("₹ 761.60", text(co, R.id.tvtotal));
    }

    @Test
    public void ppFindsUserOfTheCartTypeAndOrdersForThem() throws Exception {
        login("pp@shop.example", "promoter123");
        // The line is added for a chemist, so checkout asks for a user of that type, which
        // Const.getReplaceType shows as Retail.
        add(2, 30, "chemist");
        Activity co = openCheckout();
        assertFalse(shown(co.findViewById(R.id.tvApplyVoucher)));
        // For this user the referral field is filled with a full code, not just the prefix.
        assertEquals("Axios-4", text(co, R.id.edtCheckoutreferallcode));
        assertEquals("Enter user id of Retail", text(co, R.id.tvCheckoutPPUserIdLabel));
        click(co, R.id.btnproceedtopay);
        // Proceed without a target user id is refused with a toast.
        assertEquals("Please enter user id of Retail", toast());

        // Three lookups: id 3 is a different user type, id 99 does not exist and leaves the detail
        // empty, and id 2 is a chemist and is accepted.
        type(co, R.id.edtCheckoutPPUserId, "3");
        click(co, R.id.btnCheckoutPPUserFind);
        idleUntil(() -> toast().equals("You have selected another type of user"));
        type(co, R.id.edtCheckoutPPUserId, "99");
        click(co, R.id.btnCheckoutPPUserFind);
        idleUntil(() -> toast().equals("User not found"));
        assertEquals("", text(co, R.id.tvCheckoutPPUserDetail));
        type(co, R.id.edtCheckoutPPUserId, "2");
        click(co, R.id.btnCheckoutPPUserFind);
        idleUntil(() -> !text(co, R.id.tvCheckoutPPUserDetail).isEmpty());
        assertEquals("Name: Vikram Patel\nUser Type: chemist\n", text(co, R.id.tvCheckoutPPUserDetail));
        // The found user's own credit balance, 200, is what later entries are checked against.
        assertEquals("Available Credit Amounts - 200", text(co, R.id.tvAvailableCreditPoints));

        co.findViewById(R.id.chbApplyCreditPoint).performClick();
        type(co, R.id.edtCheckoutCreditPoints, "250");
        // 250 exceeds the found user's 200, giving the "Available" error rather than the
        // "Applicable" one.
        assertEquals("Insufficient Available Credit Point Balance", co.<EditText>findViewById(R.id.edtCheckoutCreditPoints).getError().toString());
        type(co, R.id.editAppliedCreditPoints, "150");
        assertEquals("₹ 3398.16", text(co, R.id.tvtotal));

        // Passing 2 checks that SelectAddress is asked for the found user's addresses, not the
        // promoter's.
        pickAddress(co, 2, 0);
        assertEquals("City Pharmacy, Shop 3Station RoadSuratGujarat-395003", text(co, R.id.tvCheckoutShippingAddress));
        placeOrder(co);
        assertTrue(co.isFinishing());
        assertEquals(0, cart().getAsJsonArray("cart").size());
        // Clearing the Login flag before logging in as the chemist lets their history be read; the
        // order is filed under them, paid by credit, with 150 applied.
        App.getApp().save("Login", false);
        login("chemist@shop.example", "chemist123");
        JsonObject o = lastOrder();
        assertEquals(150, o.get("applied_credit").getAsDouble(), 0.001);
        assertEquals("credit", o.get("paymentmode").getAsString());
    }
}

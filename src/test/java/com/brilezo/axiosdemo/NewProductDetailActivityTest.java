/*
 * Covers the product detail screen. It checks labels for each user type, the quantity stepper,
 * links, reviews, the image pager with its zoom screen, and add to cart. Activities are built with
 * a "productid" extra and used once the product name is filled. Outcomes are read from the next
 * started activity, toasts and dialogs. Logins made inside a test decide which labels and rules
 * apply.
 */
package com.brilezo.axiosdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilezo.axiosdemo.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/** Job 8: the product detail screen, its labels per user type, stepper, images, links, reviews and add to cart. */
public class NewProductDetailActivityTest extends BackendTestBase {

    static NewProductDetailActivity open(int productId) {
        NewProductDetailActivity a = Robolectric.buildActivity(NewProductDetailActivity.class,
                new Intent().putExtra("productid", productId)).setup().get();
        // The product loads asynchronously; a filled name means the detail response has been
        // applied.
        idleUntil(() -> !text(a, R.id.tvDetailProductName).isEmpty());
        return a;
    }

    static String started(NewProductDetailActivity a) {
        Intent i = nextStarted(a);
        // Gives null when nothing was started, so tests can check that a refused action opened
        // nothing.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void doctorOpensFromListingStepsQuantityAndAddsToCart() {
        login("doctor@shop.example", "doctor123");
        ProductListingActivity list = Robolectric.buildActivity(ProductListingActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_product_rv_list);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // The click goes to the inner row layout, which holds the listener, not to the row view
        // itself.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_adapter_product).performClick();
        NewProductDetailActivity a = Robolectric.buildActivity(NewProductDetailActivity.class, nextStarted(list)).setup().get();
        idleUntil(() -> !text(a, R.id.tvDetailProductName).isEmpty());
        assertEquals("Paracet 500", text(a, R.id.tvDetailProductName));
        assertEquals("Tablet", text(a, R.id.tvDetailMedicineType));
        assertEquals("₹ 40", text(a, R.id.tvDetailPrice));
        assertEquals("You have to purchase minimum quantity of 2 and get discount of 10%.", text(a, R.id.tvDetailMinDiscount));
        assertEquals("If you purchase min qty of 20 you will get additional 5% scheme also.", text(a, R.id.tvDetailCashDiscount));
        assertTrue(text(a, R.id.tvDetailDescription).contains("Dosage: 1 tablet up to 3 times a day"));
        assertFalse(shown(a.findViewById(R.id.tvDetailOutOfStock)));
        assertFalse(shown(a.findViewById(R.id.cvProductSelectuser)));

        Spanned links = (Spanned) ((android.widget.TextView) a.findViewById(R.id.tvDetailLinks)).getText();
        assertTrue(links.toString().contains("Leaflet") && links.toString().contains("Store below 25 C"));
        URLSpan[] spans = links.getSpans(0, links.length(), URLSpan.class);
        // The links text has two parts but only one clickable link, the leaflet URL.
        assertEquals(1, spans.length);
        assertEquals("http://shop.example/uploads/leaflets/1.png", spans[0].getURL());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rvReviewList)).getAdapter().getItemCount());

        // Quantity starts at the minimum of 2. Two plus taps give 4; three minus taps would give
        // 1, but it stops at 2, so the stepper never goes below the minimum.
        click(a, R.id.ivQuantityPlus);
        click(a, R.id.ivQuantityPlus);
        assertEquals("4", text(a, R.id.tvDetailQuantity));
        click(a, R.id.ivQuantityMinus);
        click(a, R.id.ivQuantityMinus);
        click(a, R.id.ivQuantityMinus);
        assertEquals("2", text(a, R.id.tvDetailQuantity));
        click(a, R.id.btnDetailAddtoCart);
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(CartActivity.class.getName(), started(a));
    }

    @Test
    public void labelsPerUserTypeAndOutOfStockError() {
        login("chemist@shop.example", "chemist123");
        NewProductDetailActivity a = open(6);
        assertEquals("You have to purchase minimum quantity of 1 and get discount of 15%.", text(a, R.id.tvDetailMinDiscount));
        // For a chemist the cash line explains the COD discount instead of the extra scheme.
        assertTrue(text(a, R.id.tvDetailCashDiscount).startsWith("If you pay by COD(Cash on delivery)"));
        assertTrue(shown(a.findViewById(R.id.tvDetailOutOfStock)));
        click(a, R.id.btnDetailAddtoCart);
        // Out of stock is reported from the add-to-cart response, and no cart is opened.
        idleUntil(() -> "Only 0 of Joint Relief Gel in stock".equals(toast()));
        assertNull(started(a));

        login("patient@shop.example", "patient123");
        a = open(1);
        // A patient sees the same minimums without the discount and scheme parts.
        assertEquals("You have to purchase minimum quantity of 2", text(a, R.id.tvDetailMinDiscount));
        assertEquals("If you purchase min qty of 20", text(a, R.id.tvDetailCashDiscount));
    }

    @Test
    public void guestSeesLoginAndMustLogInToReview() {
        // FIRST_TIME set with no login makes the screen treat the user as a guest.
        App.getApp().save("FIRST_TIME", true);
        NewProductDetailActivity a = open(1);
        assertFalse(shown(a.findViewById(R.id.tvDetailMinDiscount)));
        assertFalse(shown(a.findViewById(R.id.lladdtocart)));
        assertTrue(shown(a.findViewById(R.id.lllogin)));
        click(a, R.id.btnDetaillogin);
        // The login button opens LoginActivity and closes the detail screen.
        assertEquals(LoginActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());

        NewProductDetailActivity b = open(1);
        click(b, R.id.tvAddReview);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Adding a review as a guest shows a dialog; its positive button leads to login.
        assertEquals("Your not logged in", ((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), started(b));
        assertTrue(b.isFinishing());
    }

    @Test
    public void reviewNeedsRatingAndShowsAfterReload() {
        login("doctor@shop.example", "doctor123");
        NewProductDetailActivity a = open(2);
        RecyclerView rv = a.findViewById(R.id.rvReviewList);
        // Product 2 has no reviews, so the list has no adapter until one is posted.
        assertNull(rv.getAdapter());
        click(a, R.id.tvAddReview);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.GGButtonSubmit).performClick();
        // Submitting without a rating is refused with a toast, and the dialog stays open.
        assertEquals("Choose Your Rating.", toast());
        assertTrue(d.isShowing());
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(3);
        ((EditText) d.findViewById(R.id.edt_txt)).setText(" Good value ");
        d.findViewById(R.id.GGButtonSubmit).performClick();
        assertFalse(d.isShowing());
        idleUntil(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(0) != null);
        android.view.View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Asha Rao", ((android.widget.TextView) row.findViewById(R.id.tvReviewName)).getText().toString());
        // The review text is trimmed before it is stored or shown.
        assertEquals("Good value", ((android.widget.TextView) row.findViewById(R.id.tvReviewText)).getText().toString());
        assertEquals(3f, ((RatingBar) row.findViewById(R.id.rbReviewRating)).getRating(), 0f);
    }

    @Test
    public void imagesOpenZoom() {
        NewProductDetailActivity a = open(2);
        ViewPager pager = a.findViewById(R.id.viewpager_activity_productdetail);
        // Both product images must be attached to the pager before they can be clicked.
        idleUntil(() -> pager.getChildCount() == 2);
        Set<String> urls = new HashSet<>();
        Intent last = null;
        for (int k = 0; k < 2; k++) {
            pager.getChildAt(k).findViewById(R.id.imageview).performClick();
            last = nextStarted(a);
            assertEquals(ZoomImageViewActivity.class.getName(), last.getComponent().getClassName());
            urls.add(last.getStringExtra("image_url"));
        }
        // A set is used, so the check does not depend on which page the pager attached first.
        assertEquals(Set.of("http://shop.example/uploads/products/2.png", "http://shop.example/uploads/products/2b.png"), urls);
        ZoomImageViewActivity z = Robolectric.buildActivity(ZoomImageViewActivity.class, last).setup().get();
        ImageView iv = z.findViewById(R.id.ivZoomImage);
        // The zoom screen loads the image asynchronously; a BitmapDrawable means it has arrived.
        idleUntil(() -> iv.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void ppOrdersForThePickedUserTypeOnlyOneTypePerCart() {
        login("pp@shop.example", "promoter123");
        NewProductDetailActivity a = open(2);
        assertTrue(shown(a.findViewById(R.id.cvProductSelectuser)));
        assertEquals("You have to purchase minimum quantity of 5 and get discount of 10%.", text(a, R.id.tvDetailMinDiscount));
        Spinner spinner = a.findViewById(R.id.llproductdetailspinner);
        click(a, R.id.btnDetailAddtoCart);
        // A promoter must meet the minimum quantity of 5; adding at the starting quantity is
        // refused.
        idleUntil(() -> "The minimum quantity of Amoxil 250 is 5".equals(toast()));
        // Picks the user type at spinner index 2 and steps the quantity up four times before
        // adding.
        spinner.setSelection(2);
        idle();
        for (int k = 0; k < 4; k++) click(a, R.id.ivQuantityPlus);
        click(a, R.id.btnDetailAddtoCart);
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(CartActivity.class.getName(), started(a));

        spinner.setSelection(0);
        idle();
        click(a, R.id.btnDetailAddtoCart);
        // The cart already holds a line for another user type, so adding for index 0 is refused
        // and nothing opens.
        idleUntil(() -> "you can order only one user type at a time ".equals(toast()));
        assertNull(started(a));

        // With the token made invalid, the failed add must still dismiss its dialog.
        App.getApp().save("token", "expired");
        click(a, R.id.btnDetailAddtoCart);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}

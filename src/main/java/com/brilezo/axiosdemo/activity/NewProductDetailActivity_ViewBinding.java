/*
 * Connects NewProductDetailActivity's fields to the views in its layout and sends clicks on four
 * of those views to the activity's onViewClicked. The constructor looks up each view by id under a
 * root view, casts it to the field's type and assigns it. For the quantity minus, quantity plus,
 * add-to-cart and add-review views it also attaches a click listener and keeps the view in a
 * private field. unbind undoes this: it nulls the activity's fields, then uses the kept views to
 * detach their listeners. unbind can run only once per instance, and a second call throws.
 */
package com.brilezo.axiosdemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilezo.axiosdemo.R;

import me.relex.circleindicator.CircleIndicator;

public class NewProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and a null value here is
   * how a repeated unbind call is detected.
   */
  private NewProductDetailActivity target;

  /**
   * The four views with listeners are kept here as well as in the activity's fields. unbind nulls
   * the activity's fields first, so these references are the only way it can still reach the views
   * to remove their listeners.
   */
  private View ivQuantityMinusView;

  private View ivQuantityPlusView;

  private View btnDetailAddtoCartView;

  private View tvAddReviewView;

  @UiThread
  public NewProductDetailActivity_ViewBinding(NewProductDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity must have called
    // setContentView before binding; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductDetailActivity_ViewBinding(final NewProductDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. Those views are first found untyped so that one reference
    // can be cast into the field, stored for unbind and given a listener.
    View view;
    // Each required lookup throws if no view with this id exists under source or if the view is
    // not of the given class. The quoted text names the field in that error message.
    target.viewpagerActivityProductdetail = Utils.findRequiredViewAsType(source, R.id.viewpager_activity_productdetail, "field 'viewpagerActivityProductdetail'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.llviewpager = Utils.findRequiredViewAsType(source, R.id.llviewpager, "field 'llviewpager'", RelativeLayout.class);
    target.tvDetailProductName = Utils.findRequiredViewAsType(source, R.id.tvDetailProductName, "field 'tvDetailProductName'", TextView.class);
    target.tvDetailMedicineType = Utils.findRequiredViewAsType(source, R.id.tvDetailMedicineType, "field 'tvDetailMedicineType'", TextView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tvDetailPrice, "field 'tvDetailPrice'", TextView.class);
    target.tvDetailMinDiscount = Utils.findRequiredViewAsType(source, R.id.tvDetailMinDiscount, "field 'tvDetailMinDiscount'", TextView.class);
    target.tvDetailOfferDiscount = Utils.findRequiredViewAsType(source, R.id.tvDetailOfferDiscount, "field 'tvDetailOfferDiscount'", TextView.class);
    target.tvDetailDescription = Utils.findRequiredViewAsType(source, R.id.tvDetailDescription, "field 'tvDetailDescription'", TextView.class);
    target.tvDetailLinks = Utils.findRequiredViewAsType(source, R.id.tvDetailLinks, "field 'tvDetailLinks'", TextView.class);
    target.rvReviewList = Utils.findRequiredViewAsType(source, R.id.rvReviewList, "field 'rvReviewList'", RecyclerView.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbarMain'", Toolbar.class);
    // The description names both the field and onViewClicked because a missing view breaks the
    // field and the click handler alike.
    view = Utils.findRequiredView(source, R.id.ivQuantityMinus, "field 'ivQuantityMinus' and method 'onViewClicked'");
    target.ivQuantityMinus = Utils.castView(view, R.id.ivQuantityMinus, "field 'ivQuantityMinus'", ImageView.class);
    ivQuantityMinusView = view;
    // The debouncing listener drops a click that follows another before the main thread's queue
    // runs again, so a quick double tap calls onViewClicked once. All four listeners forward the
    // clicked view to the same method, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailQuantity = Utils.findRequiredViewAsType(source, R.id.tvDetailQuantity, "field 'tvDetailQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivQuantityPlus, "field 'ivQuantityPlus' and method 'onViewClicked'");
    target.ivQuantityPlus = Utils.castView(view, R.id.ivQuantityPlus, "field 'ivQuantityPlus'", ImageView.class);
    ivQuantityPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDetailAddtoCart, "field 'btnDetailAddtoCart' and method 'onViewClicked'");
    target.btnDetailAddtoCart = Utils.castView(view, R.id.btnDetailAddtoCart, "field 'btnDetailAddtoCart'", Button.class);
    btnDetailAddtoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lldetail = Utils.findRequiredViewAsType(source, R.id.lldetail, "field 'lldetail'", LinearLayout.class);
    target.lladdtocart = Utils.findRequiredViewAsType(source, R.id.lladdtocart, "field 'lladdtocart'", LinearLayout.class);
    target.btnDetaillogin = Utils.findRequiredViewAsType(source, R.id.btnDetaillogin, "field 'btnDetaillogin'", Button.class);
    target.lllogin = Utils.findRequiredViewAsType(source, R.id.lllogin, "field 'lllogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddReview, "field 'tvAddReview' and method 'onViewClicked'");
    target.tvAddReview = Utils.castView(view, R.id.tvAddReview, "field 'tvAddReview'", TextView.class);
    tvAddReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with this id must be a Spinner, or the type check in the lookup throws.
    target.llproductdetailspinner = Utils.findRequiredViewAsType(source, R.id.llproductdetailspinner, "field 'llproductdetailspinner'", Spinner.class);
    target.llProductdetailSelectuser = Utils.findRequiredViewAsType(source, R.id.llProductdetailSelectuser, "field 'llProductdetailSelectuser'", LinearLayout.class);
    target.cvProductSelectuser = Utils.findRequiredViewAsType(source, R.id.cvProductSelectuser, "field 'cvProductSelectuser'", CardView.class);
    target.tvDetailOutOfStock = Utils.findRequiredViewAsType(source, R.id.tvDetailOutOfStock, "field 'tvDetailOutOfStock'", TextView.class);
    target.tvDetailCashDiscount = Utils.findRequiredViewAsType(source, R.id.tvDetailCashDiscount, "field 'tvDetailCashDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw at this check rather than
    // null the fields again and call setOnClickListener on views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, and any of its code that reads these
    // fields afterward gets null.
    target.viewpagerActivityProductdetail = null;
    target.indicator = null;
    target.llviewpager = null;
    target.tvDetailProductName = null;
    target.tvDetailMedicineType = null;
    target.tvDetailPrice = null;
    target.tvDetailMinDiscount = null;
    target.tvDetailOfferDiscount = null;
    target.tvDetailDescription = null;
    target.tvDetailLinks = null;
    target.rvReviewList = null;
    target.toolbarMain = null;
    target.ivQuantityMinus = null;
    target.tvDetailQuantity = null;
    target.ivQuantityPlus = null;
    target.btnDetailAddtoCart = null;
    target.lldetail = null;
    target.lladdtocart = null;
    target.btnDetaillogin = null;
    target.lllogin = null;
    target.tvAddReview = null;
    target.llproductdetailspinner = null;
    target.llProductdetailSelectuser = null;
    target.cvProductSelectuser = null;
    target.tvDetailOutOfStock = null;
    target.tvDetailCashDiscount = null;

    // Removing each listener drops the anonymous listener's hold on the activity, which it
    // captured as target, so a view that outlives the binding keeps no reference to it.
    ivQuantityMinusView.setOnClickListener(null);
    ivQuantityMinusView = null;
    ivQuantityPlusView.setOnClickListener(null);
    ivQuantityPlusView = null;
    btnDetailAddtoCartView.setOnClickListener(null);
    btnDetailAddtoCartView = null;
    tvAddReviewView.setOnClickListener(null);
    tvAddReviewView = null;
  }
}

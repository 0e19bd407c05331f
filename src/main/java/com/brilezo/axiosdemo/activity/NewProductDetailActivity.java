/*
 * Shows one product fetched by the id passed in the intent, lets a logged-in user pick a quantity
 * and add it to the cart, and lets them post a rating and review. onCreate binds the views, reads
 * "productid" and starts getProductDetail. Its reply fills productDetailModel, which setData and
 * setViewpager render and which the quantity buttons, the label builders and addTocart read later.
 * Users of type "pp" must pick a recipient in a spinner: onItemSelected maps the choice into
 * spnitem, and checkUser compares it with the recipient already in the cart before addTocart
 * posts. A posted review calls getProductDetail again, so the whole screen is redrawn from fresh
 * data.
 */
package com.brilezo.axiosdemo.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brilezo.axiosdemo.App;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.adapter.Mainimg_Adapter;
import com.brilezo.axiosdemo.adapter.ProductReviewAdapter;
import com.brilezo.axiosdemo.api.ApiService;
import com.brilezo.axiosdemo.api.Const;
import com.brilezo.axiosdemo.model.CartItem;
import com.brilezo.axiosdemo.model.productdetail.Image;
import com.brilezo.axiosdemo.model.productdetail.Link;
import com.brilezo.axiosdemo.model.productdetail.ProductDetailModel;
import com.brilezo.axiosdemo.util.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemSelectedListener so the activity itself receives the recipient spinner's
 * selection, which onCreate wires up.
 */
public class NewProductDetailActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.toolbarMain)
    Toolbar toolbarMain;
    @BindView(R.id.llviewpager)
    RelativeLayout llviewpager;

    @BindView(R.id.ivQuantityMinus)
    ImageView ivQuantityMinus;
    @BindView(R.id.tvDetailQuantity)
    TextView tvDetailQuantity;
    @BindView(R.id.ivQuantityPlus)
    ImageView ivQuantityPlus;
    @BindView(R.id.tvDetailProductName)
    TextView tvDetailProductName;
    @BindView(R.id.tvDetailMedicineType)
    TextView tvDetailMedicineType;
    @BindView(R.id.tvDetailMinDiscount)
    TextView tvDetailMinDiscount;
    @BindView(R.id.tvDetailCashDiscount)
    TextView tvDetailCashDiscount;
    @BindView(R.id.tvDetailOfferDiscount)
    TextView tvDetailOfferDiscount;
    @BindView(R.id.tvDetailDescription)
    TextView tvDetailDescription;
    @BindView(R.id.tvDetailPrice)
    TextView tvDetailPrice;
    @BindView(R.id.tvDetailLinks)
    TextView tvDetailLinks;
    @BindView(R.id.btnDetailAddtoCart)
    Button btnDetailAddtoCart;
    @BindView(R.id.lldetail)
    LinearLayout lldetail;
    @BindView(R.id.lladdtocart)
    LinearLayout lladdtocart;
    @BindView(R.id.rvReviewList)
    RecyclerView rvReviewList;
    @BindView(R.id.lllogin)
    LinearLayout lllogin;
    @BindView(R.id.viewpager_activity_productdetail)
    ViewPager viewpagerActivityProductdetail;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.btnDetaillogin)
    Button btnDetaillogin;
    @BindView(R.id.cvProductSelectuser)
    CardView cvProductSelectuser;
    @BindView(R.id.llproductdetailspinner)
    Spinner llproductdetailspinner;
    @BindView(R.id.tvAddReview)
    TextView tvAddReview;
    @BindView(R.id.tvDetailOutOfStock)
    TextView tvDetailOutOfStock;
    @BindView(R.id.llProductdetailSelectuser)
    LinearLayout llProductdetailSelectuser;
    /**
     * Review dialog, rebuilt by every buildDialog call; the four fields below hold its views so
     * the submit listener can read them.
     */
    Dialog dialog;
    EditText ReviewTxt;
    Button btnsubmit;
    ImageView close;
    RatingBar ratebar;
    private ProgressDialogUtils progressDialogUtils;
    /**
     * Id from the "productid" extra, used for both the detail request and the review request.
     */
    private int productid;
    /**
     * Null until the first reply with a true "status"; the quantity buttons and addTocart read it
     * without a null check.
     */
    private ProductDetailModel productDetailModel;
    /**
     * Quantity shown and sent as "qty"; setData resets it to the model's minimum quantity and the
     * plus and minus buttons move it by one.
     */
    private int quantity;
    private int ppquantity;
    /**
     * Recipient type sent as "to_whom" for "pp" users; empty means nothing is chosen yet and
     * blocks add to cart, otherwise it holds "doctor", "chemist" or "patient".
     */
    String spnitem="";
    /**
     * Replaced by each checkUser reply with the server's current cart.
     */
    ArrayList<CartItem> cartItemArrayList=new ArrayList<>();
    private boolean isUserFind=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_new);
        ButterKnife.bind(this);
        progressDialogUtils = new ProgressDialogUtils(this);
        setSupportActionBar(toolbarMain);
        // Requires extras carrying "productid"; Bundle.getInt yields 0 when the key is absent, and
        // getExtras() is dereferenced directly.
        productid = getIntent().getExtras().getInt("productid");
        // The listener is attached here, but the spinner's adapter is only set later in setData,
        // once the user's type is known.
        llproductdetailspinner.setOnItemSelectedListener(this);
        // Asynchronous; the views stay empty until the reply arrives.
        getProductDetail();

        /**SetOnClickBTn**/
        btnDetaillogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewProductDetailActivity.this, LoginActivity.class);
                // CLEAR_TOP with NEW_TASK plus finish() keeps this screen off the back stack after
                // login.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
    }

    private void getProductDetail() {
        // The progress dialog is dismissed in both onResponse and onFailure, so each request
        // closes it on every outcome.
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class)
                .getProductDetail(productid)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        progressDialogUtils.dismiss();
                        Log.d("productdist", String.valueOf(response.body()));
                        // Codes other than 200 only dismiss the progress dialog; nothing is shown
                        // to the user.
                        if (response.code() == 200) {

                            if (response.body().get("status").getAsBoolean()) {
                                // The "data" object is serialised back to text and parsed by Gson
                                // into the model.
                                productDetailModel = new Gson().fromJson(response.body().get("data").toString(), ProductDetailModel.class);
                            }
                            // setData and setViewpager run for every 200 reply once a model is held.
                            // When "status" is false, the model is not replaced and the screen shows
                            // whatever model is already held, or stays empty before the first one.
                            if (productDetailModel != null) {
                                setData();
                                setViewpager();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        t.printStackTrace();
                        progressDialogUtils.dismiss();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    private void setData() {
        // getSupportActionBar() is non-null here because onCreate installed the toolbar as the
        // action bar.
        getSupportActionBar().setTitle("Product Detail");

        tvDetailProductName.setText(productDetailModel.getName());
        tvDetailMedicineType.setText(Const.getProductType(productDetailModel.getType()));
        tvDetailPrice.setText(getResources().getString(R.string.rupee) + " " + productDetailModel.getPrice());

        // Builds an HTML block of bold labels and values; a null getter value shows as the text
        // "null" through string concatenation.
        StringBuffer stringBuffer = new StringBuffer()
                .append("<b>Packaging Size: </b>" + productDetailModel.getPackingSize() + "<br>")
                .append("<b>Case Size: </b>" + productDetailModel.getCaseSize()+ "<br>")
                .append("<b>MFG Date: </b>" + productDetailModel.getMfdDate()+ "<br>")
                .append("<b>Dosage: </b>" + productDetailModel.getDosage()+ "<br>")
                .append("<b>Indication: </b>" + productDetailModel.getIndication()+ "<br>")
                .append("<b>Contra Indication: </b>" + productDetailModel.getContraIndication()+ "<br>");
        tvDetailOfferDiscount.setVisibility(View.VISIBLE);
        tvDetailOfferDiscount.setText(productDetailModel.getNote());
        // Zero or negative stock only shows the out-of-stock label; the cart controls below are
        // decided separately by login state.
        if (productDetailModel.getQty() <=0) {
            tvDetailOutOfStock.setVisibility(View.VISIBLE);
        } else {
            tvDetailOutOfStock.setVisibility(View.GONE);
        }
        // Runs on every reload, so a quantity the user raised is lost: min qty 10, two plus taps
        // give 12, and a review reload puts it back to 10.
        quantity = productDetailModel.getMinQty();
        ppquantity= productDetailModel.getPpQty();
        tvDetailQuantity.setText("" + quantity);
        tvDetailDescription.setText(Html.fromHtml(stringBuffer.toString()));

        StringBuffer stringBuffer_link = new StringBuffer();
        List<Link> links = productDetailModel.getLinks();
        // Entries with a non-null, non-empty URL become anchors; the rest show just the title.
        // Each is followed by two line breaks.
        for (int i = 0; i < links.size(); i++) {
            if (links.get(i).getLink()!=null&&!links.get(i).getLink().equals(""))
                stringBuffer_link.append("<a href=" + links.get(i).getLink() + ">" + links.get(i).getTitle() + "</a>" + "<br>" + "<br>");
            else
                stringBuffer_link.append("<a>" + links.get(i).getTitle() + "</a>" + "<br>" + "<br>");

        }

        tvDetailLinks.setText(Html.fromHtml(stringBuffer_link.toString()));
        // LinkMovementMethod makes the anchors in the Html.fromHtml result respond to taps.
        tvDetailLinks.setMovementMethod(LinkMovementMethod.getInstance());
        // Login state picks between the cart controls with discount text and the login prompt; the
        // cash-discount text is set here but its visibility is left as laid out.
        if (App.getApp().isLogin()) {
            tvDetailMinDiscount.setText(getMinQtyLabel(App.getApp().getUserType()));
            tvDetailCashDiscount.setText(getCashDiscountLabel(App.getApp().getUserType()));
            tvDetailMinDiscount.setVisibility(View.VISIBLE);
            lladdtocart.setVisibility(View.VISIBLE);
            lllogin.setVisibility(View.GONE);

        } else {
            tvDetailMinDiscount.setVisibility(View.GONE);
            lladdtocart.setVisibility(View.GONE);
            lllogin.setVisibility(View.VISIBLE);
        }

        // The review list gets an adapter only when reviews exist; with none, any adapter set by
        // an earlier load stays in place.
        if (productDetailModel.getReview() != null && productDetailModel.getReview().size() > 0) {
            rvReviewList.setLayoutManager(new LinearLayoutManager(this));
            rvReviewList.setAdapter(new ProductReviewAdapter(productDetailModel.getReview()));
        }
        // Only logged-in "pp" users see the recipient card, and only for them is the spinner
        // filled, so spnitem stays empty for other types.
        if(App.getApp().loadBoolean("Login")) {
            if (App.getApp().getUserData().getType().equals("pp")) {
                cvProductSelectuser.setVisibility(View.VISIBLE);
                setSpinnerAdapter();
            }
            else
            {
                cvProductSelectuser.setVisibility(View.GONE);

            }
        }
    }

    private void setViewpager()
    {
        // With no images the pager keeps whatever adapter it had; the indicator is bound after the
        // adapter so it can count the pages.
        if (productDetailModel.getImages() != null && productDetailModel.getImages().size() > 0) {
            ArrayList<Image> listarray = new ArrayList<>();
            listarray.addAll(productDetailModel.getImages());
           Mainimg_Adapter Adapter= new Mainimg_Adapter(this,listarray);
            viewpagerActivityProductdetail.setAdapter(Adapter);
            indicator.setViewPager(viewpagerActivityProductdetail);
        }
    }

    /**
     * For "pp" the minimum shown is getPpQty, for the other three types getMinQty; the discount
     * clause is appended only when that type's margin is above zero. An unmatched type returns "",
     * and a null type throws NullPointerException from the string switch.
     */
    private String getMinQtyLabel(String type) {
        String label = "";
        switch (type) {
            case "pp":
                label = "You have to purchase minimum quantity of " + productDetailModel.getPpQty();
                if (productDetailModel.getMarginForPp() > 0) {
                    label = label + " and get discount of " + productDetailModel.getMarginForPp() + "%.";
                }
                break;
            case "doctor":
                // Example: a doctor with min qty 10 and margin 0 sees only "You have to purchase
                // minimum quantity of 10".
                label = "You have to purchase minimum quantity of " + productDetailModel.getMinQty();
                if (productDetailModel.getMarginForDoctor() > 0) {
                    label = label + " and get discount of " + productDetailModel.getMarginForDoctor() + "%.";
                }
                break;
            case "patient":
                label = "You have to purchase minimum quantity of " + productDetailModel.getMinQty();
                if (productDetailModel.getMarginForPatient() > 0)
                    label = label + " and get discount of " + productDetailModel.getMarginForPatient() + "%.";
                break;
            case "chemist":
                label = "You have to purchase minimum quantity of " + productDetailModel.getMinQty();
                if (productDetailModel.getMarginForChemist() > 0) {
                    label = label + " and get discount of " + productDetailModel.getMarginForChemist() + "%.";
                }
                break;
        }
        return label;
    }

    private String getDiscountQtyLabel(String type) {
        String label = "";
        switch (type) {
            case "pp":
                label = "If you purchase min qty of " + productDetailModel.getDiscountQty();
                if (productDetailModel.getMarginForPp() > 0)
                    label = label + " you will get additional " + productDetailModel.getOfferForPp() + "% scheme also.";
                break;
            case "doctor":
                label = "If you purchase min qty of " + productDetailModel.getDiscountQty();
                if (productDetailModel.getMarginForDoctor() > 0)
                    label = label + " you will get additional " + productDetailModel.getOfferForDoctor() + "% scheme also.";
                break;
            case "patient":
                label = "If you purchase min qty of " + productDetailModel.getDiscountQty();
                if (productDetailModel.getMarginForPatient() > 0)
                    label = label + " you will get additional " + productDetailModel.getOfferForPatient() + "% scheme also.";
                break;
            case "chemist":
                label = "If you purchase min qty of " + productDetailModel.getDiscountQty();
                if (productDetailModel.getMarginForChemist() > 0)
                    label = label + " you will get additional " + productDetailModel.getOfferForChemist() + "% scheme also.";
                break;
        }
        return label;
    }

    /**
     * For "pp", "doctor" and "patient" the margin for that type decides whether the offer
     * percentage is appended to the discount-quantity sentence; "chemist" gets a cash-on-delivery
     * sentence instead.
     */
    private String getCashDiscountLabel(String type) {
        String label = "";
        switch (type) {

            case "pp":
                label = "If you purchase min qty of " + productDetailModel.getDiscountQty();
                if (productDetailModel.getMarginForPp() > 0) {
                    label = label + " you will get additional " + productDetailModel.getOfferForPp() + "% scheme also.";
                }
                break;
            case "doctor":
                label = "If you purchase min qty of " + productDetailModel.getDiscountQty();
                if (productDetailModel.getMarginForDoctor() > 0) {
                    label = label + " you will get additional " + productDetailModel.getOfferForDoctor() + "% scheme also.";
                }
                break;
            case "patient":
                label = "If you purchase min qty of " + productDetailModel.getDiscountQty();
                if (productDetailModel.getMarginForPatient() > 0) {
                    label = label + " you will get additional " + productDetailModel.getOfferForPatient() + "% scheme also.";
                }
                break;
            case "chemist":
                label = "If you pay by COD(Cash on delivery) ";
                if (productDetailModel.getMarginForChemist() > 0) {
                    label = label + " you will get % scheme also.";
                }
                break;
        }
        return label;
    }


    @OnClick({R.id.ivQuantityMinus, R.id.ivQuantityPlus, R.id.btnDetailAddtoCart,R.id.tvAddReview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivQuantityMinus:
                // Minus stops at the model's minimum: starting at 12 with min 10, taps give 11,
                // then 10, and further taps do nothing. Plus has no upper bound.
                if (quantity != productDetailModel.getMinQty()) {
                    quantity = quantity - 1;
                    tvDetailQuantity.setText("" + quantity);
                }
                break;
            case R.id.ivQuantityPlus:
                quantity = quantity + 1;
                tvDetailQuantity.setText("" + quantity);
                break;
            case R.id.btnDetailAddtoCart:
                // "pp" users must have picked a recipient and pass the cart check; all other types
                // post straight to the cart.
                if(App.getApp().getUserData().getType().equals("pp"))
                {
                    if (spnitem.equals(""))
                    {
                        Toast.makeText(this, "Please Select User", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        checkUser();
                    }

                }
                else
                addTocart();
                break;

            case R.id.tvAddReview:
                // Uses the stored "Login" flag to choose between the review dialog and the login
                // prompt.
                if (App.getApp().loadBoolean("Login"))
                {
                    buildDialog(R.style.DialogTheme, "Left - Right Animation!");
                }
                else
                {
                 loginAlert();
                }
                break;
        }
    }

    private void checkUser() {
        // Fetches the current cart so the chosen recipient can be checked against what is already
        // in it before anything is posted.
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class)
                .getCartList()
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        progressDialogUtils.dismiss();
                        if (response.code() == 200) {
                            // A false "status" ends silently: nothing is added and no message
                            // appears.
                            if(response.body().get("status").getAsBoolean())
                            {
                                String ff="";
                                // The anonymous TypeToken subclass keeps the generic list type so
                                // Gson can build CartItem objects instead of plain maps.
                                Type userType = new TypeToken<ArrayList<CartItem>>() {
                                }.getType();

                                // The cart array sits under data.cart in the reply.
                                cartItemArrayList = new Gson().fromJson(response.body().get("data").getAsJsonObject().get("cart").toString(), userType);

                                // After the loop ff holds the to_whom of the last item only.
                                for (int i=0;i<cartItemArrayList.size();i++)
                                {
                                    ff=cartItemArrayList.get(i).getToWhom();
                                }

                                // Example: a cart whose last item has to_whom "doctor" lets
                                // spnitem "doctor" through, while "patient" gets the toast. An
                                // empty cart always proceeds to addTocart.
                                if (cartItemArrayList.size()>0)
                                {
                                    if (ff.equals(spnitem))
                                    {
                                        addTocart();
                                    }
                                    else
                                    {
                                        Toast.makeText(NewProductDetailActivity.this, "you can order only one user type at a time ", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else
                                {
                                    addTocart();
                                }



                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progressDialogUtils.dismiss();
                        t.printStackTrace();
                    }
                });


    }

    /**
     * Add to cart method
     */
    private void addTocart() {
        JsonObject jsonObject = new JsonObject();
        // "pp" users send the recipient as "to_whom"; others send only product id and quantity.
        if(App.getApp().getUserData().getType().equals("pp"))
        {
            jsonObject.addProperty("product_id", productDetailModel.getId());
            jsonObject.addProperty("qty", quantity);
            jsonObject.addProperty("to_whom", spnitem);
        }
        else
        {
            jsonObject.addProperty("product_id", productDetailModel.getId());
            jsonObject.addProperty("qty", quantity);
        }

        progressDialogUtils.showProgressDialog();

        ApiService.createService(ApiService.ApiCall.class).addToCart(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialogUtils.dismiss();
                if (response.code() == 200) {
                    Log.d("response>>", response.body().toString());
                    // Success opens the cart on top of this screen; a false status shows the
                    // server's "error" string for a long toast.
                    if (response.body().get("status").getAsBoolean()) {
                        startActivity(new Intent(NewProductDetailActivity.this, CartActivity.class));
                    } else {
                        Toast.makeText(NewProductDetailActivity.this, response.body().get("error").getAsString(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                progressDialogUtils.dismiss();
            }
        });
    }

    /**
     * The animateId style is set as the window animation just before showing; a new Dialog is
     * created on every call.
     */
    private void buildDialog(int animateId, String msg){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submitrate_review);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Lookup errors are only logged; the listener below then runs on whatever views were
        // found.
        try {

            ReviewTxt = dialog.findViewById(R.id.edt_txt);
            btnsubmit = dialog.findViewById(R.id.GGButtonSubmit);
            ratebar = dialog.findViewById(R.id.ratingBar);
            close = dialog.findViewById(R.id.close);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float ratingVal = ratebar.getRating();
                String ReviewStr = ReviewTxt.getText().toString().trim();
                // A rating of 0 means no star was chosen; the dialog stays open so the user can
                // pick one.
                if (ratingVal == 0) {
                    Toast.makeText(NewProductDetailActivity.this, "Choose Your Rating.", Toast.LENGTH_SHORT).show();
                    }
                else {
                    dialog.dismiss();
                    // The float is sent as text, e.g. 4.0f becomes "4.0", with the trimmed review
                    // text, which may be empty.
                    addReivew(String.valueOf(ratingVal),ReviewStr);

                }
            }
        });
        dialog.getWindow().getAttributes().windowAnimations = animateId;
        dialog.show();

    }



    /**
     * No progress dialog here; a true status reloads the product, which redraws the reviews and
     * resets the quantity.
     */
    private void addReivew(String toString, String reviewStr) {
        ApiService.createService(ApiService.ApiCall.class)
                .addReview(productid,toString,reviewStr)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {
                            Log.d("response>>", response.body().toString());
                            if (response.body().get("status").getAsBoolean()) {
                               getProductDetail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Only network failures produce a message; a non-200 code or a false
                        // status is silent.
                        Toast.makeText(NewProductDetailActivity.this, "Something went wrong with network", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void loginAlert()
    {
        // "Login" opens the login screen and finishes this one the same way as the login button;
        // "Cancel" just closes the alert.
        new AlertDialog.Builder(this)
                .setMessage("Your not logged in")
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        Intent i = new Intent(NewProductDetailActivity.this, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /** Select User **/

    private void setSpinnerAdapter() {
        // Display labels; onItemSelected turns them into the server values "doctor", "chemist" and
        // "patient".
        List<String> list = new ArrayList<>();
        list.add("Doctor");
        list.add("Retail");
        list.add("Patient");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        llproductdetailspinner.setAdapter(dataAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: "Retail" becomes "chemist", which matches neither later test and is kept;
        // "Doctor" and "Patient" become lowercase.
        spnitem = parent.getItemAtPosition(position).toString();
        isUserFind=false;
        if (spnitem.equals("Retail"))
        {
            spnitem= "chemist";
        }
        if (spnitem.equals("Doctor"))
        {
            spnitem= "doctor";
        }
        if (spnitem.equals("Patient")){
            spnitem= "patient";
        }
        else
        {
            spnitem=spnitem;
        }
    }

    /**
     * Leaves spnitem at its last value, so an earlier choice still applies.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

/*
 * Builds Retrofit clients for the shop's REST API and declares that API's endpoints in the nested
 * ApiCall interface. A caller passes ApiCall.class to createService and gets back a proxy; each
 * proxy method returns a Call that, once executed or enqueued, passes through an interceptor that
 * adds JSON Accept and Content-type headers plus an Authorization header, then has its reply
 * parsed by Gson into a JsonObject. The token is read from App at the moment each request is sent,
 * not when the service is built, so a token that changes later is picked up by calls made through
 * an existing proxy. Every createService call reassigns the shared static builder fields and
 * builds a new client.
 */
package com.brilezo.axiosdemo.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.brilezo.axiosdemo.App;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Has only static members: a factory for Retrofit proxies, a helper that counts chained responses,
 * and the endpoint interface.
 */
public class ApiService {

    /**
     * Reassigned by every createService call; it holds the Retrofit builder from the most recent
     * call.
     */
    private static Retrofit.Builder builder;
    /**
     * Like builder, replaced on every createService call, so interceptors added here never pile up
     * across calls.
     */
    private static OkHttpClient.Builder httpClient;
    private static Context mContext;

    /**
     * Builds a new OkHttpClient and Retrofit instance on each call and returns Retrofit's
     * generated implementation of serviceClass, which must be an interface of annotated methods
     * such as ApiCall.
     */
    public static <S> S createService(Class<S> serviceClass) {
        //Set logging level
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        // Gives a server one minute to accept the connection and, separately, one minute between
        // reads of the response.
        httpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES);

        //Add token with header
        httpClient.addInterceptor(new Interceptor() {
            // Runs once for every request sent through this client, including requests from
            // earlier proxies built by the same call.
            @Override
            public Response intercept(Chain chain) throws IOException {

                //get request from given chain
                Request request = chain.request();
                // OkHttp's header() does not accept a null value, so getAccessToken must return a
                // string when a request is sent.
                String token =  App.getApp().getAccessToken();

                // header() replaces any value of the same name already on the request, and
                // method() copies the original method and body into the rebuilt request.
                Request.Builder builder = request.newBuilder()
                        .header("Accept", "application/json")
                        .header("Content-type", "application/json")
                        .header("Authorization", token)
                        .method(request.method(), request.body());
                // The rebuilt request, not the original, must go to proceed() or the added headers
                // would not be sent.
                request = builder.build();
                return chain.proceed(request);
            }

        });

        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Const.URL ends in a slash, which Retrofit requires of a base URL; relative endpoint
        // paths in ApiCall are resolved against it.
        builder = new Retrofit.Builder()
                .baseUrl(Const.URL)
                .addConverterFactory(GsonConverterFactory.create(gson));

        // The interceptor must be added before build(), because the built client keeps the
        // interceptor list it had at that moment.
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = builder.client(client).build();
        return retrofit.create(serviceClass);
    }

    /**
     * Counts a response and every earlier response chained behind it through priorResponse, such
     * as redirects or retried authentication; for example, a response that came after one redirect
     * gives 2.
     */
    private static int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    public interface ApiCall {
        //Sending Otp While Sign Up
        @POST("sendOTP")
        Call<JsonObject> sendOTP(@Query("mobile") String mobile,
                                 @Query("email") String email);

        //Sign Up
        @FormUrlEncoded
        @POST("register")
        Call<JsonObject> register(@Query("name") String name,
                                  @Query("email") String email,
                                  @Field("password") String password,
                                  @Field("password_confirmation") String password_confirmation,
                                  @Query("type") String type,
                                  @Query("referral_code") String referralCode,
                                  @Query("mobile") String mobile,
                                  @Query("DOB") String DOB,
                                  @Query("gender") String gender,
                                  @Query("photo") String photo,
                                  @Query("degree") String degree,
                                  @Query("other") String other,
                                  @Query("registration_no") String registration_no,
                                  @Query("shop_name") String shop_name,
                                  @Query("manager_name") String manager_name,
                                  @Query("drug_licenses_no") String drug_licenses_no,
                                  @Query("gumasta_dhara_no") String gumasta_dhara_no,
                                  @Query("address_line_1") String address_line_1,
                                  @Query("street_address") String street_address,
                                  @Query("city") String city,
                                  @Query("state") String state,
                                  @Query("pin_code") String pin_code,
                                  @Query("otp") String otp
        );


        //Sign Up with Multipart

        @Multipart
        @POST("register")
        Call<JsonObject> register(@Part List<MultipartBody.Part> multipartBodyDoc);

        //Login
        @FormUrlEncoded
        @POST("login")
        Call<JsonObject> login(@Query("login") String login,
                               @Field("password") String password,
                               @Query("fcm_token") String fcm_token
        );

        //add review for product
        @POST("product/review")
        Call<JsonObject> addReview(@Query("product_id") int product_id,
                                   @Query("rating") String rating,
                                   @Query("review") String review
        );

        // Edit Profile
        @Multipart
        @POST("edit/profile")
        Call<JsonObject> editProfile(@Part List<MultipartBody.Part> map);
        /**
         * Overload of the multipart editProfile that sends every value as a URL query parameter;
         * Retrofit sends an empty body, since POST requires one.
         */
        @POST("edit/profile")
        Call<JsonObject> editProfile(@Query("name") String name,
                                     @Query("email") String email,
                                     @Query("mobile") String mobile,
                                     @Query("DOB") String DOB,
                                     @Query("gender") String gender,
                                     @Query("photo") String photo,
                                     @Query("degree") String degree,
                                     @Query("other") String other,
                                     @Query("registration_no") String registration_no,
                                     @Query("shop_name") String shop_name,
                                     @Query("manager_name") String manager_name,
                                     @Query("drug_licenses_no") String drug_licenses_no,
                                     @Query("gumasta_dhara_no") String gumasta_dhara_no
        );


        // get notifications

        @GET("notifications")
        Call<JsonObject> getNotifications();

        // Credit Points
        @GET("creditPoint")
        Call<JsonObject> creditPoints();


        // Carrers Form
        @Multipart
        @POST("career")
        Call<JsonObject> careerform(@Part List<MultipartBody.Part> multipartBody);

        /**
         * Overload of the multipart careerform that puts every value in the query string; the
         * query names must match the server's names character for character.
         */
        @POST("career")
        Call<JsonObject> careerform(@Query("name") String name,
                                        @Query("email") String email,
                                        @Query("mobile") String mobile,
                                        @Query("city") String city,
                                        @Query("gender") String gender,
                                        @Query("applie_position") String applie_position,
                                        @Query("work_experience") String work_experience,
                                        @Query("no_dr") String no_dr,
                                        @Query("no_retailers") String no_retailers,
                                        @Query("last_comapny") String last_comapny,
                                        @Query("position") String position,
                                        @Query("list") String list,
                                        @Query("resume") String resume
        );


        /**
         * A search sent as POST, with the search text as a query parameter rather than in a body.
         */
        @POST("search")
        Call<JsonObject> searchProductList(@Query("query") String query);

        /**
         * The JsonObject is written unchanged as the JSON request body by the Gson converter.
         */
        @POST("placeOrderWithVoucher")
        Call<JsonObject> placeOrderWithVoucher(@Body JsonObject jsonObject);

        //voucheres list
        @GET("vouchers")
        Call<JsonObject> getVouchers();

        //user detail by id
        @GET("getUserById")
        Call<JsonObject> getUserByID(@Query("user_id") String user_id);

        //Change password
        @FormUrlEncoded
        @POST("change-password")
        Call<JsonObject> changePassword(@Field("oldPassword") String oldPassword,
                                        @Field("newPassword") String newPassword);

        @GET("user-address/{id}")
        Call<JsonObject> getUserAddress(@Path("id") int id);

        /**
         * Same path substitution as getUserAddress, filling {product_id}.
         */
        @GET("product/{product_id}")
        Call<JsonObject> getProductDetail(@Path("product_id") int product_id);

        /**
         * Takes no parameters; the reply holds whatever the server lists.
         */
        @GET("products")
        Call<JsonObject> getProductList();

        /**
         * The float credit goes into the query string in its Java string form, so 12.5f is sent as
         * applied_credit=12.5.
         */
        @POST("placeOrderBeforePayment")
        Call<JsonObject> placeOrderbeforepayment(@Query("referral_code") String referralCode,
                                                 @Query("billing_address") int billingAddress,
                                                 @Query("shipping_address") int shippingAddress,
                                                 @Query("applied_credit") float appliedCredit,
                                                 @Query("paymentmode") String paymentmode
        );

        /**
         * Takes no parameters, so nothing is added to the path.
         */
        @GET("cart?")
        Call<JsonObject> getCartList();

        /**
         * Both cart updates send a caller-built JsonObject as the body, so the caller chooses the
         * keys.
         */
        @POST("addToCart")
        Call<JsonObject> addToCart(@Body JsonObject jsonObject);

        /**
         * Same body handling as addToCart, sent to a different path.
         */
        @POST("changeToCart")
        Call<JsonObject> changeToCart(@Body JsonObject jsonObject);

        /**
         * The caller builds the return request as a JsonObject body.
         */
        @POST("return-order")
        Call<JsonObject> returnOrder(@Body JsonObject jsonObject);


        //address
        @POST("user/address")
        Call<JsonObject> addAddress(@Query("address_line_1") String addressLine1,
                                    @Query("street_address") String streetAddress,
                                    @Query("city") String city,
                                    @Query("state") String state,
                                    @Query("pin_code") String pinCode);


        @Multipart
        @POST("purchase")
        Call<JsonObject> mobilePurchase(@Query("brand_id") String brand_id,
                                        @Query("purchase_price") String purchase_price,
                                        @Query("seller_mobile") String seller_mobile,
                                        @Query("seller_name") String seller_name,
                                        @Query("name") String sellerName,
                                        @Query("remarks") String remarks,
                                        @Query("have_bill") boolean have_bill,
                                        @Query("have_charger") boolean have_charger,
                                        @Query("have_box") boolean have_box,
                                        @Query("have_headset") boolean have_headset,
                                        @Query("bill_date") String bill_date,
                                        @Query("model") String model,
                                        @Part MultipartBody.Part seller_doc1, @Part("seller_doc1") RequestBody doc1,
                                        @Part MultipartBody.Part seller_doc2, @Part("seller_doc2") RequestBody doc2
        );

        /**
         * The annotation holds a full URL, so Retrofit sends this call to that host instead of the
         * base URL in Const.URL.
         */
        @POST("http://vendor.example/beta/version.php")
        Call<JsonObject> checkVersion(@Query("app_name") String appName,
                                      @Query("version") String version);

        /**
         * Plain GET with no parameters.
         */
        @GET("addresses")
        Call<JsonObject> getAddress();

        /**
         * Same path as deleteAddress; only the HTTP method tells the two apart.
         */
        @GET("address/{id}")
        Call<JsonObject> getAddressDetail(@Path("id") int id);

        /**
         * DELETE on the same path that getAddressDetail reads.
         */
        @DELETE("address/{id}")
        Call<JsonObject> deleteAddress(@Path("id") int id);

        /**
         * Plain GET with no parameters.
         */
        @GET("orders")
        Call<JsonObject> orderHistory();

        //remove cart item
        @GET("cart/{id}")
        Call<JsonObject> removeCartItem(@Path("id") int id);

        /**
         * Plain GET with no parameters.
         */
        @GET("users")
        Call<JsonObject> getUser();

        /**
         * The caller builds the cancel request as a JsonObject body.
         */
        @POST("cancel-order")
        Call<JsonObject> cancelOrder(@Body JsonObject jsonObject);


        //return order product
        @POST("orders/product/return")
        Call<JsonObject> returnProduct(@Query("order_id") int order_id,
                                       @Query("product_id") int product_id,
                                       @Query("reason") String reason
        );

        /**
         * Same parameters as placeOrderbeforepayment plus user_id, sent to a different path.
         */
        @POST("placePPOrderBeforePayment")
        Call<JsonObject> placePPOrderbeforepayment(@Query("referral_code") String referralCode,
                                                   @Query("billing_address") int billingAddress,
                                                   @Query("shipping_address") int shippingAddress,
                                                   @Query("applied_credit") float appliedCredit,
                                                   @Query("paymentmode") String paymentmode,
                                                   @Query("user_id") String userId);
    }
}

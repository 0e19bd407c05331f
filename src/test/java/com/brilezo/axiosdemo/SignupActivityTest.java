/*
 * Robolectric tests of sign up. The login screen's link starts SignupActivity, and a valid form
 * asks the backend for an OTP and starts OTPVerifyActivity with the mobile and email. The test
 * types the OTP the backend holds and hands the OTP screen's result back to the sign-up screen,
 * which registers and starts LoginActivity; logging in there proves the account. Other tests cover
 * the order of form checks, server messages, a photo from camera or gallery, and the OTP screen's
 * length check, resend and cancel dialog.
 */
package com.brilezo.axiosdemo;

import static com.brilezo.axiosdemo.LoginActivityTest.error;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brilezo.axiosdemo.activity.LoginActivity;
import com.brilezo.axiosdemo.activity.OTPVerifyActivity;
import com.brilezo.axiosdemo.activity.SignupActivity;
import com.brilezo.axiosdemo.util.InternalStorageContentProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** Jobs 5 and 6: sign up through the OTP screen, with and without a photo, and the form and OTP rules. */
public class SignupActivityTest extends BackendTestBase {
    static final String MOBILE = "9811112222";
    /**
     * VALUES[k] goes into FIELDS[k]. The date of birth is text on a button, and the last three
     * fields stay empty because only other user types need them.
     */
    static final int[] FIELDS = {R.id.edt_signup_activity_username, R.id.edt_signup_activity_email,
            R.id.edt_signup_activity_password, R.id.edt_signup_activity_confirmpassword, R.id.edt_signup_activity_mobile,
            R.id.btn_signup_activity_dob, R.id.edtHouseno, R.id.edtStreet, R.id.edtLandmark, R.id.edtCity, R.id.edtPincode,
            R.id.edt_signup_activity_shopname, R.id.edt_signup_activity_druglicenceno, R.id.edt_signup_activity_dharano};
    static final String[] VALUES = {"Meera Iyer", "meera@shop.example", "secret12", "secret12", MOBILE, "1990-03-05",
            "7, Rose Villa", "Hill Road", "Near Temple", "Nashik", "422001", "", "", ""};

    static Activity signup() {
        LoginActivityTest.grant();
        Activity login = LoginActivityTest.start();
        click(login, R.id.tv_login_activity_signup);
        Intent i = nextStarted(login);
        assertEquals(SignupActivity.class.getName(), i.getComponent().getClassName());
        // Built with the started intent, so the screen gets what the login screen passed.
        return Robolectric.buildActivity(SignupActivity.class, i).setup().get();
    }

    static void fill(Activity s, String mobile) {
        for (int k = 0; k < FIELDS.length; k++) {
            TextView t = s.findViewById(FIELDS[k]);
            t.setText(VALUES[k]);
            // Clears errors a former submit left, so error() later reports only the current run.
            t.setError(null);
        }
        // The mobile is typed last, so a caller can pass a number other than MOBILE.
        type(s, R.id.edt_signup_activity_mobile, mobile);
    }

    static Intent started(Activity a) {
        // A one-slot array, because the lambda can only capture effectively final variables; the
        // poll stores the intent it finds.
        Intent[] i = {null};
        idleUntil(() -> (i[0] = nextStarted(a)) != null);
        return i[0];
    }

    /** Submits the filled form, enters the OTP the backend made on the OTP screen and hands its result back. */
    Intent verify(Activity s) {
        click(s, R.id.btn_signup_activity_signup);
        Intent i = started(s);
        assertEquals(OTPVerifyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(MOBILE, i.getStringExtra("mobile"));
        assertEquals("meera@shop.example", i.getStringExtra("email"));
        Activity o = Robolectric.buildActivity(OTPVerifyActivity.class, i).setup().get();
        // backend.otpFor gives the last code made for the number, the one an SMS would carry.
        type(o, R.id.edtOtpVerify, backend.otpFor(MOBILE));
        click(o, R.id.btnOtpVerify);
        // The OTP screen checks the code and finishes at once, without a request, leaving its
        // result behind.
        assertTrue(o.isFinishing());
        // Delivers that result to the sign-up screen as onActivityResult, which sends the
        // registration; its answer starts the next screen.
        shadowOf(s).receiveResult(i, shadowOf(o).getResultCode(), shadowOf(o).getResultIntent());
        return started(s);
    }

    static void logInAs(Intent loginIntent) {
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        Activity l = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        type(l, R.id.edt_login_activity_username, "meera@shop.example");
        type(l, R.id.edt_login_activity_password, "secret12");
        click(l, R.id.btn_login_activity_login);
        // Login is asynchronous; the wait ends once the app holds the logged-in state.
        idleUntil(() -> App.getApp().isLogin());
    }

    @Test
    public void signupRegistersThroughOtpAndOpensLogin() {
        Activity s = signup();
        Spinner states = s.findViewById(R.id.spnstatespinner);
        // The state spinner holds 36 entries and starts on the first.
        assertEquals(36, states.getCount());
        assertEquals("Andhra Pradesh", states.getSelectedItem());
        fill(s, MOBILE);
        EditText referral = s.findViewById(R.id.edt_signup_activity_referralcode);
        // Keys go in at the cursor one by one, as typing does, so any text the field already holds
        // stays in front of DR7; the backend must record "Axis-DR7".
        for (char key : "DR7".toCharArray()) referral.getText().insert(referral.getSelectionEnd(), String.valueOf(key));
        logInAs(verify(s));
        assertEquals("Axis-DR7", backend.referralOf("meera@shop.example"));
        assertEquals("Meera Iyer", App.getApp().getUserData().getName());
        // No type button was clicked, so the account is a doctor.
        assertEquals("doctor", App.getApp().getUserType());
        assertNull(App.getApp().getUserData().getPhoto());
    }

    @Test
    public void signupWithPhotoFromCameraOrGallerySendsIt() throws Exception {
        Activity s = signup();
        ImageView photo = s.findViewById(R.id.iv_signup_activity_profile_image);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 PNG whose bytes serve as both the camera's file and the gallery's stream.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

        // In the chooser the positive button is the camera and the negative one the gallery.
        pick(s, DialogInterface.BUTTON_POSITIVE);
        Intent camera = nextStarted(s);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is told to write to the app's internal content URI. The test puts the PNG in
        // the file behind it before reporting success with no data.
        assertEquals(InternalStorageContentProvider.CONTENT_URI, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        try (FileOutputStream out = new FileOutputStream(new File(s.getFilesDir(), InternalStorageContentProvider.TEMP_PHOTO_FILE_NAME))) {
            out.write(png.toByteArray());
        }
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotNull(photo.getDrawable());

        // Cleared, so the next check proves the gallery pick set a new image.
        photo.setImageDrawable(null);
        pick(s, DialogInterface.BUTTON_NEGATIVE);
        Intent gallery = nextStarted(s);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Robolectric's content resolver gives this stream for the picked URI, so the screen can
        // decode it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(s).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(photo.getDrawable());

        fill(s, MOBILE);
        logInAs(verify(s));
        // The stored name ends in .jpg although the picked bytes were PNG.
        assertTrue(App.getApp().getUserData().getPhoto().endsWith(".jpg"));
    }

    static void pick(Activity s, int button) {
        // The camera button opens the chooser dialog; idle lets the chosen action start its
        // intent.
        click(s, R.id.fb_signup_activity_camera);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(button).performClick();
        idle();
    }

    @Test
    public void signupFormStopsAtFirstBadField() {
        Activity s = signup();
        // Each row holds a field, a bad value for it and the error expected; the rows follow the
        // order in which the form checks its fields.
        Object[][] rows = {
                {R.id.edt_signup_activity_username, "", "Name Cannot be blank!"},
                {R.id.edt_signup_activity_email, "", "Email Cannot be blank!"},
                {R.id.edt_signup_activity_email, "meera@shop", "Please enter valid email"},
                {R.id.edt_signup_activity_password, "", "Password Cannot be blank!"},
                {R.id.edt_signup_activity_password, "12345", "Password should be minimum 6 characters long!"},
                {R.id.edt_signup_activity_confirmpassword, "", "Confirm Password Cannot be blank!"},
                {R.id.edt_signup_activity_confirmpassword, "secret13", "Please Correct the Password!"},
                {R.id.edt_signup_activity_mobile, "", "Mobile number Cannot be blank!"},
                {R.id.edt_signup_activity_mobile, "981111222", "Mobile Number is invalid."},
                {R.id.edtHouseno, "", "Address Cannot be blank!"},
                {R.id.edtStreet, "", "Street Cannot be blank!"},
                {R.id.edtLandmark, "", "Landmark Cannot be blank!"},
                {R.id.edtCity, "", "City Cannot be blank!"},
                {R.id.edtPincode, "", "Pincode Cannot be blank!"}};
        for (Object[] r : rows) {
            // The form is refilled with valid values each time, so only the row's field is bad.
            fill(s, MOBILE);
            type(s, (Integer) r[0], (String) r[1]);
            click(s, R.id.btn_signup_activity_signup);
            // String.valueOf turns a null error into "null", so a missing error fails with a
            // readable message.
            assertEquals(r[2], String.valueOf(error(s, (Integer) r[0])));
        }
        fill(s, MOBILE);
        type(s, R.id.edt_signup_activity_username, "");
        type(s, R.id.edt_signup_activity_email, "");
        // With two blank fields only the first gets an error, because checking stops at the first
        // bad field.
        click(s, R.id.btn_signup_activity_signup);
        assertNotNull(error(s, R.id.edt_signup_activity_username));
        assertNull(error(s, R.id.edt_signup_activity_email));

        fill(s, MOBILE);
        // A blank date of birth is reported by a toast, not by a field error.
        type(s, R.id.btn_signup_activity_dob, "");
        click(s, R.id.btn_signup_activity_signup);
        assertEquals("Dob require.", toast());
        // The chemist type needs a shop name, then a drug licence or a dhara number, each asked
        // for in turn.
        click(s, R.id.rb_signup_activity_chemist);
        assertTrue(shown(s.findViewById(R.id.llsignupChemistFiled)));
        assertFalse(shown(s.findViewById(R.id.llsignupDoctorFiled)));
        click(s, R.id.btn_signup_activity_signup);
        assertEquals("shopname require.", toast());
        type(s, R.id.edt_signup_activity_shopname, "Rose Medicals");
        click(s, R.id.btn_signup_activity_signup);
        assertEquals("DrugLicenceno either dharano require.", toast());
        // None of these refusals reached the backend, so no OTP was made.
        assertNull(backend.otpFor(MOBILE));
        // A dhara number alone is enough; the licence stays blank.
        type(s, R.id.edt_signup_activity_dharano, "GD-881");
        click(s, R.id.btn_signup_activity_signup);
        assertEquals(OTPVerifyActivity.class.getName(), started(s).getComponent().getClassName());
        assertNotNull(backend.otpFor(MOBILE));
        // The patient type hides the chemist fields. The date of birth is still blank from above,
        // so that check fails first again.
        click(s, R.id.rb_signup_activity_patient);
        assertFalse(shown(s.findViewById(R.id.llsignupChemistFiled)));
        click(s, R.id.btn_signup_activity_signup);
        assertEquals("Dob require.", toast());
    }

    @Test
    public void signupShowsServerMessages() {
        Activity s = signup();
        // This number already belongs to an account, so the server refuses it and no screen
        // starts.
        fill(s, "9800000001");
        click(s, R.id.btn_signup_activity_signup);
        idleUntil(() -> "The mobile has already been taken".equals(toast()));
        assertNull(nextStarted(s));

        fill(s, MOBILE);
        click(s, R.id.btn_signup_activity_signup);
        Intent otp = started(s);
        // A cancelled OTP screen must not register anything.
        shadowOf(s).receiveResult(otp, Activity.RESULT_CANCELED, null);
        // A code sure to differ from the one the backend made.
        String wrong = backend.otpFor(MOBILE).equals("000000") ? "111111" : "000000";
        // A hand-built result carrying the wrong code under otp_number; the server answers that
        // the OTP is not valid.
        shadowOf(s).receiveResult(otp, Activity.RESULT_OK, new Intent(otp).putExtra("otp_number", wrong));
        idleUntil(() -> "The OTP is not valid.".equals(toast()));
        assertNull(nextStarted(s));
    }

    @Test
    public void otpNeedsSixCharactersResendsAndAsksBeforeCancel() {
        // The OTP screen on its own, started with only a mobile.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OTPVerifyActivity.class).putExtra("mobile", MOBILE);
        Activity o = Robolectric.buildActivity(OTPVerifyActivity.class, i).setup().get();
        // Five characters are refused on the screen, which stays open.
        type(o, R.id.edtOtpVerify, "12345");
        click(o, R.id.btnOtpVerify);
        assertEquals("Please Enter Valid OTP", toast());
        assertFalse(o.isFinishing());

        click(o, R.id.tvResendOTP);
        // Each resend asks the backend for a new code, and the second must replace the first.
        idleUntil(() -> backend.otpFor(MOBILE) != null);
        String first = backend.otpFor(MOBILE);
        click(o, R.id.tvResendOTP);
        idleUntil(() -> !first.equals(backend.otpFor(MOBILE)));

        // Back asks before leaving; the negative button keeps the screen open, and the positive
        // one below finishes it with RESULT_CANCELED.
        o.onBackPressed();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to cancel ?", text(d, android.R.id.message));
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(o.isFinishing());
        o.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(o.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(o).getResultCode());
    }

    static String text(AlertDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}

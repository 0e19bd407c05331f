/*
 * Robolectric tests for the account screens, each opened from the navigation drawer, mostly after
 * logging in as the seeded doctor user. They fill fields directly, click and then wait on the main
 * looper until the backend's replies land. Each check asserts visible results (field errors,
 * toasts, list rows, started activities) and, where it matters, what the backend recorded. The
 * form checks show that validation reports one field at a time, in a fixed order.
 */
package com.brilezo.axiosdemo;

import static com.brilezo.axiosdemo.OrderHistoryActivityTest.count;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.dialog;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.drawer;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.row;
import static com.brilezo.axiosdemo.OrderHistoryActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.brilezo.axiosdemo.activity.CreditPointActivity;
import com.brilezo.axiosdemo.activity.ProductListingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

/** Jobs 16 to 20: notifications, edit profile, change password, career form, credit points. */
public class AccountScreensTest extends BackendTestBase {

    /**
     * Text of view id inside the row at position pos of the RecyclerView list, found through the
     * OrderHistoryActivityTest helpers.
     */
    static String cell(Activity a, int list, int pos, int id) {
        return OrderHistoryActivityTest.text(row(a, list, pos), id);
    }

    /** Answers the picker a started with the given Uri. */
    static void pick(Activity a, Uri uri) {
        // nextStarted consumes the activity's most recently started intent, so the screen must
        // have launched its picker before this call; the result is delivered as RESULT_OK with the
        // Uri as data.
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void notificationOpensItsPage() {
        login("doctor@shop.example", "doctor123");
        Activity a = drawer(R.id.nav_notifications);
        assertEquals("Order delivered", cell(a, R.id.rvNotifications, 0, R.id.tvText1));
        // Three seeded notifications are expected, and the first row reads "Order delivered".
        assertEquals(3, count(a, R.id.rvNotifications));
        row(a, R.id.rvNotifications, 0).findViewById(R.id.llorderhistory).performClick();
        Activity v = start(a);
        // Clicking the first row must load notification 3's page in the WebView of the activity it
        // starts.
        assertEquals("http://shop.example/notification/3", shadowOf((WebView) v.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void editProfileWithPhoto() throws Exception {
        login("doctor@shop.example", "doctor123");
        Activity a = drawer(R.id.nav_edit_profile);
        assertEquals("Asha Rao", text(a, R.id.edt_editprofile_activity_username));
        assertEquals("1980-04-12", text(a, R.id.btn_editprofile_activity_dob));
        assertEquals("MBBS", text(a, R.id.edt_editprofile_activity_degree));
        assertTrue(((RadioButton) a.findViewById(R.id.rb_editprofile_activity_female)).isChecked());
        assertTrue(shown(a.findViewById(R.id.lleditprofileDoctorFiled)));
        // A real 8x8 PNG is written to the cache dir so the picked file can actually be decoded,
        // not just named.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(a, R.id.fb_editprofile_activity_camera);
        // The chooser dialog's negative button is used here, and the picker it starts is answered
        // below with a file Uri.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        pick(a, Uri.fromFile(png));
        type(a, R.id.edt_editprofile_activity_username, "Asha R. Rao");
        click(a, R.id.btn_editprofile_activity_editprofile);
        // The save is asynchronous, so the test waits for the success toast rather than checking
        // right after the click.
        idleUntil(() -> "Profile updated successfully".equals(toast()));
        assertEquals(ProductListingActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("Asha R. Rao", App.getApp().getUserData().getName());
        // The stored photo path is only checked for its .jpg ending, since the rest of the name is
        // not fixed.
        assertTrue(App.getApp().getUserData().getPhoto().endsWith(".jpg"));
        assertFalse(App.getApp().getAccessToken().isEmpty());
    }

    @Test
    public void editProfileChecks() {
        login("doctor@shop.example", "doctor123");
        Activity a = drawer(R.id.nav_edit_profile);
        // A single space counts as blank, so the name check must trim before testing for
        // emptiness.
        type(a, R.id.edt_editprofile_activity_username, " ");
        click(a, R.id.btn_editprofile_activity_editprofile);
        assertEquals("Name Cannot be blank!", error(a, R.id.edt_editprofile_activity_username));
        type(a, R.id.edt_editprofile_activity_username, "Asha");
        type(a, R.id.edt_editprofile_activity_email, "asha@");
        click(a, R.id.btn_editprofile_activity_editprofile);
        assertEquals("Please enter valid email", error(a, R.id.edt_editprofile_activity_email));
        type(a, R.id.edt_editprofile_activity_email, "asha@shop.example");
        // Nine digits are rejected, and the ten-digit number on the next attempt passes this
        // check.
        type(a, R.id.edt_editprofile_activity_mobile, "980000000");
        click(a, R.id.btn_editprofile_activity_editprofile);
        assertEquals("Mobile Number is invalid.", error(a, R.id.edt_editprofile_activity_mobile));
        type(a, R.id.edt_editprofile_activity_mobile, "9800000001");
        // The date-of-birth field is a button, but setText still works because buttons are
        // TextViews; a blank date is reported by toast, not as a field error.
        type(a, R.id.btn_editprofile_activity_dob, "");
        click(a, R.id.btn_editprofile_activity_editprofile);
        assertEquals("Dob require.", toast());
    }

    @Test
    public void changePassword() {
        login("doctor@shop.example", "doctor123");
        Activity a = drawer(R.id.nav_change_password);
        click(a, R.id.btn_changepass_submit);
        assertEquals("Old Password cannot be Blank!", error(a, R.id.edt_changepass_oldpass));
        type(a, R.id.edt_changepass_oldpass, "wrong123");
        // Old password is filled (though wrong) so the next error moves on to the new password:
        // under 6 characters fails on length, and an empty value below fails as blank.
        type(a, R.id.edt_changepass_newpass, "abc");
        click(a, R.id.btn_changepass_submit);
        assertEquals("New Password should be minimum 6 characters long!", error(a, R.id.edt_changepass_newpass));
        type(a, R.id.edt_changepass_newpass, "");
        click(a, R.id.btn_changepass_submit);
        assertEquals("New Password cannot be Blank!", error(a, R.id.edt_changepass_newpass));
        type(a, R.id.edt_changepass_newpass, "fresh123");
        // Submitted with the wrong old password; the wait below shows that only the later, correct
        // submission leads to a started activity.
        click(a, R.id.btn_changepass_submit);
        type(a, R.id.edt_changepass_oldpass, "doctor123");
        click(a, R.id.btn_changepass_submit);
        // One-element array so the lambda can keep the intent it pulls, since nextStarted consumes
        // it.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(a)) != null);
        assertEquals(ProductListingActivity.class.getName(), next[0].getComponent().getClassName());
        // About 300 ms more of looper time must pass with no second started activity, which rules
        // out a second navigation from either submission.
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(nextStarted(a));
        // Neither password may appear in any requested URL, so both must travel outside the query
        // string.
        assertTrue(backend.urls().stream().noneMatch(u -> u.contains("doctor123") || u.contains("fresh123")));
    }

    @Test
    public void careerFormWithTwoFiles() {
        Activity a = drawer(R.id.nav_career);
        Uri cv = Uri.parse("content://docs.example/files/cv.pdf"), list = Uri.parse("content://docs.example/files/list.pdf");
        // Registered content Uris let the resolver stream these bytes when the screen copies the
        // picked files.
        shadowOf(a.getContentResolver()).registerInputStream(cv, new ByteArrayInputStream("%PDF cv".getBytes()));
        shadowOf(a.getContentResolver()).registerInputStream(list, new ByteArrayInputStream("%PDF list".getBytes()));
        click(a, R.id.btn_browse_file1);
        pick(a, cv);
        click(a, R.id.btn_browse_file2);
        pick(a, list);
        // endsWith accepts any prefix before the Uri's last segment in the shown file text.
        assertTrue(text(a, R.id.edt_career_activity_file).endsWith("cv.pdf"));
        assertTrue(text(a, R.id.edt_career_activity_file2).endsWith("list.pdf"));
        click(a, R.id.btn_career_activity_submit);
        assertEquals("Name Cannot be blank!", error(a, R.id.edt_career_activity_username));
        type(a, R.id.edt_career_activity_username, "Neha Joshi");
        type(a, R.id.edt_career_activity_email, "neha.example");
        click(a, R.id.btn_career_activity_submit);
        assertEquals("Please enter valid email", error(a, R.id.edt_career_activity_email));
        type(a, R.id.edt_career_activity_email, "neha@mail.example");
        type(a, R.id.edt_career_activity_mobile, "9811111111");
        click(a, R.id.btn_career_activity_submit);
        assertEquals("H.Q Cannot be blank!", error(a, R.id.edt_career_activity_city));
        type(a, R.id.edt_career_activity_city, "Pune");
        type(a, R.id.edt_career_activity_applyposition, "Sales officer");
        type(a, R.id.edt_career_activity_workexp, "3 years");
        type(a, R.id.edt_career_activity_noofdr, "40");
        type(a, R.id.edt_career_activity_noofretailer, "25");
        type(a, R.id.edt_career_activity_lastcompnyname, "Acme Pharma");
        type(a, R.id.edt_career_activity_lastposition, "Area manager");
        click(a, R.id.rb_career_activity_female);
        click(a, R.id.btn_career_activity_submit);
        // Submission finishes the activity once the backend replies; the toast is checked only
        // after that.
        idleUntil(a::isFinishing);
        assertEquals("Request submitted successfully", toast());
        // Expected multipart fields in order: the female radio sends gender=2, file 1 is sent as
        // list with the prefix "Neha Joshi1_", and file 2 as resume with "Neha Joshi2_", each
        // followed by the text shown in its field.
        assertEquals("name=Neha Joshi email=neha@mail.example mobile=9811111111 city=Pune gender=2 applie_position=Sales officer"
                + " work_experience=3 years no_dr=40 no_retailers=25 last_comapny=Acme Pharma position=Area manager list=/career/Neha Joshi1_"
                + text(a, R.id.edt_career_activity_file) + " resume=/career/Neha Joshi2_" + text(a, R.id.edt_career_activity_file2),
                form(backend.careers().get(0)));
    }

    @Test
    public void careerFormWithoutGenderIsSent() {
        Activity a = drawer(R.id.nav_career);
        type(a, R.id.edt_career_activity_username, "Ravi Rao");
        type(a, R.id.edt_career_activity_email, "ravi@mail.example");
        type(a, R.id.edt_career_activity_mobile, "9822222222");
        type(a, R.id.edt_career_activity_city, "Nagpur");
        type(a, R.id.edt_career_activity_applyposition, "Sales officer");
        click(a, R.id.btn_career_activity_submit);
        idleUntil(a::isFinishing);
        assertEquals("Request submitted successfully", toast());
        // With no gender chosen the form is still sent, carrying an empty gender value between
        // city and position.
        assertTrue(form(backend.careers().get(0)).contains(" city=Nagpur gender= applie_position=Sales officer "));
    }

    /**
     * Joins [name, value] pairs as name=value with single spaces, e.g. [[a,1],[b,2]] gives "a=1
     * b=2".
     */
    static String form(List<String[]> parts) {
        return parts.stream().map(p -> p[0] + "=" + p[1]).collect(Collectors.joining(" "));
    }

    @Test
    public void creditPointHistory() {
        login("doctor@shop.example", "doctor123");
        Activity a = drawer(R.id.nav_credit_points);
        assertEquals(2, count(a, R.id.rvCreditPoints));
        // The first row is a 50-point debit, and the second row is the welcome-bonus credit.
        assertEquals("Points: 50", cell(a, R.id.rvCreditPoints, 0, R.id.tvText1));
        assertEquals("Debit", cell(a, R.id.rvCreditPoints, 0, R.id.tvText3));
        assertEquals("Welcome bonus", cell(a, R.id.rvCreditPoints, 1, R.id.tvText2));
        assertEquals("Credit", cell(a, R.id.rvCreditPoints, 1, R.id.tvText3));
    }

    @Test
    public void creditPointsEmptyShowsNoRecords() {
        // Built without logging in, so the list comes back empty and the "No records" text must
        // become visible.
        Activity a = Robolectric.buildActivity(CreditPointActivity.class).setup().get();
        idleUntil(() -> shown(a.findViewById(R.id.tvEmptyText)));
        assertEquals("No records", text(a, R.id.tvEmptyText));
    }
}

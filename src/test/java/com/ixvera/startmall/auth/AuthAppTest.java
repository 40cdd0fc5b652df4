/*
 * Shared base of the login and settings tests. Before each test it takes the backend's Store and
 * the app's PreferenceProvider. It also types into fields, clicks controls the way a user can, and
 * makes an account look signed in without using the login screen. Subclasses seed accounts and
 * check results through store, and read or write the device session through prefs.
 */
package com.ixvera.startmall.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.easeui.ui.PreferenceProvider;
import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.server.Store;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the login and settings tests: typing, clicking, the screens the app starts, a signed-in user. */
public abstract class AuthAppTest extends AppTest {

    protected Store store;
    protected PreferenceProvider prefs;

    @Before
    public void setUpAuth() {
        store = backend.store();
        prefs = MyApplication.mPreferenceProvider;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A user's tap on a control of the screen they can see (a 0x0 one fails); the looper then runs, so the next tap is not taken for a double tap. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // Idling before the click first runs whatever earlier actions posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The message names the failure when a control has not been laid out.
        assertTrue("a 0x0 control can't be tapped", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account of the backend, signed in on the device as a login leaves it (token and ids stored). */
    protected Store.Account signedIn(String phone) {
        Store.Account a = store.createAccount(phone);
        // The token comes from the backend, and both the id and the user id are set to the account
        // id, matching what a real login stores.
        prefs.setToken(store.issueToken(a));
        prefs.setId(a.id);
        prefs.setUId(a.id);
        return a;
    }
}

/*
 * Base class for the mall and search tests. Each test gets the backend's store and the app's
 * preference provider, and can put a signed-in account on the device. Tests act through taps that
 * run the main looper before and after. Screens the app asks for are rebuilt from their intents
 * with Robolectric's setup(), which takes them through create, start and resume. Shop pages are
 * fetched over HTTP from the backend by path only, so tests can check what the shop would show.
 */
package com.ixvera.startmall.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.ui.PreferenceProvider;
import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.server.Store;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Helpers of the mall and search tests: a signed-in user, taps, rows of lists, started screens, the shop's pages. */
public abstract class MallAppTest extends AppTest {

    protected Store store;
    protected PreferenceProvider prefs;

    @Before
    public void setUpMall() {
        store = backend.store();
        prefs = MyApplication.mPreferenceProvider;
    }

    /** An account of the backend, signed in on the device as a login leaves it. */
    protected Store.Account signedIn(String phone) {
        // The store makes the account. The token it issues and the account id are then written to
        // the preferences, with the id under both id keys.
        Store.Account a = store.createAccount(phone);
        prefs.setToken(store.issueToken(a));
        prefs.setId(a.id);
        prefs.setUId(a.id);
        return a;
    }

    /** Builds the activity the app asked for with {@code intent} (as the system would start it). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must name one. The unchecked
        // cast leaves it to the caller to make T match.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setClass replaces any component the intent had and changes the caller's own intent.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A user's tap; the looper then runs, so the next tap is not taken for a double tap. */
    protected static void click(View view) {
        // Running the looper first lets pending layout and posted work finish, so the size check
        // below sees the current screen.
        shadowOf(Looper.getMainLooper()).idle();
        // A view with zero width or height is gone or not laid out, and a test that tapped it
        // could pass where a person could not.
        assertTrue("a person cannot see or tap " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of {@code cls} the activity shows now. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Only the activity's own fragments are searched, not child fragments; the first of the
        // class wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        // Fails the test when the screen shows no such fragment.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The row at {@code position} of a list, once the screen has laid it out (a list given no room has no rows). */
    protected static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null for a row not laid out, so the wait covers both
        // a list with height and the row being bound.
        waitFor(() -> list.getHeight() > 0 && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page the shop host serves for the path of {@code url} (the stand-in backend is that host here). */
    protected String shopPage(String url) throws Exception {
        String path = URI.create(url).getRawPath();
        // The backend's base URL takes the place of the shop host.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole body is read before it is decoded as UTF-8.
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } finally {
            // The connection is released even when the read throws.
            c.disconnect();
        }
    }
}

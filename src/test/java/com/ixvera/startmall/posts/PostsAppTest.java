/*
 * Base class for the posts tests: before each test it takes the backend's Store and the app's
 * preference provider, which the helpers then share. signedIn writes a token issued by the Store
 * and the account id into the preferences. bean renders a post through the backend's views for a
 * viewer and parses it into the feed's bean type. click and row keep the main looper running, so
 * views are laid out before they are tapped or looked up.
 */
package com.ixvera.startmall.posts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hyphenate.easeui.ui.PreferenceProvider;
import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.server.Store;

import org.junit.Before;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the posts tests: a signed-in user, a post as the feeds hand it on, taps, the screens the app starts. */
public abstract class PostsAppTest extends AppTest {

    protected Store store;
    protected PreferenceProvider prefs;

    @Before
    public void setUpPosts() {
        store = backend.store();
        prefs = MyApplication.mPreferenceProvider;
    }

    /** An account of the backend, signed in on the device as a login leaves it. */
    protected Store.Account signedIn(String phone) {
        Store.Account a = store.createAccount(phone);
        prefs.setToken(store.issueToken(a));
        prefs.setId(a.id);
        prefs.setUId(a.id);
        return a;
    }

    /** The post as the feed rows hold it (what a row tap puts under "bean"). */
    protected HotBean.LsListBean bean(String postId, Store.Account viewer) {
        synchronized (store) {
            // Renders the post for the viewer as JSON through backend.views() while holding the
            // store's lock, then Gson maps it onto HotBean.LsListBean, the same type a row tap
            // passes on.
            return new Gson().fromJson(backend.views().post(store.post(postId), viewer), HotBean.LsListBean.class);
        }
    }

    /** A user's tap; the looper then runs, so the next tap is not taken for a double tap. */
    protected static void click(View view) {
        // Idling first lets pending layout run, so a view that the screen would show has its size
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a person cannot see or tap " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at {@code position} of a list, once the screen has laid it out (a list given no room has no rows). */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> {
            // Each poll advances the main looper's clock by 50 ms, so delayed layout and posted
            // answers run; a list of zero height never gets view holders.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getHeight() > 0 && list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again after the wait, which has already proven it non-null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of {@code id} in the row at {@code position} of a list. */
    protected static View rowView(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

}

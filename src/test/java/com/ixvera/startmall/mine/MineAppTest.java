/*
 * Base class of the "Mine" tests. Before each test it creates a new account in the fake backend's
 * store, saves its token and id in the app's preferences, and keeps the account as me. Subclasses
 * then drive screens with click, read labels with text, count list rows with rows and reach views
 * inside a row with inRow.
 */
package com.ixvera.startmall.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.server.Store;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the "Mine" tests: a signed-in user, taps, list rows, the screens the app starts. */
public abstract class MineAppTest extends AppTest {

    protected Store store;
    protected Store.Account me;

    @Before
    public void signIn() {
        // The store is taken from the backend for each test, and the tests add their own seed data
        // to it before opening a screen.
        store = backend.store();
        me = store.createAccount("13700000001");
        MyApplication.mPreferenceProvider.setToken(store.issueToken(me));
        MyApplication.mPreferenceProvider.setId(me.id);
        // The same account id goes into both the id field and the UId field.
        MyApplication.mPreferenceProvider.setUId(me.id);
    }

    /** A user's tap on a control they can see (a 0x0 one fails); the looper then runs, so the next tap is not taken for a double tap. */
    protected static void click(View view) {
        // Idling first runs pending layout and earlier work, so the view has its real size before
        // the size check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a 0x0 control can't be tapped", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A list without an adapter counts as zero rows, so a wait on rows can poll before the
        // screen has set up its list instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view {@code id} in row {@code position} of the list, once it is laid out. */
    protected static View inRow(Activity activity, int listId, int position, int id) {
        RecyclerView list = activity.findViewById(listId);
        // findViewByPosition returns null until that row is laid out, so the wait comes before the
        // row is read.
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

}

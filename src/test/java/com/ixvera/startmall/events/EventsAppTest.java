/*
 * Base class for the events and upload tests. A @Before step takes the store from AppTest's
 * backend. JUnit runs the superclass's @Before methods first, so the backend exists by then. The
 * helpers sign a user in, build string extras, tap controls and let the main looper run, scroll a
 * RecyclerView until a row is bound, read a TextView's text, and wait for the latest popup window
 * and return its content view.
 */
package com.ixvera.startmall.events;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.server.Store;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Helpers of the events tests: a signed-in user, the screens the app starts, taps, rows and popups. */
public abstract class EventsAppTest extends AppTest {

    protected Store store;

    @Before
    public void setUpEvents() {
        store = backend.store();
    }

    /**
     * Same sign-in steps as the chat tests: create the account, store its token, and set both id
     * and uid to the account id.
     */
    protected Store.Account signedIn(String phone) {
        Store.Account a = store.createAccount(phone);
        MyApplication.mPreferenceProvider.setToken(store.issueToken(a));
        MyApplication.mPreferenceProvider.setId(a.id);
        MyApplication.mPreferenceProvider.setUId(a.id);
        return a;
    }

    /**
     * Takes alternating keys and values: extras("id", "60002") gives a bundle whose "id" is
     * "60002". An odd count throws on the missing value.
     */
    protected static Bundle extras(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            b.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return b;
    }

    /** Taps a view as a person would: it must be on the screen with a size (a 0x0 control can't be tapped). */
    protected static void click(View view) {
        assertTrue("the control has no size on the screen", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        // Idles the main looper after the click, so work the listener posted (popups, started
        // screens, list updates) has run before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View row(RecyclerView list, int position) {
        // Scrolling first lets a row that is off screen get bound. Each poll then advances the
        // main looper by 50 ms until a holder exists at that adapter position, so a position past
        // the end never satisfies the wait.
        list.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View popup() {
        // Waits for any popup window to be shown and then takes the latest one, so the caller gets
        // the window opened most recently.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

}

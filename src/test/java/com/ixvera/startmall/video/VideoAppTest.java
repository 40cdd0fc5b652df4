/*
 * Shared base of the video tests. Before each test it takes the backend's store, registers every
 * stored video's media URL with Robolectric's media player shadow and pauses the choreographer, so
 * the app only moves when a helper runs frames. waitFor and frame act as the clock: each step
 * idles the main looper for 16 ms, and every other helper builds on them to wait for views,
 * started activities or playback. The finders walk from MainActivity to the home's VideoFragment,
 * then to the list page whose "classId" argument matches. From a player activity they walk to the
 * pager page whose holder has the wanted position. Tests that need an account call signedIn before
 * home() or before building any activity.
 */
package com.ixvera.startmall.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.playling.adapter.VideoLiveTiktokAdapter;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.home.VideoFragment;
import com.ixvera.startmall.ui.home.fragment.VideoListFragment;
import com.ixvera.tiktok.videoplayer.player.VideoView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Helpers of the video tests: a signed-in viewer, the video home, the grid, the player's pages. */
public abstract class VideoAppTest extends AppTest {

    /**
     * The backend's store, set anew before each test. Tests seed it before the app asks for data
     * and read it afterwards to see what the app sent.
     */
    protected Store store;

    @Before
    public void setUpVideo() {
        store = backend.store();
        // The players stream the URLs the backend hands out: each one is a playable one-minute clip here.
        for (Store.Video v : store.videos) {
            // Each URL is registered with a duration of 60 000 ms and a preparation delay of 0.
            // Only videos already in the store at this point are registered, so videos a test adds
            // later reuse one of these media URLs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url(v.mediaUrl)),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        // The players start an endless spin on their (unshown) download box. Robolectric runs view
        // animations even off screen, one frame at a time, so frames are run here only as the clock
        // moves (see waitFor), as on a device's display.
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the app a frame (16 ms) at a time until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is wall-clock time, not the looper's clock: ten real seconds, however many 16
        // ms frames fit in them.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // A frame runs before the first check, so even a condition that already holds costs
            // one frame.
            frame();
            if (condition.getAsBoolean()) {
                return;
            }
            // The time is checked after the condition, so a frame that makes the condition true
            // still passes at the very limit.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // The short real sleep gives work on other threads real time to progress between
                // frames of simulated time.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // On interrupt the flag is restored and the method returns with the condition
                // possibly false; callers cannot tell this apart from success.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** One frame of the app: the clock moves 16 ms and what is due runs. */
    protected static void frame() {
        // With the choreographer paused, this moves the main looper's clock by 16 ms and runs
        // every task due by then, frame callbacks included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** An account of the backend, signed in on the device as a login leaves it. */
    protected Store.Account signedIn(String phone) {
        // The account exists only in the store; the lines below write what a login would leave on
        // the device: the issued token, and the account id as both the id and the uid.
        Store.Account a = store.createAccount(phone);
        MyApplication.mPreferenceProvider.setToken(store.issueToken(a));
        MyApplication.mPreferenceProvider.setId(a.id);
        MyApplication.mPreferenceProvider.setUId(a.id);
        return a;
    }

    /** A user's tap on a control shown on screen (a 0x0 control cannot be tapped); a frame then runs. */
    protected static void click(View view) {
        // The frame before lets a pending layout give the view its size.
        frame();
        assertTrue("the control is shown with a size", view.getWidth() > 0 && view.getHeight() > 0);
        // performClick calls the click listener directly; no touch events are sent.
        view.performClick();
        frame();
    }

    /** Waits until the app starts an activity of {@code cls}, and returns its intent. */
    protected static Intent waitForStart(Class<?> cls) {
        // A one-element array lets the lambda hand the matching intent out.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // getNextStartedActivity removes each intent it returns, so intents of other classes
            // seen here are dropped. For example, if the app started WebActivity and then the
            // wanted class, the WebActivity intent is gone for any later call.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Implicit intents carry no component and are skipped.
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // This is null only when waitFor returned because of an interrupt; a timeout throws
        // instead.
        return found[0];
    }

    /**
     * The app started, on its video home tab, with the first category ("推荐": every category) filled and
     * every answer in.
     */
    protected MainActivity home() {
        // setup() takes the activity through create, start, resume and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> grid(main, 0) != null && grid(main, 0).getAdapter().getItemCount() > 0);
        // The grid asks for its first page on resume and, when that answer is slow, once more through its
        // opening refresh; the follow list asks twice (init, onResume). A late one would be taken for a
        // later page, or go on to the player opened from the list.
        waitForAnswers();
        return main;
    }

    /**
     * Returns the first VideoFragment in the activity's fragment manager, or null. grid calls it
     * without a check, so the home tab must already exist.
     */
    protected static VideoFragment videoHome(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                return (VideoFragment) f;
            }
        }
        return null;
    }

    /** The grid of the video home's page for category {@code classId}, once that page exists. */
    protected static RecyclerView grid(MainActivity main, int classId) {
        VideoFragment home = videoHome(main);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Child pages without a view yet are skipped; classId 0 is the "推荐" page.
            if (f instanceof VideoListFragment && f.getView() != null
                    && f.getArguments().getInt("classId") == classId) {
                return f.getView().findViewById(R.id.rlv_video_list);
            }
        }
        return null;
    }

    /** Taps the grid item at {@code position}, as a user picks a video. */
    protected static void tapItem(RecyclerView grid, int position) {
        // The holder is bound only after a layout pass, hence the wait on frames.
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The player's page for {@code position} (a video page), once it exists. */
    protected static VideoLiveTiktokAdapter.ViewHolder page(Activity player, int position) {
        ViewGroup pager = player.findViewById(R.id.vvp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page view of the pager carries its VideoLiveTiktokAdapter.ViewHolder as its
            // tag. Positions the pager has not created give null here.
            Object tag = pager.getChildAt(i).getTag();
            if (tag instanceof VideoLiveTiktokAdapter.ViewHolder
                    && ((VideoLiveTiktokAdapter.ViewHolder) tag).mPosition == position) {
                return (VideoLiveTiktokAdapter.ViewHolder) tag;
            }
        }
        return null;
    }

    /** True when the shared player sits in the page for {@code position} and plays. */
    protected static boolean playsAt(Activity player, int position) {
        VideoLiveTiktokAdapter.ViewHolder holder = page(player, position);
        // The shared VideoView is the container's first child only on the page that currently
        // holds it; every other page gives false.
        if (holder == null || holder.mPlayerContainer.getChildCount() == 0
                || !(holder.mPlayerContainer.getChildAt(0) instanceof VideoView)) {
            return false;
        }
        return ((VideoView<?>) holder.mPlayerContainer.getChildAt(0)).isPlaying();
    }
}

/*
 * Drives the video home the way a user would, in Robolectric: it starts MainActivity and taps
 * between the home's category tabs faster than their videos arrive. It then checks that a category
 * page left early still fills its grid when shown again, and that the home can be left and the
 * activity destroyed. tap clicks only controls that have a size on screen. grid reaches a category
 * page's RecyclerView through the fragment tree: the activity's fragments, then the
 * VideoFragment's child fragments.
 */
package com.ixvera.startmall;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvera.startmall.ui.home.VideoFragment;
import com.ixvera.startmall.ui.home.fragment.VideoListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Rules of the app's start: the video home's category pages and leaving the home. */
public class StartRulesTest extends AppTest {

    /** A user's tap on a control that shows on screen (nothing else runs in between). */
    private static void tap(View view) {
        // A 0x0 view is not on screen, so the assertion keeps the test from clicking something a
        // user could not reach.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** The grid of the home's page for category {@code classId}, while that page has its view. */
    private static RecyclerView grid(MainActivity main, int classId) {
        // The search goes two levels deep: from the activity's fragments to the VideoFragment,
        // then from its child fragments to the VideoListFragment whose "classId" argument matches.
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof VideoFragment) {
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    // Pages without a view, not yet created or already torn down, are skipped, so
                    // null means that category has no grid right now.
                    if (f instanceof VideoListFragment && f.getView() != null && f.getArguments().getInt("classId") == classId) {
                        return f.getView().findViewById(R.id.rlv_video_list);
                    }
                }
            }
        }
        return null;
    }

    /**
     * A category page left before its videos come keeps working: shown again it lists them; and
     * the home closes without a crash, also with category pages that were never shown.
     */
    @Test
    public void categoryPagesLeftEarlyAndLeavingTheHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tby_home);
        // Three tabs must exist, and the third must be laid out, before tap's size check can pass
        // on it.
        waitFor(() -> tabs.getTabCount() > 2 && tabs.getTabAt(2).view.getWidth() > 0);
        // The second category of the backend's store belongs to tab 1; its id is compared with
        // each page's "classId" argument.
        int second = backend.store().categories.get(1).id;

        // The second category is tapped and, before its videos come, the third.
        tap(tabs.getTabAt(1).view);
        // Nothing runs between the two taps, so the second category's page is left before its
        // videos come.
        tap(tabs.getTabAt(2).view);
        settle();
        tap(tabs.getTabAt(1).view);
        // The grid is looked up again on each check because the page may have been rebuilt after
        // the earlier taps.
        waitFor(() -> grid(main, second) != null && grid(main, second).getAdapter().getItemCount() > 0);

        tap(main.findViewById(R.id.tv_tab_recommend));
        settle();
        // Switching to the recommend tab and settling first means the home's pages are no longer
        // the ones in front when pause, stop and destroy run.
        controller.pause().stop().destroy();
        assertTrue(main.isDestroyed());
    }
}

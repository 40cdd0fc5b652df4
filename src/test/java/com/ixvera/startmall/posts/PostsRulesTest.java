/*
 * Checks the refusals and the reversal that the post screens keep. A whitespace-only comment and
 * an empty post are refused with a toast and leave the Store unchanged, and a second like undoes
 * the first. details builds the detail screen from a bean rendered for the viewer, as a feed row
 * tap would pass it.
 */
package com.ixvera.startmall.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.server.Store;
import com.ixvera.startmall.ui.recomment.ParticularsActivity;
import com.ixvera.startmall.ui.recomment.activity.IssueActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the post jobs rest on: empty text is refused, a second like takes the like back. */
public class PostsRulesTest extends PostsAppTest {

    /**
     * Puts the bean under "bean" as a Serializable extra and opens the screen with those extras
     * through open.
     */
    private ParticularsActivity details(String postId, Store.Account viewer) {
        Bundle extras = new Bundle();
        extras.putSerializable("bean", bean(postId, viewer));
        return open(ParticularsActivity.class, extras);
    }

    /** An empty comment is not sent. */
    @Test
    public void anEmptyCommentIsRefused() {
        Store.Account me = signedIn("13900000201");
        ParticularsActivity activity = details("40002", me);
        EditText input = activity.findViewById(R.id.et_input);

        // Spaces only; the send action still shows the empty-comment toast.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Waiting for answers first means that any reply sent by mistake would already be in the
        // Store when it is checked.
        waitForAnswers();
        assertTrue(store.postReplies.isEmpty());
    }

    /** A post without text is not published. */
    @Test
    public void aPostWithoutTextIsRefused() {
        signedIn("13900000202");
        IssueActivity activity = open(IssueActivity.class, (Bundle) null);

        click(activity.findViewById(R.id.btn_issue));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        waitForAnswers();
        // Four posts remain, so nothing was published, and the form stays open.
        assertEquals(4, store.posts.size());
        assertFalse(activity.isFinishing());
    }

    /** A second tap on like takes the like back, on screen and on the backend. */
    @Test
    public void aSecondLikeTakesItBack() {
        Store.Account me = signedIn("13900000203");
        ParticularsActivity activity = details("40002", me);
        TextView like = activity.findViewById(R.id.tv_like);

        click(like);
        // The like count text goes to 1 and back to 0 as each answer returns; the account is then
        // absent from the post's likes.
        waitFor(() -> "1".equals(like.getText().toString()));
        click(like);
        waitFor(() -> "0".equals(like.getText().toString()));
        assertFalse(store.post("40002").likes.contains(me.id));
    }
}

/*
 * Base for Robolectric tests with the main looper in paused mode. A fresh backend is started
 * before each test and stopped after. Helpers drive the paused looper while HTTP answers come in
 * on other threads, either until a condition holds, until the app's OkHttp client has no calls
 * left, or for a fixed short time. answerAfter reorders two answers. The open helpers build and
 * start activities.
 */
package com.ixvera.startmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.server.Reply;
import com.ixvera.startmall.server.Request;
import com.ixvera.startmall.server.StandInBackend;
import com.ixvera.startmall.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import okhttp3.OkHttpClient;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Base of the app's Robolectric tests: the stand-in backend runs on loopback for each test and the app's
 * base-URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public abstract class AppTest {

    /**
     * Replaced for every test, so test data does not carry from one test to the next.
     */
    protected StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (the backend answers on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds in all before the test fails.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // In paused mode, queued main-thread tasks run only when the looper is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // The sleep gives OkHttp's threads time to post their answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // On interrupt it returns without checking the condition, and the interrupt flag
                // is kept.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Runs the main looper until every call of the app's http layer has been answered and the answer handed to the
     * app (the backend answers in any order), so that no earlier answer is still on its way to a later step.
     */
    public static void waitForAnswers() {
        OkHttpClient client;
        try {
            // The app's shared client is private, so it is reached by reflection. Invoking with a
            // null receiver requires getClient to be static.
            Method getClient = BaseOkHttpClient.class.getDeclaredMethod("getClient");
            getClient.setAccessible(true);
            client = (OkHttpClient) getClient.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Both the dispatcher counts and the looper are checked. A call can be finished on OkHttp
        // while its callback still waits in the main queue.
        waitFor(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Lets pending answers land: the looper runs for a short while. */
    public static void settle() {
        // A fixed 600 ms, with no condition to wait for.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * From now on an answer to {@code url} that {@code held} picks comes back after an answer to
     * {@code afterUrl} has gone out (given while it waits, the store's lock let go), and after a short
     * while more, so that the app gets the two in that order.
     */
    protected void answerAfter(String url, Predicate<Request> held, String afterUrl) {
        Store store = backend.store();
        AtomicInteger answered = new AtomicInteger();
        // Counts answers to afterUrl. Only whether the count is above zero matters.
        backend.wrap(afterUrl, handler -> req -> {
            Reply reply = handler.handle(req);
            answered.incrementAndGet();
            return reply;
        });
        backend.wrap(url, handler -> req -> {
            if (held.test(req)) {
                // The held request waits in 20 ms steps, for at most ten seconds. Waiting on the
                // store gives up its lock, so the afterUrl request can be served meanwhile.
                for (long end = System.currentTimeMillis() + 10_000; answered.get() == 0 && System.currentTimeMillis() < end; ) {
                    store.wait(20);
                }
                // Another 300 ms lets the earlier answer reach the app first. Once afterUrl has
                // been answered, later held requests skip the loop but still wait these 300 ms.
                store.wait(300);
            }
            return handler.handle(req);
        });
    }

    /** Opens a screen the way the app does, with the extras in a bundle. */
    protected static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        // Built on the application, with the extras copied in only when there are any.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen of an intent the app started. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until the app starts an activity of {@code cls}, and returns its intent. */
    protected static Intent waitForStart(Class<?> cls) {
        // A one-slot array, because the lambda cannot assign to a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // Started activities of other classes are taken off the queue and dropped while
            // searching.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // Null only if the wait ended early through an interrupt; a timeout throws instead.
        return found[0];
    }
}

/*
 * Checks two rules of the app's HTTP envelope against the test backend. An answer for an unknown
 * path must reach onError with its code and a non-empty message. In the Rx chain of RxBaseFunc and
 * RxBaseObserver, a success with no data must reach success as null, while a -202 answer must
 * reach no success and start the login screen. Each test has its callbacks fill a shared Object
 * array and asserts on that array afterwards.
 */
package com.ixvera.startmall.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixvera.startmall.AppTest;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.domain.ResponseBean;
import com.ixvera.startmall.observer.RxBaseFunc;
import com.ixvera.startmall.observer.RxBaseObserver;
import com.ixvera.startmall.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.Call;

/** The envelope's rules that every job rests on: error codes reach the callbacks, expired tokens lead to login. */
public class HttpLayerTest extends AppTest {

    @Test
    public void anErrorAnswerReachesOnErrorWithItsCodeAndMessage() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // got[0] stays null until one of the three callbacks fires, so the wait below ends on
        // whichever arrives first; got[1] is filled only on the error path.
        Object[] got = new Object[2];
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BASEURL + "/api/none").get().build()
                .enqueueNoDialog(activity, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        got[0] = "success";
                    }

                    @Override
                    public void onError(int code, String msg) {
                        got[0] = code;
                        got[1] = msg;
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        got[0] = e;
                    }
                });
        waitFor(() -> got[0] != null);
        // onError's code is boxed as an Integer, which equals 404 here; a success string or an
        // IOException in got[0] fails this check.
        assertEquals(404, got[0]);
        assertTrue(((String) got[1]).length() > 0);
    }

    @Test
    public void rxFuncPassesEmptyDataAsNullAndExpiredTokensToLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts as a non-null marker, so a null asserted later can only come from success having
        // been called with null.
        Object[] got = {"unset"};
        ResponseBean<String> empty = new ResponseBean<>();
        empty.setResultCode(200);
        Observable.just(empty).flatMap(new RxBaseFunc<>()).subscribe(new RxBaseObserver<String>() {
            @Override
            protected void success(String s) {
                got[0] = s;
            }
        });
        // Checked straight after subscribe with no wait, so it relies on the chain delivering on
        // this thread before subscribe returns.
        assertNull(got[0]);
        ResponseBean<String> expired = new ResponseBean<>();
        expired.setResultCode(-202);
        expired.setMsg("登录已失效");
        Observable.just(expired).flatMap(new RxBaseFunc<>()).subscribe(new RxBaseObserver<String>() {
            @Override
            protected void success(String s) {
                got[0] = "success";
            }
        });
        // Runs pending work before the checks, so the start of the login screen is recorded before
        // it is read from the activity's shadow.
        settle();
        // Still null from the first chain; a call of success in the second chain would have set it
        // to "success".
        assertNull(got[0]);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Fetches the user's points history, current point balance and sign-in days, and posts a sign-in,
 * handing results to the PointsContract view. Each method sends one request and forwards the
 * success body to one view method: as an IntegralBean, as a single "point" string, as the raw
 * reply or as a SignDayBean. Only inquireIntegralRecord passes errors and connection failures on
 * to the view, and the other three ignore them.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.IntegralBean;
import com.ixvera.startmall.bean.SignDayBean;
import com.ixvera.startmall.contract.PointsContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class PointsPresenter extends MVPPresenter<PointsContract.View> implements PointsContract.Presenter {
    public PointsPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void inquireIntegralRecord(int pageIndex) {
        // Logs today's date in the "yyyy年MM月dd日" pattern; the value is not sent with the request.
        Log.i("lxl", "" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())));
        // pageIndex is sent as a string here, while the other presenters pass it as an int.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INQUIRE_INTEGRAL)
                .addParam("pageIndex", pageIndex + "")
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                IntegralBean bean = JSONUtils.jsonString2Bean(result, IntegralBean.class);
                view.inquireIntegralRecordSuccess(bean, msg);
            }

            @Override
            public void onError(int code, String msg) {
                view.onError(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // IOException.getMessage() can return null, so view.onFailure may receive null.
                view.onFailure(e.getMessage());
            }
        });
    }

    @Override
    public void userIntegral() {

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INQUIRE_USER_INTEGRAL)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Only the "point" field is taken from the body and passed on as a string, with no
                // numeric parsing.
                String point = JSONUtils.getNoteJson(result, "point");
                view.userIntegralSuccess(point, msg);
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    @Override
    public void sign() {

        // Posts a sign-in with no parameters and passes the raw reply to view.signSuccess; a
        // failed sign-in gives no feedback here.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SIGN)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                view.signSuccess(result, msg);
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    @Override
    public void signDay() {

        // Parses the sign-in day data into a SignDayBean for view.signDaySuccess.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SIGN_DAY)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                SignDayBean bean = JSONUtils.jsonString2Bean(result, SignDayBean.class);
                view.signDaySuccess(bean, msg);
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}

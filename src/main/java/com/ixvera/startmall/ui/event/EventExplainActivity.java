/*
 * Shows the explanation for one event. It takes the "id" extra and sends it as EventId in a GET to
 * NetUrlUtils.VR_AGREEMENT without a loading dialog. The JSON text is parsed into AboutBean, and
 * the bean's content is rendered as HTML in the WebView. The back button just finishes the
 * activity.
 */
package com.ixvera.startmall.ui.event;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.bean.AboutBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

public class EventExplainActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTit;
    /**
     * WebView that renders the fetched content as HTML.
     */
    @BindView(R.id.tv_content)
    WebView tvCount;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_explain;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
    @Override
    protected void initData() {
        centerTit.setText("活动说明");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Null when the intent lacks the extra; VideoRankActivity passes its event id here.
        String eventId = getIntent().getStringExtra("id");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VR_AGREEMENT)
                .addParam("EventId", eventId)
                .get()
                .build()
                .enqueueNoDialog(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        // A null result from jsonString2Bean ends the callback with nothing
                        // loaded, so the page keeps only its title.
                        AboutBean bean = JSONUtils.jsonString2Bean(s, AboutBean.class);
                        if (null == bean)
                            return;
                        // Content is passed through loadDataWithBaseURL as an HTML string, not as a URL.
                        tvCount.loadDataWithBaseURL(null, bean.getContent(), "text/html", "UTF-8", null);

                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

}

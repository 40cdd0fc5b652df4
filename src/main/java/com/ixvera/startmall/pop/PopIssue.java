/*
 * Shows the pop_issue popup offering two publishing routes: one starts IssueActivity, another
 * starts IssueVideoActivity, and a third control only closes the popup. Both constructors look up
 * the same views and register this class as their click handler, so onClick dispatches purely on
 * the clicked view id. Each route dismisses the popup right after starting its activity.
 */
package com.ixvera.startmall.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.ui.recomment.activity.IssueActivity;
import com.ixvera.startmall.ui.recomment.activity.IssueVideoActivity;

import razerdp.basepopup.BasePopupWindow;

public class PopIssue extends BasePopupWindow implements View.OnClickListener {

    private TextView tvAddress;
    private LinearLayout llytUnlimited;
    private LinearLayout llytNan;
    private LinearLayout llytNv;
    private TextView btn;
    private TextView textView;
    private TextView tvUnlimited;

    private String address;

    /**
     * Lookups follow super(context) because the views come from the layout that
     * onCreateContentView supplies to the base class.
     */
    public PopIssue(Context context) {
        super(context);
        llytUnlimited = findViewById(R.id.llyt_unlimited);
        llytNan = findViewById(R.id.llyt_nan);
        btn = (TextView) findViewById(R.id.consent_discount);
        tvAddress = findViewById(R.id.tv_address);
        tvUnlimited = findViewById(R.id.tv_unlimited);
        setViewClickListener(this, llytUnlimited, llytNan, llytNv, btn);
    }

    /**
     * Same setup as the single-argument constructor, additionally keeping the passed TextView in
     * textView.
     */
    public PopIssue(Context context, TextView textView) {
        super(context);
        this.textView = textView;
        llytUnlimited = findViewById(R.id.llyt_unlimited);
        llytNan = findViewById(R.id.llyt_nan);
        btn = (TextView) findViewById(R.id.consent_discount);
        tvAddress = findViewById(R.id.tv_address);
        tvUnlimited = findViewById(R.id.tv_unlimited);
        setViewClickListener(this, llytUnlimited, llytNan, llytNv, btn);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_issue);

    }

    @Override
    public void onClick(View view) {
        // Only views passed to setViewClickListener reach here; the consent_discount id acts as a
        // cancel button.
        switch (view.getId()) {
            case R.id.llyt_unlimited:
                getContext().startActivity(new Intent(getContext(), IssueActivity.class));
                dismiss();
                break;
            case R.id.llyt_nan:
                getContext().startActivity(new Intent(getContext(), IssueVideoActivity.class));
                dismiss();
                break;
            case R.id.consent_discount:
                dismiss();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Shows the current signature from the "sign" extra and returns the edited text when the
 * right-hand title is tapped. A blank entry shows a prompt and keeps the screen open. Otherwise
 * the trimmed text is sent back with result code 202 and the screen closes.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;

/**
 * Edits the signature: starts from the "sign" extra and hands the new one back to PersonDataActivity (result 202, "sign"), which sends it with "保存".
 */
public class PersonalSignatureActivity extends BaseActivity {
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.et_sign)
    EditText etSign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_signature;
    }

    @Override
    protected void initData() {
        initTitle("个性签名");
        // A missing extra leaves the field as the layout defines it.
        String sign = getIntent().getStringExtra("sign");
        if (sign != null) {
            etSign.setText(sign);
            // Puts the cursor after the last character so the user can keep typing at the end.
            etSign.setSelection(etSign.getText().length());
        }
    }

    @OnClick(R.id.right_title)
    public void onViewClicked(View view) {
        // Leading and trailing spaces are removed first, so "  hi  " is returned as "hi", and a
        // run of spaces counts as empty.
        String sign = etSign.getText().toString().trim();
        if (TextUtils.isEmpty(sign)) {
            toast("请输入个性签名");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("sign", sign);
        // The caller has to check for result code 202 and read the "sign" extra. Pressing back
        // sets no result.
        setResult(202, intent);
        finish();
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}

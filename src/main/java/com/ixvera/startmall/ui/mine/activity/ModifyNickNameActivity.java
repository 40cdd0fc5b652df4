/*
 * Lets the user edit a nickname and returns it to the caller as an activity result rather than
 * saving it here. initData fills the field from the extra, and the title-bar button checks the
 * input and finishes with the result.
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
 * Edits the nickname: starts from the "name" extra and hands the new one back to PersonDataActivity (result 201, "name"), which sends it with "保存".
 */
public class ModifyNickNameActivity extends BaseActivity {
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    protected void initData() {
        initTitle("修改昵称");
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            etNickname.setText(name);
            // Puts the cursor after the last character so typing continues the old name. A missing
            // extra leaves the field empty.
            etNickname.setSelection(etNickname.getText().length());
        }
    }

    @OnClick(R.id.right_title)
    public void onViewClicked(View view) {
        // The name is trimmed, so " Tom " comes back as "Tom". Blank input only shows a toast and
        // keeps the screen open.
        String name = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入昵称");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(201, intent);
        finish();
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}

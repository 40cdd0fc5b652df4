/*
 * Fills the reason radio group from whichever reason list the presenter returns, adding one
 * RadioButton per reason with the reason id in its tag. Submitting requires a checked reason. If
 * pictures are picked but not yet uploaded, it uploads them first and submits from
 * uploadingSuccess; otherwise it submits at once with the current imgs. Picking pictures again
 * clears imgs and rebuilds the thumbnail row. Either report callback closes the screen.
 */
package com.ixvera.startmall.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.EventReportBean;
import com.ixvera.startmall.bean.ReportBean;
import com.ixvera.startmall.contract.ReportContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.presenter.ReportPresenter;
import com.ixvera.startmall.utils.ToastUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hyphenate.easeui.utils.GlideEngine;

import java.util.ArrayList;

/**
 * 举报. The "id" extra is what is reported and "type" says what it is: 1 a video (reasons from
 * REPORT_TYPE, sent to REPORT_RECORD), 2 a post (reasons from EVENT_REPORT, sent to
 * ADD_EVENT_REPORT). The user picks a reason, may describe it and add pictures; pictures are
 * uploaded first and their names go with the report.
 */
public class ReportActivity extends MVPActivity<ReportPresenter> implements ReportContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rg_report)
    RadioGroup rgReport;
    @BindView(R.id.et_report_content)
    EditText etContent;
    @BindView(R.id.ll_report_pics)
    LinearLayout llPics;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.btn_report)
    Button btnReport;

    private String id;
    private int type;
    private ArrayList<Photo> mSelected = new ArrayList<>();
    /**
     * Upload result of the pictures; while empty, submitting uploads them first, and once set, a
     * retried submit reuses it.
     */
    private String imgs = "";

    @Override
    protected void init() {
        super.init();
        centerTitle.setText("举报");
        id = getIntent().getStringExtra("id");
        // A missing "type" counts as 1, so the screen falls back to the video reasons and
        // endpoint.
        type = getIntent().getIntExtra("type", 1);
        presenter.reportType(type);
    }

    @OnClick({R.id.rl_back, R.id.iv_add_pic, R.id.btn_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_add_pic:
                // Opens the album with at most three picks. The current picks are preselected, so
                // a second visit edits the choice instead of adding to it.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                        .setPuzzleMenu(false)
                        .setCount(3)
                        .setSelectedPhotos(mSelected)
                        .start(256);
                break;
            case R.id.btn_report:
                if (reasonId() == null) {
                    ToastUtil.show("请选择举报原因");
                    return;
                }
                // With no pictures, imgs stays empty and the report is sent without images.
                if (mSelected.size() > 0 && imgs.isEmpty()) {
                    presenter.uploadingImage(mSelected);
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * The id of the checked reason, or null when none is checked.
     */
    private String reasonId() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1) finds
        // no view, so the method returns null.
        View checked = rgReport.findViewById(rgReport.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Type 2 goes to the post endpoint, which also takes the type; every other type uses the
        // video endpoint.
        if (type == 2) {
            presenter.reportEventRecord(id, reasonId(), content, imgs, type);
        } else {
            presenter.reportRecord(id, reasonId(), content, imgs);
        }
    }

    private void addReason(String reasonId, String name) {
        RadioButton button = new RadioButton(this);
        // The generated id lets the RadioGroup track which button is checked, and the tag carries
        // the reason id that reasonId reads back.
        button.setId(View.generateViewId());
        button.setTag(reasonId);
        button.setText(name);
        rgReport.addView(button);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256 && resultCode == RESULT_OK) {
            // The results are copied into mSelected rather than replacing it, so the album is
            // handed the same list object next time.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            mSelected.clear();
            mSelected.addAll(resultPhotos);
            // New pictures need a new upload.
            imgs = "";
            // Keeps the add button last, after one thumbnail per picked photo.
            llPics.removeAllViews();
            // Each thumbnail uses the add button's width for both of its sides.
            int size = ivAddPic.getLayoutParams().width;
            for (Photo photo : mSelected) {
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtils.getPic(photo.path, iv, this);
                llPics.addView(iv);
            }
            // The add button was removed along with the thumbnails and is put back at the end.
            llPics.addView(ivAddPic);
        }
    }

    @Override
    protected ReportPresenter initPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void reportType(ReportBean data, String msg) {
        // Clearing first means a repeated answer replaces the reasons instead of duplicating them.
        rgReport.removeAllViews();
        if (data != null && data.getLsList() != null) {
            for (ReportBean.LsListBean item : data.getLsList()) {
                addReason(item.getReportTypeId(), item.getReportTypeName());
            }
        }
    }

    @Override
    public void eventReportType(EventReportBean data, String msg) {
        rgReport.removeAllViews();
        if (data != null && data.getLsList() != null) {
            for (EventReportBean.LsListBean item : data.getLsList()) {
                addReason(item.getRepTypeId(), item.getRepTypeName());
            }
        }
    }

    @Override
    public void uploadingSuccess(String data, String msg) {
        // submit reads imgs, so the upload result must be stored before it is called.
        imgs = data;
        submit();
    }

    @Override
    public void reportRecord(String data, String msg) {
        finish();
    }

    @Override
    public void reportEventRecord(String data, String msg) {
        finish();
    }
}

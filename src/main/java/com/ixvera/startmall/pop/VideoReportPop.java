/*
 * Shows a bottom action sheet for a video with four rows, each passing a fixed code to the
 * caller's callback and then closing the popup. The delete row is shown only when the given userId
 * matches the id stored in MyApplication's preference provider.
 */
package com.ixvera.startmall.pop;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;

import razerdp.basepopup.BasePopupWindow;

public class VideoReportPop extends BasePopupWindow {

    RelativeLayout layReport;
    RelativeLayout laySave;
    RelativeLayout layDelete;
    RelativeLayout layTop;

    /**
     * userId must not be null, since equals is called on it; the callback receives 1 for
     * lay_report, 2 for lay_black, 3 for lay_top and 4 for lay_delete.
     */
    public VideoReportPop(Context context, PopupYearWindowCallBack callBack, String userId) {
        super(context);
        View view = getContentView();
        layReport = view.findViewById(R.id.lay_report);
        laySave = view.findViewById(R.id.lay_black);
        layTop = view.findViewById(R.id.lay_top);
        layDelete = view.findViewById(R.id.lay_delete);
        layReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.doWork(1);
                dismiss();
            }
        });
        laySave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.doWork(2);
                dismiss();
            }
        });
        layTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.doWork(3);
                dismiss();
            }
        });
        layDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.doWork(4);
                dismiss();
            }
        });
        // Exact string comparison; on any mismatch delete is set to GONE so it takes no space in
        // the sheet.
        if (userId.equals(MyApplication.mPreferenceProvider.getId())) {
            layDelete.setVisibility(View.VISIBLE);
        } else {
            layDelete.setVisibility(View.GONE);
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_report_bottom);
    }


    /**
     * doWork receives the row code 1 to 4 before the popup is dismissed.
     */
    public interface PopupYearWindowCallBack {
        void doWork(int i);

        void doBack();
    }

}

/*
 * Shows a bottom-sheet dialog with four option rows, and each tap reports a fixed code to the
 * caller's callback before closing the sheet. getShareDialog stores the context and callback on
 * the singleton and then builds and shows a new dialog each time. The row click handlers read the
 * callback from the singleton when tapped, so a later getShareDialog call also changes where taps
 * in an earlier, still-open sheet are reported.
 */
package com.ixvera.startmall.pop;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvera.startmall.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class PopupReportBottomUtils {
    private Context activity;
    private PopupYearWindowCallBack callBack;
    private int type;
    CustomAppShareDialog dialog;

    private static PopupReportBottomUtils popupWindowPrivinceListUtils;
    /**
     * Lazily creates the single instance; synchronized so concurrent first calls share one object.
     */
    public static synchronized PopupReportBottomUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupReportBottomUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    public void getShareDialog(final Context context , PopupYearWindowCallBack callBack) {
        this.activity = context;
        this.callBack = callBack;
        dialog = new CustomAppShareDialog(activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    class CustomAppShareDialog extends BottomBaseDialog<CustomAppShareDialog> {
        /**
         * Row views bound in onCreateView and given click handlers in setUiBeforShow.
         */
        RelativeLayout layReport,laySave,layTop,layDelete;

        public CustomAppShareDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View view = View.inflate(mContext , R.layout.popu_report_bottom  , null);
            layReport = view.findViewById(R.id.lay_report);
            laySave = view.findViewById(R.id.lay_black);
            layTop = view.findViewById(R.id.lay_top);
            layDelete = view.findViewById(R.id.lay_delete);
            return view;
        }

        @Override
        public void setUiBeforShow() {
            // Codes passed to doWork: lay_report gives 1, lay_black gives 2, lay_top gives 3 and
            // lay_delete gives 4; the callback runs before the dismiss.
            layReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.doWork(1);
                    CustomAppShareDialog.this.dismiss();
                }
           });
            laySave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.doWork(2);
                    CustomAppShareDialog.this.dismiss();
                }
            });
            layTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.doWork(3);
                    CustomAppShareDialog.this.dismiss();
                }
            });
            layDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.doWork(4);
                    CustomAppShareDialog.this.dismiss();
                }
            });
        }


    }

    /**
     * Only doWork is called by the dialog shown here, with a code from 1 to 4.
     */
    public interface PopupYearWindowCallBack {
        void doBack();

        void doWork(int position);
    }

}

/*
 * A popup window whose content is the report_pop layout, with no behaviour of its own beyond that.
 */
package com.ixvera.startmall.pop;

import android.content.Context;
import android.view.View;

import com.ixvera.startmall.R;

import razerdp.basepopup.BasePopupWindow;

public class ReportPop extends BasePopupWindow {

    public ReportPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.report_pop);
    }

}

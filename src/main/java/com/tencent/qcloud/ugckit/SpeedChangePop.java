/*
 * Shows a speed picker popup anchored at the top over a transparent background, and reports the
 * user's choice to a SelectSpeedListener. Checking a radio button in rg_speed turns that button's
 * id into a zero-based position.
 */
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import razerdp.basepopup.BasePopupWindow;

public class SpeedChangePop extends BasePopupWindow {

    RadioGroup rgSpeed;
    SelectSpeedListener selectSpeedListener;

    public SpeedChangePop(Context context) {
        super(context);
        setBackground(Color.parseColor("#00000000"));
        setPopupGravity(Gravity.TOP);
        mInitView(getContentView());
    }

    private void mInitView( View contentView) {
        rgSpeed = (RadioGroup) contentView.findViewById(R.id.rg_speed);
        rgSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                if(checkId == R.id.rb_speed_type1){
                    selectSpeedListener.selectSpeed(0);
                }
                if(checkId == R.id.rb_speed_type2){
                    selectSpeedListener.selectSpeed(1);
                }
                if(checkId == R.id.rb_speed_type3){
                    selectSpeedListener.selectSpeed(2);
                }
                if(checkId == R.id.rb_speed_type4){
                    selectSpeedListener.selectSpeed(3);
                }
                if(checkId == R.id.rb_speed_type5){
                    selectSpeedListener.selectSpeed(4);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_record_speed_change);
    }

    public void setSelectSpeedListener(SelectSpeedListener selectSpeedListener) {
        this.selectSpeedListener = selectSpeedListener;
    }

    public interface SelectSpeedListener{
        void selectSpeed(int position);
    }
}

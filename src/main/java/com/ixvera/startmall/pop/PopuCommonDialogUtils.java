/*
 * Shows a shared confirmation dialog whose title, hint text, button labels and colours are picked
 * by a numeric type, then forwards the two buttons to a caller-supplied callback. A single
 * instance from getInstance keeps the last type, context and callback in fields; getCommonDialog
 * overwrites them and then builds a new CustomCommonDialog, whose view and click handlers read
 * those shared fields. A later call therefore replaces the callback that an earlier dialog's
 * buttons will invoke.
 */
package com.ixvera.startmall.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixvera.startmall.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopuCommonDialogUtils {


	/**
	 * Latest dialog shown; replaced on every getCommonDialog call.
	 */
	CustomCommonDialog dialog;
	private  static  PopuCommonDialogUtils popuCommonDialogUtils;
	private Context activity;
	//type 1：清除缓存
	//type 2: 退出登录
	//type 3：拨打电话
	//type 4：直播结束
	//type 5: 搜索历史
	//type 6：未绑定支付宝和微信账号
	private int type;
	private PopuCommondDialogCallBack callBack;

	public interface PopuCommondDialogCallBack{
		void doWork();
		void doBack();
	}

	/**
	 * Lazily creates the one shared instance; synchronized so concurrent first calls still get the
	 * same object.
	 */
	public static  synchronized  PopuCommonDialogUtils getInstance(){
		if(popuCommonDialogUtils==null){
			popuCommonDialogUtils=new PopuCommonDialogUtils();
		}
		return  popuCommonDialogUtils;
	}

	/**
	 * 公用
	 * @param activity 上下文
	 * @param type 1：清除缓存
	 *             2: 退出登录
	 *             3：拨打电话
	 *             4：直播结束
	 *             5: 搜索历史
	 *             6：未绑定支付宝和微信账号
	 * @param callBack 回调
	 */
	public void  getCommonDialog(Context activity, int type, PopuCommondDialogCallBack callBack){
		// Fields must be set before the dialog is created, because the inner dialog reads type,
		// activity and callBack from here.
		this.type=type;
		this.activity=activity;
		this.callBack=callBack;
		dialog=new CustomCommonDialog(this.activity);
		// widthScale 0.7f sizes the dialog to 70% of the screen width.
		dialog.widthScale(0.7f);
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
	}
	/**
	 * Inner, non-static class, so it reads the enclosing instance's type, activity and callBack
	 * rather than holding copies.
	 */
	class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {

		TextView tv_Cancel,tv_Certain,tv_Title,tv_TiShi;

		public CustomCommonDialog(Context context) {
			super(context);
		}
		@Override
		public View onCreateView() {
			View inflate = View.inflate(mContext, R.layout.common_dialog, null);
			// White background with corners rounded by 5 dp converted to pixels.
			inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(
					Color.parseColor("#ffffff"), dp2px(5)));
			tv_Certain =  inflate.findViewById(R.id.tv_certain);
			tv_Title =  inflate.findViewById(R.id.tv_dialog_title);
			tv_Cancel =  inflate.findViewById(R.id.tv_cancel);
			// The hint has a view of its own under the title, hidden until a type shows it.
			tv_TiShi = inflate.findViewById(R.id.tv_dialog_tishi);

			// Types outside the branches below, including 0, keep the layout's default title and
			// button texts. Types 3, 8 to 13 and 20 reveal the hint view; type 8 also hides the
			// cancel button, leaving only the confirm button.
			if(type==1){
				tv_Title.setText("是否确定清除缓存？");

			}else if(type==2){
				tv_Title.setText("是否确定退出登录？");

			}else if(type==3){
				tv_Title.setText("是否要拨打电话？");
				tv_TiShi.setVisibility(View.VISIBLE);
				tv_TiShi.setText("");

			}else if(type==4){
				tv_Title.setText("确认本场直播结束吗？");
				tv_Certain.setTextColor(activity.getResources().getColor(R.color.color_666));
				tv_Certain.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Certain.setText("确定退出");
				tv_Cancel.setTextColor(activity.getResources().getColor(R.color.color_f5));


			}else if(type==5){
				tv_Title.setText("确定清空搜索历史?");

			}else if(type==6){
				tv_Title.setText("您还没有绑定支付宝和微信账号，是否去绑定");


			}else if(type==7){
				// Type 7 relabels both buttons, and setUiBeforShow swaps their handling for this
				// type to match.
				tv_Title.setText("是否确定要收工");
				tv_Certain.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Certain.setText("继续听单");
				tv_Cancel.setText("收工");
				tv_Cancel.setTextColor(activity.getResources().getColor(R.color.color_333));

			}else if(type==8){
				tv_Title.setText("温馨提示");
				tv_TiShi.setVisibility(View.VISIBLE);
				tv_TiShi.setText("您的账号已在其他设备登录？");
				tv_TiShi.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Cancel.setVisibility(View.GONE);

			}else if(type==9){
				tv_Title.setText("温馨提示");
				tv_TiShi.setVisibility(View.VISIBLE);
				tv_TiShi.setText("确定要举报该条动态吗？");
				tv_TiShi.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Certain.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Cancel.setTextColor(activity.getResources().getColor(R.color.color_333));
			}else if(type==10){
				tv_Title.setText("温馨提示");
				tv_TiShi.setVisibility(View.VISIBLE);
				tv_TiShi.setText("您的入驻申请已被拒绝，拒绝原因：");
				tv_TiShi.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Certain.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Cancel.setTextColor(activity.getResources().getColor(R.color.color_333));

			}else if(type==11){
				tv_Title.setText("温馨提示");
				tv_TiShi.setVisibility(View.VISIBLE);
				tv_TiShi.setText("您当前在老板队列中，确定要退出吗？");
				tv_TiShi.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Certain.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Cancel.setTextColor(activity.getResources().getColor(R.color.color_333));
			}else if(type==12){
				tv_Title.setText("温馨提示");
				tv_TiShi.setVisibility(View.VISIBLE);
				tv_TiShi.setText("您当前在座位上，确定要退出吗？");
				tv_TiShi.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Certain.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Cancel.setTextColor(activity.getResources().getColor(R.color.black));
			}else if(type==13){
				tv_Title.setText("温馨提示");
				tv_TiShi.setVisibility(View.VISIBLE);
				tv_TiShi.setText("您当前在队列中，确定要退出吗？");
				tv_TiShi.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Certain.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Cancel.setTextColor(activity.getResources().getColor(R.color.black));

			}else if(type==20){
				tv_Title.setText("温馨提示");
				tv_TiShi.setVisibility(View.VISIBLE);
				tv_TiShi.setText("是否查看小跟班说明？");
				tv_Certain.setText("查看说明");
				tv_Cancel.setText("直接申请");
				tv_TiShi.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Certain.setTextColor(activity.getResources().getColor(R.color.color_333));
				tv_Cancel.setTextColor(activity.getResources().getColor(R.color.black));

			}else if(type==21){
				tv_Title.setText("确认取消订单吗？");
			}else if(type==22){
				tv_Title.setText("确认删除订单吗？");
			}else if(type==23){
				tv_Title.setText("确认收货吗？");
			}else if(type==24){
				tv_Title.setText("请先绑定提现账号");
			}else if(type==25){
				tv_Title.setText("确认取消售后吗？");
			}else if(type==26){
				tv_Title.setText("确认要删除吗？");
			}


			return inflate;
		}

		@Override
		public void setUiBeforShow() {

			//确定
			tv_Certain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Type 7 confirm only closes the dialog without calling the callback.
					if(type==7){
						dismiss();
					}else{
						callBack.doWork();
						dismiss();
					}

				}
			});
			//取消
			tv_Cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// For type 7, cancel calls doWork and does not dismiss; every other type calls
					// doBack and then dismisses.
					if(type==7){
						callBack.doWork();
					}else{
						callBack.doBack();
						dismiss();
					}
				}
			});

		}
	}
}

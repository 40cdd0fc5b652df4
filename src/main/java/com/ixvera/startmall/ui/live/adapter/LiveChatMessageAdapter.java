/*
 * Turns socket messages from a live room into one chat line each, reading only the first entry of
 * each message's msg list. convert resets the line to empty white text, then picks text and colour
 * from that entry's _method_ together with its action, msgtype and heart fields; combinations not
 * matched leave the line empty. A second check afterwards gives room-entry notices a red
 * background and every other line a half-transparent one. The admin list passed to
 * setAdminManagerBeanList is what the two id lookup helpers search.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.ui.live.bean.AdminManagerBean;
import com.ixvera.startmall.ui.live.bean.socket.CTMessageBean;
import com.ixvera.startmall.ui.live.bean.socket.SocketResponseBodyBean;
import com.ixvera.startmall.ui.live.bean.socket.SocketResponseHeaderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LiveChatMessageAdapter extends BaseQuickAdapter<SocketResponseHeaderBean, BaseViewHolder> {

    /**
     * Admin entries searched by the id lookups; null until setAdminManagerBeanList is called, and
     * while null both lookups answer false.
     */
    private List<AdminManagerBean> mAdminManagerBeanList;

    private Context mContext;

    public LiveChatMessageAdapter(Context context) {
        super(R.layout.item_live_chat_message);
        this.mContext = context;
    }

    /**
     * Replacing the list triggers a full rebind of every visible row.
     */
    public void setAdminManagerBeanList(List<AdminManagerBean> adminManagerBeanList) {
        mAdminManagerBeanList = adminManagerBeanList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, SocketResponseHeaderBean item) {


        // Recycled holders are cleared first so unmatched messages do not show the previous text.
        TextView messageTv = holder.findView(R.id.tv_message_content);
        RelativeLayout layout = holder.findView(R.id.rlyt_message);
        messageTv.setText("");
        // The colour is reset as well, because most branches below switch it to #EC5413 and a
        // reused holder would keep that colour.
        messageTv.setTextColor(Color.parseColor("#ffffff"));


        // Every branch reads getMsg().get(0), so each message must carry at least one entry; an
        // empty list throws here.
        if ("SystemNot".equals(item.getMsg().get(0).get_method_())) {   //系统提示
            messageTv.setText("示例官方账号 " + item.getMsg().get(0).getCt());
            messageTv.setTextColor(Color.parseColor("#EC5413"));
        } else if ("SendGift".equals(item.getMsg().get(0).get_method_())) { //送礼
            // For gifts, ct holds JSON that is parsed into CTMessageBean only to read gift_name,
            // which is shown after the sender name.
            CTMessageBean ctBean = JSONUtils.jsonString2Bean(item.getMsg().get(0).getCt(), CTMessageBean.class);
            messageTv.setText(item.getMsg().get(0).getUname() + " 送了一个" + ctBean.getGift_name());
            messageTv.setTextColor(Color.parseColor("#EC5413"));
        } else if ("SendRedEnvelopes".equals(item.getMsg().get(0).get_method_())) { // 红包
            // Red-envelope messages render only for action 81 with msgtype 2, or action 80 with
            // msgtype 1; other pairs leave the line empty.
            if ("81".equals(item.getMsg().get(0).getAction()) && "2".equals(item.getMsg().get(0).getMsgtype())) {
                messageTv.setText(item.getMsg().get(0).getUname() + "：" + item.getMsg().get(0).getCt());
                messageTv.setTextColor(Color.parseColor("#EC5413"));
            } else if ("80".equals(item.getMsg().get(0).getAction()) && "1".equals(item.getMsg().get(0).getMsgtype())) {
                messageTv.setText("主播发送了一个红包");
                messageTv.setTextColor(Color.parseColor("#EC5413"));
            }
        } else if ("ShutUpUser".equals(item.getMsg().get(0).get_method_())) { // 禁言
            // A mute notice is shown only for action 1 with msgtype 4; toname is used when
            // present, otherwise uname.
            if ("1".equals(item.getMsg().get(0).getAction()) && "4".equals(item.getMsg().get(0).getMsgtype())) {
                if (item.getMsg().get(0).getToname() != null) {
                    messageTv.setText("示例官方账号 " + item.getMsg().get(0).getToname() + "被禁言5分钟");
                } else {
                    messageTv.setText("示例官方账号 " + item.getMsg().get(0).getUname() + "被禁言5分钟");
                }
                messageTv.setTextColor(Color.parseColor("#EC5413"));
            }
        } else if ("LiveBanWatch".equals(item.getMsg().get(0).get_method_())) { // 禁播
            // A ban notice needs action 2 with msgtype 4 and shows ct as received.
            if ("2".equals(item.getMsg().get(0).getAction()) && "4".equals(item.getMsg().get(0).getMsgtype())) {
                messageTv.setText(item.getMsg().get(0).getCt() + "");
                messageTv.setTextColor(Color.parseColor("#EC5413"));
            }
        } else if ("SendMsg".equals(item.getMsg().get(0).get_method_()) && "2".equals(item.getMsg().get(0).getMsgtype())) { // 发送消息
            // heart "1" shows name and text run together in #EC5413; any other value shows them in
            // two separate colours.
            if ("1".equals(item.getMsg().get(0).getHeart())) {
                messageTv.setText(item.getMsg().get(0).getUname() + item.getMsg().get(0).getCt());
                messageTv.setTextColor(Color.parseColor("#EC5413"));
            } else {
                // Name and text are HTML-escaped before being wrapped in font tags, so characters
                // such as < or & in user text show literally instead of being read as markup;
                // String.valueOf turns a null into "null".
                messageTv.setText(Html.fromHtml("<font color='#D4EEBB'>" + TextUtils.htmlEncode(String.valueOf(item.getMsg().get(0).getUname())) + "</font> <font color='#ffffff'>"
                        + TextUtils.htmlEncode(String.valueOf(item.getMsg().get(0).getCt())) + "</font>"));
            }
        }


        // Runs after the branches above and overrides their text: for SendMsg with msgtype 0 and
        // retcode 000002, ct is parsed as CTMessageBean and its nickname shown on a red
        // background. The background is set in both branches so a recycled row loses the red
        // shape.
        if ("SendMsg".equals(item.getMsg().get(0).get_method_()) && "0".equals(item.getMsg().get(0).getMsgtype()) && "000002".equals(item.getRetcode())) { // 进入房间
            CTMessageBean ctBean = JSONUtils.jsonString2Bean(item.getMsg().get(0).getCt(), CTMessageBean.class);
            messageTv.setText(ctBean.getNickname() + "进入了房间");
            layout.setBackgroundResource(R.drawable.shape_4radis_red);
            messageTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            layout.setBackgroundResource(R.drawable.shape_half_transparent_3radius_4c000000);
        }


    }

    /**
     * Compares each admin's id, converted with String.valueOf, to the given string; for example,
     * an id of 15 matches "15" but not " 15".
     */
    private boolean isContainsManagerList(String id) {
        if (mAdminManagerBeanList == null) {
            return false;
        }
        for (int i = 0; i < mAdminManagerBeanList.size(); i++) {
            if (String.valueOf(mAdminManagerBeanList.get(i).getId()).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as above, but an entry counts only when its anchor_id is 0, so an admin with id
     * 15 and anchor_id 3 does not match "15".
     */
    private boolean isContainsSuperManagerList(String id) {
        if (mAdminManagerBeanList == null) {
            return false;
        }
        for (int i = 0; i < mAdminManagerBeanList.size(); i++) {
            if (mAdminManagerBeanList.get(i).getAnchor_id() == 0 && String.valueOf(mAdminManagerBeanList.get(i).getId()).equals(id)) {
                return true;
            }
        }
        return false;
    }
}

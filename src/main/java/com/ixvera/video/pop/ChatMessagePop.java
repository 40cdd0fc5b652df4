/*
 * Builds and shows a context menu of copy, forward, translate, delete and recall actions for one
 * chat message. It picks a layout by message type and side and passes the chosen message to
 * OnMenuPopClickListener. initMenuPop inflates the layout, wires whichever action views that
 * layout contains and records type and isGoodsType. showMenuPop then reads these to place the
 * popup, so init must run before each show. While the menu is shown, the Activity window alpha is
 * 0.6, and the dismiss listener resets it to 1.
 */
package com.ixvera.video.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.video.R;
import com.hyphenate.chat.EMMessage;

public class ChatMessagePop {

    private Activity mContext;
    /**
     * Side of the message passed to initMenuPop: 1 selects the left-hand layouts, and any other
     * value selects the right-hand ones.
     */
    private int viewType = 0;
    /**
     * Ordinal of the message's EMMessage.Type from the last initMenuPop call; showMenuPop branches
     * on it to place the menu.
     */
    private int type = 0;
    /**
     * Set to true only for goods messages on the right side. showMenuPop then raises such text
     * menus by half the anchor height instead of the full height.
     */
    private boolean isGoodsType = false; // type = EMMessage.Type.TXT.ordinal() 时使用

    public void setOnMenuPopClickListener(OnMenuPopClickListener onMenuPopClickListener) {
        this.mOnMenuPopClickListener = onMenuPopClickListener;
    }

    private OnMenuPopClickListener mOnMenuPopClickListener;

    public interface OnMenuPopClickListener {
        /**
         * 删除
         */
        void onDeleteClick(EMMessage message);

        /**
         * 撤回
         */
        void onRecallClick(EMMessage message);

        /**
         * 复制
         */
        void onCopyClick(EMMessage message);

        /**
         * 转发
         */
        void onForwardClcik(EMMessage message);

        /**
         * 翻译
         */
        void onTranslateClick(EMMessage message);
    }

    public ChatMessagePop(Activity activity) {
        this.mContext = activity;
    }

    private PopupWindow menuPop;

    /**
     * Returns the shared menu, replacing it when called with a different Activity, so inflation
     * and window dimming act on the Activity last passed.
     */
    public static synchronized ChatMessagePop getInstance(Activity activity) {
        if (mInstance == null || mInstance.mContext != activity) {
            mInstance = new ChatMessagePop(activity);
        }
        return mInstance;
    }

    private static ChatMessagePop mInstance;

    public void initMenuPop(EMMessage message, int viewType) {
        this.viewType = viewType;
        this.type = message.getType().ordinal();

        int layout = 0;
        if (type == EMMessage.Type.TXT.ordinal()) {
            // Messages flagged as video or voice call records get the location layouts, which, as
            // the voice case below notes, carry no copy option.
            boolean callType = message.getBooleanAttribute("is_video_call", false)
                    || message.getBooleanAttribute("is_voice_call", false);

            // 通话记录
            if (callType) {
                isGoodsType = false;
                layout = (viewType == 1) ? R.layout.pop_chat_message_left_for_location : R.layout.pop_chat_message_right_for_location;

            } else {

                // Big expression messages are text-typed but use the image layouts.
                boolean isBigExpression = message.getBooleanAttribute("em_is_big_expression", false);
                if (isBigExpression) {
                    layout = (viewType == 1) ? R.layout.pop_chat_message_left_for_image : R.layout.pop_chat_message_right_for_image;
                } else {
                    // Goods messages on the left reuse the location layout and leave isGoodsType
                    // unchanged. On the right they also set the flag that changes placement in
                    // showMenuPop.
                    if (message.getBooleanAttribute("em_goods_type", false)) { // 如果为商品消息类型
                        if (viewType == 1) {
                            layout = R.layout.pop_chat_message_left_for_location; // 左边布局仍为无 复制选项布局
                        } else {
                            isGoodsType = true;
                            layout = R.layout.pop_chat_message_right_for_location;
                        }
                    } else {
                        isGoodsType = false;
                        layout = (viewType == 1) ? R.layout.pop_chat_message_left_for_text : R.layout.pop_chat_message_right_for_text;
                    }
                }


            }

        } else if (type == EMMessage.Type.LOCATION.ordinal()) {
            layout = (viewType == 1) ? R.layout.pop_chat_message_left_for_location : R.layout.pop_chat_message_right_for_location;

        } else if (type == EMMessage.Type.IMAGE.ordinal()) {
            layout = (viewType == 1) ? R.layout.pop_chat_message_left_for_image : R.layout.pop_chat_message_right_for_image;

        } else if (type == EMMessage.Type.VOICE.ordinal()) {
            layout = (viewType == 1) ? R.layout.pop_chat_message_left_for_location : R.layout.pop_chat_message_right_for_location;  // 无复制功能

        } else if (type == EMMessage.Type.VIDEO.ordinal()) {
            layout = (viewType == 1) ? R.layout.pop_chat_message_left_for_location : R.layout.pop_chat_message_right_for_location;

        } else if (type == EMMessage.Type.FILE.ordinal()) {
            layout = (viewType == 1) ? R.layout.pop_chat_message_left_for_location : R.layout.pop_chat_message_right_for_location;

        }

        // Each layout holds only some of the action views. findViewById returns null for an absent
        // id, so the checks below wire only the actions that this layout offers.
        View popupView = mContext.getLayoutInflater().inflate(layout,
                null);
        TextView tvCopy = (TextView) popupView.findViewById(R.id.tv_copy);
        TextView tvForward = (TextView) popupView.findViewById(R.id.tv_forward);
        TextView tvTranslate = (TextView) popupView.findViewById(R.id.tv_translate);
        TextView tvDelete = (TextView) popupView.findViewById(R.id.tv_delete);
        TextView tvRecall = (TextView) popupView.findViewById(R.id.tv_recall);
        if (null != tvCopy) {
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler closes the menu first, which runs the alpha reset. It then
                    // passes the message captured by this initMenuPop call to the listener, if one
                    // is set.
                    menuPop.dismiss();
                    if (mOnMenuPopClickListener != null) {
                        mOnMenuPopClickListener.onCopyClick(message);
                    }
                }
            });
        }
        if (null != tvForward) {
            tvForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuPop.dismiss();
                    if (mOnMenuPopClickListener != null) {
                        mOnMenuPopClickListener.onForwardClcik(message);
                    }
                }
            });
        }
        if (null != tvTranslate) {
            tvTranslate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuPop.dismiss();
                    if (mOnMenuPopClickListener != null) {
                        mOnMenuPopClickListener.onTranslateClick(message);
                    }
                }
            });
        }
        if (null != tvDelete) {
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuPop.dismiss();
                    if (mOnMenuPopClickListener != null) {
                        mOnMenuPopClickListener.onDeleteClick(message);
                    }
                }
            });
        }
        if (null != tvRecall) {
            tvRecall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuPop.dismiss();
                    if (mOnMenuPopClickListener != null) {
                        mOnMenuPopClickListener.onRecallClick(message);
                    }
                }
            });
        }
        // Both dimensions wrap the content, so the menu is only as large as its actions. Focusable
        // plus outside-touchable lets a tap elsewhere dismiss it.
        menuPop = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        menuPop.setFocusable(true);
        menuPop.setOutsideTouchable(true);
        menuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = mContext.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
    }

    public void showMenuPop(View view) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.6f;

        window.setAttributes(lp);

        view.getMeasuredWidth();
        // Despite its name, popHeight is the anchor view's measured height. The y offsets below
        // subtract it, or half of it, from the anchor's top to lift the menu above the message.
        int popHeight = view.getMeasuredHeight();
        int[] pos = new int[2];
        // pos receives the anchor's x and y on screen. With NO_GRAVITY, showAtLocation uses the
        // offsets as a position from the top-left.
        view.getLocationOnScreen(pos);

        // The literal 1 is compared with the stored ordinal and, per its comment, stands for
        // images; this menu starts at the anchor's horizontal centre. For example, pos (100, 800)
        // with width 300 and height 200 gives x 250 and y 600.
        if (type == 1) { // 图片类型
            menuPop.showAtLocation(view, Gravity.NO_GRAVITY, pos[0] + view.getWidth() / 2, pos[1] - popHeight);
        } else if (type == EMMessage.Type.TXT.ordinal()) {
            if (isGoodsType) {
                // Goods messages rise only half the anchor height: with pos[1] 800 and height 200,
                // y is 700 instead of 600.
                menuPop.showAtLocation(view, Gravity.NO_GRAVITY, 0, pos[1] - popHeight / 2);
            } else {
                menuPop.showAtLocation(view, Gravity.NO_GRAVITY, 0, pos[1] - popHeight);
            }
        } else if (type == EMMessage.Type.LOCATION.ordinal()) {
            // Location menus sit 30 pixels below the half-height point: pos[1] 800 and height 200
            // give y 730.
            menuPop.showAtLocation(view, Gravity.NO_GRAVITY, 0, pos[1] - popHeight / 2 + 30);
        } else {
            // Every other type uses the same full-height rule as plain text, with x at 0.
            menuPop.showAtLocation(view, Gravity.NO_GRAVITY, 0, pos[1] - popHeight);
        }


    }
}

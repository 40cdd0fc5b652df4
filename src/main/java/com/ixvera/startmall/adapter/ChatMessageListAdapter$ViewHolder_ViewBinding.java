/*
 * Binds the nine views of a chat list row to the matching fields of a
 * ChatMessageListAdapter.ViewHolder, and later releases them. The constructor must run on the
 * inflated row before the holder reads any of those fields. unbind then nulls them, and each
 * binding object allows only one unbind.
 */
package com.ixvera.startmall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;

public class ChatMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is set to null on unbind, which marks this binding
   * as spent.
   */
  private ChatMessageListAdapter.ViewHolder target;

  public ChatMessageListAdapter$ViewHolder_ViewBinding(ChatMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row by id and casts the result. ButterKnife's required lookup
    // throws when the id is absent or the view has another type, and the quoted field name goes
    // into that error message.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvChatMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_chat_message_num, "field 'tvChatMessageNum'", TextView.class);
    target.tvMessageName = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tvMessageName'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.rlltMain = Utils.findRequiredViewAsType(source, R.id.rllt_main, "field 'rlltMain'", RelativeLayout.class);
    target.iv_message_disturbing = Utils.findRequiredViewAsType(source, R.id.iv_message_disturbing, "field 'iv_message_disturbing'", ImageView.class);
    target.tvChatDisturb = Utils.findRequiredViewAsType(source, R.id.tv_chat_disturb, "field 'tvChatDisturb'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    ChatMessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before touching the fields makes any later unbind call fail at the
    // null check above instead of running twice.
    this.target = null;

    // Nulling every field means the holder no longer keeps these views reachable once it outlives
    // them.
    target.civAvatar = null;
    target.tvChatMessageNum = null;
    target.tvMessageName = null;
    target.tvMessageContent = null;
    target.tvMessageTime = null;
    target.rlltMain = null;
    target.iv_message_disturbing = null;
    target.tvChatDisturb = null;
    target.btnDelete = null;
  }
}

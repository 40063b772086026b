/*
 * Fills the view fields of a MessageListAdapter row holder from its layout and empties them on
 * unbind. It must be built on the UI thread, and source must contain all six ids or the
 * constructor throws.
 */
package com.dorlaria.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given class, using the quoted name
    // only in the error message.
    target.itemMesImg = Utils.findRequiredViewAsType(source, R.id.item_mes_img, "field 'itemMesImg'", ImageView.class);
    target.tvMsgState = Utils.findRequiredViewAsType(source, R.id.tv_msg_state, "field 'tvMsgState'", TextView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessageContext = Utils.findRequiredViewAsType(source, R.id.tv_message_context, "field 'tvMessageContext'", TextView.class);
    target.itemLlMessage = Utils.findRequiredViewAsType(source, R.id.item_ll_message, "field 'itemLlMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMesImg = null;
    target.tvMsgState = null;
    target.tvMessageType = null;
    target.tvMessageTime = null;
    target.tvMessageContext = null;
    target.itemLlMessage = null;
  }
}

/*
 * Holds the views of one chat-list row and fills them from a Nearlist record. The constructor
 * binds the row's child views into the fields below, then keeps the row view and a Context for
 * later lookups. bindData is then called for each record shown in the row. It sets the time, the
 * name, the message text with smiley codes turned into images, a background colour from the pinned
 * flag, the avatar, and the unread badge.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter.ViewHOlder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myutils.DateUtils;

import java.util.Date;

import mysql.com.Nearlist;

public class ChatFragmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_chat_listview_item_head)
    ImageView Head;
    @BindView(R.id.tv_chat_listview_item_name)
    TextView Name;
    @BindView(R.id.tv_chat_listview_item_context)
    TextView tv_context;
    @BindView(R.id.tv_chat_listview_item_time)
    TextView Time;
    @BindView(R.id.img_chat_listview_item_tishi)
    ImageView Tishi;
    @BindView(R.id.msgView)
    MsgView  weidu;

    View itemView;
    Context context;

    public ChatFragmentViewHolder(Context context, View itemView) {
        super(itemView);
        // ButterKnife fills the @BindView fields through the generated
        // ChatFragmentViewHolder_ViewBinding class, so these fields must stay non-private.
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.context = context;
    }

    public void bindData(Nearlist nearlist) {
        Date time = nearlist.getTime();
        // The Date is turned into its millisecond value as a string, because that is the form
        // formatTimeOfDay takes.
        String s_time = DateUtils.getInstance().formatTimeOfDay(time.getTime() + "");
        Time.setText(s_time);
        if ("2".equals(nearlist.getType())) {
            Name.setText(nearlist.getRemark() + "");
        } else {
            Name.setText(nearlist.getRemark());
        }

        // getSmiledText replaces emoji codes in the message with image spans. BufferType.SPANNABLE
        // makes the TextView keep those spans.
        Spannable span = EaseSmileUtils.getSmiledText(context, nearlist.getContext());
        tv_context.setText(span, TextView.BufferType.SPANNABLE);
        Log.i("EMAREncryptUtils",  "onBind: "  + nearlist.getHead_img());
        if(nearlist == null){
            return;
        }
        // Only an is_top value of exactly "1" gives the zhuse colour. Both branches set a colour,
        // because a recycled row would otherwise keep the colour of the record it showed before.
        if (nearlist.getIs_top() != null && nearlist.getIs_top().equals("1")) {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.zhuse));
        } else {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));

        }

       ImageHelper.loadImage(context, Head, nearlist.getHead_img());
        // A non-zero unread count shows the MsgView badge with that number. A zero count hides it
        // with INVISIBLE, so the row layout keeps the badge's space.
        if (nearlist.getWeidu() != 0) {
            weidu.setVisibility(View.VISIBLE);
            UnreadMsgUtils.show(weidu, nearlist.getWeidu());
        } else {
            weidu.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Shows incoming friend requests, one row per NewFriendBeen, and reports taps on a row's agree
 * button to a listener set by the caller. getItemView reuses rows through a ViewHolder kept in the
 * view tag and passes each non-null item to ViewHolder.bind. bind chooses between the agree button
 * and the already-friend label, fills in the avatar, nickname and message, and sets up the button.
 * setOnActionListener must be called before any agree button is tapped, because the click handler
 * calls the listener directly.
 */
package com.nordelio.zhentian.activity.maillist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdelio.commlibrary.helper.ImageHelper;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.maillist.been.NewFriendBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 新的好友请求列表adapter
 */

public class NewFriendAdapter extends MyBaseAdapter<NewFriendBeen> {
    Context context;
    public interface OnActionListener{
        void onAction(NewFriendBeen been,int position);
    }

    public NewFriendAdapter(Context context, List<NewFriendBeen> datasource) {
        super(context, datasource);
        this.context=context;
    }
    /**
     * The listener is read when a click happens, not when the row is bound, so replacing it also
     * affects rows already on screen.
     */
    OnActionListener listener;

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            convertView =inflater.inflate(R.layout.new_friend_item,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        NewFriendBeen been=datasource.get(position);
        // A null item skips bind, so a reused row keeps showing the previous item's content.
        if (been!=null){
            holder.bind(been,position);
        }
        return convertView;

    }


    public class ViewHolder {
        @BindView(R.id.img_headimg_newf)
        ImageView imgHeadimgNewf;
        @BindView(R.id.tv_nicheng_newf_item)
        TextView tvNichengNewfItem;
        @BindView(R.id.tv_beizhu_newf_item)
        TextView tvBeizhuNewfItem;
        @BindView(R.id.bt_agree_newf)
        Button btAgreeNewf;
        @BindView(R.id.tv_isfriend_newf)
        TextView tvIsfriendNewf;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(final NewFriendBeen been, final int position){
            // Status "1" shows the label and hides the button; any other value does the reverse.
            // The status must not be null, because equals is called on it.
            if (been.getStatus().equals("1")){
                btAgreeNewf.setVisibility(View.GONE);
                tvIsfriendNewf.setVisibility(View.VISIBLE);
            }else {
                btAgreeNewf.setVisibility(View.VISIBLE);
                tvIsfriendNewf.setVisibility(View.GONE);
            }

            String name=been.getNick_name();
            String msg=been.getMsg();
            String headimg= been.getHead_img();

            ImageHelper.loadImage(getContext(),imgHeadimgNewf,headimg);


            // A null value skips setText, so a recycled row keeps the previous item's text in that
            // view.
            if (msg!=null) tvBeizhuNewfItem.setText(msg);
            if (name!=null) tvNichengNewfItem.setText(name);
            //按钮点击
            btAgreeNewf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored position is the one from bind time, and it is passed together
                    // with the bean to the listener.
                    listener.onAction(been,position);
                }
            });
        }
    }
}

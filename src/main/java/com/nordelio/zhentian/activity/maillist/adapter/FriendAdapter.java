/*
 * Shows a list of friends. Each row has a letter header, a remark name and an avatar, and the
 * header shows only on the first row of each letter. Rows are inflated once and then reused
 * through a ViewHolder stored as the row view's tag. The SectionIndexer methods map a row to the
 * character code of the first character of its letter, and map a code back to the first row that
 * has it. getItemView uses that round trip to decide whether the header is visible.
 */
package com.nordelio.zhentian.activity.maillist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdelio.commlibrary.helper.ImageHelper;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.imgutils.ImageOptions;

import java.util.List;

import mysql.com.UserFriendBeen;

public class FriendAdapter extends MyBaseAdapter<UserFriendBeen> implements SectionIndexer {

    ImageOptions imageOptions= new ImageOptions.Builder()
            .errorImage(R.mipmap.loadfail)
            .scale(0.1f)
            .build();
    public FriendAdapter(Context context, List<UserFriendBeen> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            convertView =inflater.inflate(R.layout.friend_listview_item,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        UserFriendBeen been=getItem(position);
        //设置显示的目录头字母
        holder.tvItemFriendLetter.setText(been.getLetter()+"");
        //设置备注名
        holder.tvFriendListName.setText(been.getRemark());
        //设置头像
        ImageHelper.loadImage(getContext(),holder.imgFriendListIcon, been.getHead_img());
        //设置是否显示字母条
        int section = getSectionForPosition(position);

        // Example: letters A, A, B give sections 65, 65 and 66. For position 1, section 65 maps
        // back to position 0, so its header is hidden, while positions 0 and 2 show theirs. Rows
        // with the same letter must sit next to each other, or any later run of that letter shows
        // no header.
        if (getPositionForSection(section) == position) {
            holder.tvItemFriendLetter.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemFriendLetter.setVisibility(View.GONE);
        }
        return convertView;
    }



    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans rows from the top and returns the first whose letter starts with the given
        // character code, or -1 when none matches. This runs once for every row that is drawn.
        for(int i=0;i<getCount();i++){
            if (getItem(i).getLetter().charAt(0) == sectionIndex)
                return i;
        }
        return -1;

    }

    @Override
    public int getSectionForPosition(int position) {
         // The first character, widened to its int code, is the section index. An empty letter
         // string throws here.
         return Character.valueOf( getItem(position).getLetter().charAt(0));
    }

    public class ViewHolder {
        @BindView(R.id.tv_item_friend_letter)
        TextView tvItemFriendLetter;
        @BindView(R.id.img_friend_list_icon)
        ImageView imgFriendListIcon;
        @BindView(R.id.tv_friend_list_name)
        TextView tvFriendListName;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

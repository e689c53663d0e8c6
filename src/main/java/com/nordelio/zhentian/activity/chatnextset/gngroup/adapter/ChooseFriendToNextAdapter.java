/*
 * The pick is held twice: as each item's chosse flag for drawing and as selectedUserId for the
 * screen. toggle keeps the two in step by clearing every flag before setting one. A section is the
 * first character code of an item's letter. getSectionForPosition maps a row to that code,
 * getPositionForSection scans for the code's first row, and bindData uses the pair to show the
 * letter header once per group.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valdelio.commlibrary.helper.ImageHelper;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.gngroup.been.FriendChooseToNext;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.List;

/**
 * Friend rows with a letter index for picking ONE friend. The picked friend's id is kept in
 * selectedUserId ("" while nothing is picked); ticking another friend replaces it. Friends marked
 * isgroupf (already in the group or org) and the signed-in user get no checkbox.
 */
public class ChooseFriendToNextAdapter extends MyBaseAdapter<FriendChooseToNext> implements SectionIndexer {

    /**
     * Read by the screen after picking. toggle is the only code here that changes it.
     */
    public String selectedUserId = "";

    public ChooseFriendToNextAdapter(Context context, List<FriendChooseToNext> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.friend_listview_choosee_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(getItem(position), position);
        return convertView;
    }

    /**
     * Ticks item alone (or unticks it when it was the picked one) and redraws the rows.
     */
    void toggle(FriendChooseToNext item) {
        // Tapping the picked friend again unpicks it: with "a" picked, tapping a sets choose to
        // false, every flag clears and the id becomes "". Tapping b instead ticks b alone and
        // stores its id.
        boolean choose = !item.getId().equals(selectedUserId);
        for (FriendChooseToNext f : datasource) {
            f.setChosse(false);
        }
        item.setChosse(choose);
        selectedUserId = choose ? item.getId() : "";
        // Redraws every row so the next bind unchecks the box that was ticked before.
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * First position whose index letter is section, or -1.
     */
    @Override
    public int getPositionForSection(int section) {
        // Scans linearly from the top, so each call costs up to getCount() steps, and bindData
        // makes one call per row it binds.
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getLetter();
            // The char is compared as its code, so section 65 matches a letter starting with 'A'.
            if (letter != null && letter.length() > 0 && letter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letter = getItem(position).getLetter();
        // A null or empty letter gives -1, which no character code equals, so that row never
        // counts as first and its header stays hidden.
        return letter == null || letter.length() == 0 ? -1 : letter.charAt(0);
    }

    class ViewHolder {
        TextView tvItemFriendLetter;
        ImageView imgFriendListIcon;
        TextView tvFriendListName;
        CheckBox cheAddchooseFriend;

        ViewHolder(View view) {
            tvItemFriendLetter = (TextView) view.findViewById(R.id.tv_item_friend_letter);
            imgFriendListIcon = (ImageView) view.findViewById(R.id.img_friend_list_icon);
            tvFriendListName = (TextView) view.findViewById(R.id.tv_friend_list_name);
            cheAddchooseFriend = (CheckBox) view.findViewById(R.id.che_addchoose_friend);
        }

        void bindData(final FriendChooseToNext item, int position) {
            tvItemFriendLetter.setText(item.getLetter());
            // The letter header shows only on the first row of its section.
            boolean first = getPositionForSection(getSectionForPosition(position)) == position;
            tvItemFriendLetter.setVisibility(first ? View.VISIBLE : View.GONE);
            tvFriendListName.setText(item.getNicheng());
            ImageHelper.loadImage(getContext(), imgFriendListIcon, item.getImg());

            boolean fixed = item.isgroupf() || item.getId().equals(UserSession.getInstance().getUserId());
            cheAddchooseFriend.setVisibility(fixed ? View.INVISIBLE : View.VISIBLE);
            cheAddchooseFriend.setChecked(item.isChosse());
            // Set anew on each bind so a recycled row toggles the item it now shows.
            cheAddchooseFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(item);
                }
            });
        }
    }
}

/*
 * Fills each row of a friend-picking list from a FriendChooseGroud item and records which ones the
 * user ticks. getItemView reuses or inflates the row, then ViewHolder.bindData sets the letter,
 * name, avatar and checkbox. bindData asks the adapter's own section methods whether this row
 * starts a new letter group. Ticks toggle the item's chosen flag and keep checkedIds in step, and
 * callers read checkedIds afterwards.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdelio.commlibrary.helper.ImageHelper;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.been.FriendChooseGroud;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.HashMap;
import java.util.List;

public class ChooseFriendGroudAdapter extends MyBaseAdapter<FriendChooseGroud> implements SectionIndexer {
    /**
     * Maps list position to the ticked item's id; positions rather than ids are the keys, so
     * removing an entry needs the same position it was stored under.
     */
    public HashMap<Integer,String> checkedIds=new HashMap<>();

    public ChooseFriendGroudAdapter(Context mcontext, List<FriendChooseGroud> datasource) {
        super(mcontext, datasource);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.friend_listview_choosee_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FriendChooseGroud item = getItem(position);
        holder.bindData(item, position);
        // Runs after bindData, so this check decides the final visibility; unlike bindData's
        // check, it also hides the box on the signed-in user's own row.
        if (item.isgroupf()||item.getId().equals(UserSession.getInstance().getUserId())) {
            holder.cheAddchooseFriend.setVisibility(View.INVISIBLE);
        }else{
            holder.cheAddchooseFriend.setVisibility(View.VISIBLE);

        }
        // This listener replaces the one bindData just set; both toggle the same way.
        holder.cheAddchooseFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's flag, not the box's checked state, decides the direction, so the item
                // and checkedIds stay paired.
                if (!item.isChosse()){
                    item.setChosse(true);
                    checkedIds.put(position,item.getId());
                }else{
                    item.setChosse(false);
                    checkedIds.remove(position);

                }
            }
        });
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Scans from the top and returns the first position whose letter starts with the section's
     * character code, or -1 if none does, so each call costs time in proportion to the list size.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            FriendChooseGroud sortStr = getItem(i);
            // Every item's letter must be non-empty, or charAt(0) throws.
            char firstChar = sortStr.getLetter().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        FriendChooseGroud item = getItem(position);
        // The section is the first letter's char code; for example 'B' gives 66.
        return Character.valueOf(item.getLetter().charAt(0));
    }


    public class ViewHolder {
        @BindView(R.id.tv_item_friend_letter)
        TextView tvItemFriendLetter;
        @BindView(R.id.img_friend_list_icon)
        ImageView imgFriendListIcon;
        @BindView(R.id.tv_friend_list_name)
        TextView tvFriendListName;
        @BindView(R.id.che_addchoose_friend)
        CheckBox cheAddchooseFriend;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        public void bindData(final FriendChooseGroud item, final int position) {
            cheAddchooseFriend.setChecked(item.isChosse());
            tvItemFriendLetter.setText(item.getLetter() + "");

            tvFriendListName.setText(item.getNicheng());

            // With letters A, A, B, position 1 gets section 65, whose first position is 0, so its
            // header is hidden while positions 0 and 2 show theirs.
            int section = getSectionForPosition(position);

            // Show the letter header only on the first item of its section
            if (getPositionForSection(section) == (position)) {
                tvItemFriendLetter.setVisibility(View.VISIBLE);
            } else {
                tvItemFriendLetter.setVisibility(View.GONE);
            }
            if (item.isgroupf()) {
                cheAddchooseFriend.setVisibility(View.INVISIBLE);
            }else{
                cheAddchooseFriend.setVisibility(View.VISIBLE);

            }
            cheAddchooseFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!item.isChosse()){
                        item.setChosse(true);
                        checkedIds.put(position,item.getId());
                    }else{
                        item.setChosse(false);
                        checkedIds.remove(position);

                    }
                }
            });

            // The avatar is reloaded for this item on every bind, so a reused row does not keep
            // the previous item's picture.
            ImageHelper.loadImage(getContext(),imgFriendListIcon,item.getImg());
        }

    }
}

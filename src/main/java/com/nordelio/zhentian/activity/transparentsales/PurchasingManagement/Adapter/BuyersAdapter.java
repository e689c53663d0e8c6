/*
 * Fills the rows of an alphabetical buyer list from OrgCustomerBeen items, showing each buyer's
 * letter, name, mobile number and head image. getSectionForPosition maps a row to the character
 * code of its letter's first char. getPositionForSection maps that code back to the first row
 * carrying it. getItemView uses both methods to show the letter header only on the first row of
 * each group, so rows must be sorted by letter for each group to get exactly one header.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter;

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

import java.util.List;

import mysql.com.OrgCustomerBeen;

public class BuyersAdapter extends MyBaseAdapter<OrgCustomerBeen> implements SectionIndexer {

    public BuyersAdapter(Context context, List<OrgCustomerBeen> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A row is inflated, and its holder stored as the tag, only when convertView is null; a
        // recycled row reuses the holder it already carries.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.buyer_listview_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        OrgCustomerBeen orgCustomerBeen = getItem(position);
        vh.tvItemBuyerLetter.setText("" + orgCustomerBeen.getLetter());
        vh.tvBuyerListName.setText(orgCustomerBeen.getCustomer_name());
        vh.tvBuyerPhonenumberListName.setText(orgCustomerBeen.getMobile_phone());

        // Only the first item of each letter group shows the letter header
        int section = getSectionForPosition(position);
        // Example: letters A, A, B give sections 65, 65, 66, and the first rows for those sections
        // are 0 and 2, so row 1 hides its header. Both branches set visibility because a recycled
        // row keeps its previous state.
        if (getPositionForSection(section) == position) {
            vh.tvItemBuyerLetter.setVisibility(View.VISIBLE);
        } else {
            vh.tvItemBuyerLetter.setVisibility(View.GONE);
        }


        ImageHelper.loadImage(getContext(), vh.imgBuyerListIcon, orgCustomerBeen.getHead_img());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }


    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, repeated for every rendered row; returns -1 when no row's
        // letter starts with the given code.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = getItem(i).getLetter().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        char firstChar = getItem(position).getLetter().charAt(0);
        // Returns the char's numeric code, e.g. 'A' gives 65; an empty letter makes charAt(0)
        // throw.
        return Character.valueOf(firstChar);
    }

    public class ViewHolder {
        @BindView(R.id.tv_item_buyer_letter)
        TextView tvItemBuyerLetter;
        @BindView(R.id.img_buyer_list_icon)
        ImageView imgBuyerListIcon;
        @BindView(R.id.tv_buyer_list_name)
        TextView tvBuyerListName;
        @BindView(R.id.tv_buyer_phonenumber_list_name)
        TextView tvBuyerPhonenumberListName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}

/*
 * Adapter that lists an organisation's systems in a ListView, one row per TradeManageMyOrgBeen,
 * showing the system name and its begin and end times. Rows use the view-holder pattern: the first
 * time a row view is inflated, a ViewHolder binds its TextViews through Butter Knife and is stored
 * as the view's tag. When that view is recycled, the holder comes back from the tag. The data
 * list, the inflater and the item lookup come from MyBaseAdapter; this class only builds and fills
 * row views.
 */
package com.nordelio.zhentian.activity.transparentsales.MoreSystem.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.MoreSystem.Been.TradeManageMyOrgBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.DateUtils;

import java.util.List;

public class SystemChoiceAdapter extends MyBaseAdapter<TradeManageMyOrgBeen> {


    Context context;

    public SystemChoiceAdapter(Context context, List<TradeManageMyOrgBeen> datasource) {
        super(context, datasource);
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a row is inflated with parent
        // given for layout params but not attached, because the ListView attaches it itself.
        if(convertView==null){
            convertView  = inflater.inflate(R.layout.item_system_choice_list,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }  else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on both the fresh and the recycled path, so a reused row always has the text of the
        // item now at this position.
        holder.bindItem(datasource.get(position));

        return convertView;
    }

    public class ViewHolder{
        @BindView(R.id.tv_systemname_systemlist_choice)
        TextView tvSystemnameSystemlistChoice;
        @BindView(R.id.tv_creationtime_systemlist_choice)
        TextView tvCreationtimeSystemlistChoice;
        @BindView(R.id.tv_endtime_systemlist_choice)
        TextView tvEndtimeSystemlistChoice;
        public  ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
        /**
         * Both times come from the bean as seconds and are turned into date text by DateUtils
         * before being prefixed with their Chinese labels.
         */
        public void bindItem(TradeManageMyOrgBeen tradeManageMyOrgBeen){
            tvSystemnameSystemlistChoice.setText(tradeManageMyOrgBeen.getOrg_name());
            String endTime = DateUtils.getInstance().formatDateFromSeconds(tradeManageMyOrgBeen.getEnd_time());
            String beginTime = DateUtils.getInstance().formatDateFromSeconds(tradeManageMyOrgBeen.getBegin_time());
            tvCreationtimeSystemlistChoice.setText("创建时间："+beginTime);
            tvEndtimeSystemlistChoice.setText("到期时间"+endTime);
        }

    }

}

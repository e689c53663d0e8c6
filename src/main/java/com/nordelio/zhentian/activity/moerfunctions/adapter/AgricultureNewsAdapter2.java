/*
 * Fills each row of a recycler list from an AgricultureNews item: the base adapter passes every
 * item to bindData, which casts it and hands it to bindNews to set the title, a rounded thumbnail
 * and a relative time.
 */
package com.nordelio.zhentian.activity.moerfunctions.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdelio.commlibrary.base.BaseRecyclerAdapter;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.valdelio.commlibrary.utils.DateUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.Been.AgricultureNews;

import java.util.List;

public class AgricultureNewsAdapter2 extends BaseRecyclerAdapter {

    public AgricultureNewsAdapter2(Context context, List list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void bindData( BaseRecyclerAdapter.ViewHolder holder, int pos, Object o) {
        // The cast requires every element of the adapter's list to be an AgricultureNews; any
        // other type throws ClassCastException here.
        bindNews(holder,pos, (AgricultureNews) o);
    }
    /**
     * 绑定新闻列表
     */
    public void bindNews(BaseRecyclerAdapter<AgricultureNews>.ViewHolder holder, int pos, AgricultureNews agricultureNews){
        TextView tv_title_news= (TextView) holder.getView(R.id.tv_title_news);
        TextView tv_time_news= (TextView) holder.getView(R.id.tv_time_news);
        ImageView img_news= (ImageView) holder.getView(R.id.img_news);
        tv_title_news.setText(agricultureNews.getTitle());
        // getDimension returns pixels as a float, and the cast drops the fraction, so 12.75 px
        // becomes a radius of 12.
        int radius = (int) getContext().getResources().getDimension(R.dimen.radius_common_list);
        //设置List圆角
        ImageHelper.loadRound(getContext() ,img_news,agricultureNews.getImg_url() , radius);
        tv_time_news.setText(DateUtil.showTimeAgo(agricultureNews.getCreate_time()));
    }
}

/*
 * Renders agricultural news entries as list rows. getItemView either reuses a recycled row's
 * holder from its tag or inflates a fresh row and attaches a new holder. The holder's bind then
 * fills the title, relative time and rounded image from one NewsBean. View lookups happen once per
 * inflated row, in the holder constructor, not on every bind.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdelio.commlibrary.helper.ImageHelper;
import com.valdelio.commlibrary.utils.DateUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.been.HomeBean;

import java.util.List;

public class AgricultureNewsAdapter extends MyBaseAdapter<HomeBean.NewsBean>
{
    public AgricultureNewsAdapter(Context context, List<HomeBean.NewsBean> datasource)
    {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {
        View view=convertView;
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder is stored as the tag that later reuses read back.
        if(view==null){
            view=inflater.inflate(R.layout.item_home_page_agriculture_news,parent,false);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        holder.bind(datasource.get(position));
        return view;
    }

    public class ViewHolder
    {
        @BindView(R.id.tv_title_news)
        TextView tvTitleNews;
        @BindView(R.id.tv_time_news)
        TextView tvTimeNews;
        @BindView(R.id.img_news)
        ImageView imgNews;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

        public void bind(HomeBean.NewsBean bean)
        {
            String title = bean.getTitle();
            tvTitleNews.setText(title);
            tvTimeNews.setText(DateUtil.showTimeAgo(bean.getCreate_time()));
            // getDimension returns a float in pixels and the cast truncates it, so 8.75 becomes a
            // radius of 8.
            int radius = (int) getContext().getResources().getDimension(R.dimen.radius_common_list);
            ImageHelper.loadRound(getContext(),imgNews,bean.getImg_url(),radius);
        }
    }
}

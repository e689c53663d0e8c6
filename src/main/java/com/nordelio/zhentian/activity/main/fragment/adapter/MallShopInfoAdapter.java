/*
 * Lists shop goods with a name, description, new price, struck-through old price and rounded
 * product image. A tap on a row's buy view is reported to an ItemClickListener together with that
 * goods URL. getItemView reuses or inflates a row and its holder, and bind fills it from one
 * GoodsListBean. The click path runs from the buy view's tag through the listener set by
 * setListener.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.been.HomeBean;

import java.util.List;

public class MallShopInfoAdapter extends MyBaseAdapter<HomeBean.GoodsListBean>
{
    /**
     * Read when a buy view is clicked, not when it is bound, so setListener called after rows
     * exist still takes effect.
     */
    ItemClickListener listener;

    public MallShopInfoAdapter(Context context, List<HomeBean.GoodsListBean> datasource)
    {
        super(context, datasource);
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.itme_mall_shop_info_layout, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bind(datasource.get(position));
        return view;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder
    {
        @BindView(R.id.tv_title_youzan)
        TextView tvTitleYouzan;
        @BindView(R.id.tv_context_youzan)
        TextView tvContextYouzan;
        @BindView(R.id.tv_money_new)
        TextView tvMoneyNew;
        @BindView(R.id.tv_money_old)
        TextView tvMoneyOld;
        @BindView(R.id.tv_buy_youzan)
        TextView tvBuyYouzan;
        @BindView(R.id.img_proudct_youzan)
        ImageView imgProudctYouzan;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

        public void bind(HomeBean.GoodsListBean bean)
        {
            tvTitleYouzan.setText(bean.getGoods_name());

            tvContextYouzan.setText(bean.getDescription());
            // Both prices go through formatMoney with 2 as its first argument and get a leading
            // yuan sign.
            String mony1 = "￥" + StringUtil.formatMoney(2, bean.getNew_price());
            tvMoneyNew.setText(mony1);
            String mony2 = "￥" +StringUtil.formatMoney(2, bean.getOld_price());
            tvMoneyOld.setText(mony2);
            tvMoneyOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The URL rides on the view's tag, so the click handler reads the value from the
            // latest bind of this recycled row.
            tvBuyYouzan.setTag(bean.getGoods_url());
            Glide.with(context).load(bean.getImg_url()).asBitmap().into(imgProudctYouzan);
            // A new click listener replaces the previous one on every bind, so a reused row never
            // keeps a handler from an older item.
            tvBuyYouzan.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String url = (String) v.getTag();
                    listener.onTagClick(url);
                }
            });
            // This rounded load targets the same image view as the Glide call above, using the
            // shared list corner radius cast down to whole pixels.
            int radius = (int) getContext().getResources().getDimension(R.dimen.radius_common_list);
            ImageHelper.loadRound(getContext(),imgProudctYouzan,bean.getImg_url(),radius);
        }
    }

    public interface ItemClickListener
    {
        void onTagClick(String url);
    }
}

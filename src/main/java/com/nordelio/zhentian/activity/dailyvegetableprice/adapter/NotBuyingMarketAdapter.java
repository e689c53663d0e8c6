/*
 * Lists NotBuyingMarketItem entries in a ListView. A row is inflated only when the list offers
 * none to reuse, and its ViewHolder rides in the row's tag; each call copies the item's serial
 * number, name and type straight into the three text views.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.NotBuyingMarketItem;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class NotBuyingMarketAdapter extends MyBaseAdapter<NotBuyingMarketItem> {


    public NotBuyingMarketAdapter(Context context, List<NotBuyingMarketItem> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){

            // The parent is given only for its layout parameters; false leaves the attaching to
            // the list.
            convertView=inflater.inflate(R.layout.item_not_buying_market,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{

            holder=(ViewHolder)convertView.getTag();
        }
        // Unlike the rise and fall lists, the serial number here comes from the item itself, not
        // from the row position.
        NotBuyingMarketItem item = getItem(position);
        holder.tvSerialNumber.setText(item.serialNumber);
        holder.tvNameMarket.setText(item.name);
        holder.tvTypeMarket.setText(item.type);
        return convertView;
    } //end getItemView

    public class ViewHolder{

        @BindView(R.id.tv_serial_number)
        TextView tvSerialNumber;
        @BindView(R.id.tv_name_market)
        TextView tvNameMarket;
        @BindView(R.id.tv_type_market)
        TextView tvTypeMarket;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}

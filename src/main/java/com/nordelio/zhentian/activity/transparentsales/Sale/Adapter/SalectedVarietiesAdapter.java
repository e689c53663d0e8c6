/*
 * Lists sale orders; each row shows the order number, the receive time, a settle control and a
 * nested grid of the order's products. getItemView reuses recycled rows through a ViewHolder tag
 * and calls bindInfo. bindInfo shows settle only once 48 hours have passed since receipt. It then
 * compares the order number with selectedOrderSn to choose the highlighted or dimmed look and to
 * decide whether product taps are forwarded. Taps reach the OnSaleActionListener passed to
 * setListener, which must be set before a settle control is tapped, since onSettleClick is called
 * without a null check.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SaleVeg;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myview.CustomGridView;

import java.util.Date;
import java.util.List;

public class SalectedVarietiesAdapter extends MyBaseAdapter<SaleVeg.Info> {
    /**
     * Replaced on every bindInfo call and shared by all rows; each grid keeps its own adapter
     * through setAdapter.
     */
    GridViewSalectedVarietiesAdapter gridAdapter;
    Context hostContext;
    /**
     * Null or empty means no order is selected: every row is drawn highlighted and forwards
     * product taps. Otherwise only the matching row does.
     */
    String selectedOrderSn = "";  //保存选中项的订单号

    public void setListener(OnSaleActionListener listener) {
        this.listener = listener;
    }

    OnSaleActionListener listener;

    /**
     * Rows read this value only inside bindInfo, so it takes effect the next time rows are bound.
     */
    public void setSelectedOrderSn(String selectedOrderSn) {
        this.selectedOrderSn = selectedOrderSn;
    }



    public SalectedVarietiesAdapter(Context hostContext, List<SaleVeg.Info> datas) {
        super(hostContext, datas);
        this.hostContext = hostContext;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_salected_verieties, parent, false);
            // bindInfo sets itemView's background again on every bind, in each branch, which
            // replaces this parity color.
            if (position % 2 == 0){
                convertView.setBackgroundColor(hostContext.getResources().getColor(R.color.zhuse));
            }else {
                convertView.setBackgroundColor(hostContext.getResources().getColor(R.color.white));
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position is passed so the click listeners can look the order up in datasource when
        // they fire.
        holder.bindInfo(datasource.get(position), position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_product_sales_sn)
        TextView tvProductSalesSn;
        @BindView(R.id.tv_product_time)
        TextView tvProductTime;
        @BindView(R.id.gv_salected_product)
        CustomGridView gvSalectedProduct;
        @BindView(R.id.tv_line)
        TextView tvLine;
        @BindView(R.id.tv_tanzhu_jiesuan)
        TextView tvTanzhuJiesuan;
        @BindView(R.id.lin_jiesuan)
        LinearLayout linJiesuan;
        View itemView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            itemView = view;

        }

        public void bindInfo(SaleVeg.Info info, final int position){
            //设置结算按钮
            Date currentTime = new Date();
            // Receive time is in seconds; appending "000" makes milliseconds, e.g. "1234" becomes
            // 1234000. A non-numeric value makes Long.valueOf throw NumberFormatException.
            long receiveData = Long.valueOf(info.getReceive_time() + "000");
            // 86400000*2 is 172800000 ms and still fits in an int. Rows received 47 hours ago give
            // a negative difference and hide settle; at exactly 48 hours the difference is 0 and
            // settle is shown.
            if (currentTime.getTime() - receiveData - 86400000*2 < 0){  //48小时
                linJiesuan.setVisibility(View.GONE);
            }else {
                linJiesuan.setVisibility(View.VISIBLE);

                // The order number is read from datasource at click time rather than from info.
                linJiesuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSettleClick(datasource.get(position).getOrder_sn());
                    }
                });

            }



            if (selectedOrderSn == null || selectedOrderSn.isEmpty() || selectedOrderSn.equals("")){
                //selectedOrderSn为空时按选中样式显示
                itemView.setBackgroundColor(hostContext.getResources().getColor(R.color.white));
                tvLine.setBackgroundColor(hostContext.getResources().getColor(R.color.zhuse));
                gridAdapter = new GridViewSalectedVarietiesAdapter(hostContext, info.getProducts(),  1);
                // Product taps are forwarded for every row when nothing is selected.
                gvSalectedProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                        try {
                            // position1 indexes the products of the order at this row. Any
                            // exception, including from a null listener, is swallowed, so the tap
                            // simply does nothing.
                            listener.onProductSelected(datasource.get(position).getProducts().get(position1));
                        }catch (Exception e){

                        }

                    }
                });
            }else {
                //如果selectedOrderSn有值
                if (!selectedOrderSn.equals(info.getOrder_sn())){
                    gridAdapter = new GridViewSalectedVarietiesAdapter(hostContext, info.getProducts(),  0);
                    // The grid view is recycled with its row, so a listener set during an earlier
                    // bind must be removed here for dimmed rows.
                    gvSalectedProduct.setOnItemClickListener(null);
                    itemView.setBackgroundColor(hostContext.getResources().getColor(R.color.zhuse));
                    tvLine.setBackgroundColor(hostContext.getResources().getColor(R.color.white));
                }else {
                    gridAdapter = new GridViewSalectedVarietiesAdapter(hostContext, info.getProducts(),  1);
                    itemView.setBackgroundColor(hostContext.getResources().getColor(R.color.white));
                    tvLine.setBackgroundColor(hostContext.getResources().getColor(R.color.zhuse));
                    gvSalectedProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                            try {
                                listener.onProductSelected(datasource.get(position).getProducts().get(position1));
                            }catch (Exception e){

                            }
                        }
                    });
                }
            }
            tvProductSalesSn.setText(info.getOrder_sn());
            // Same seconds-to-milliseconds step as above; DateUtils receives the result as a
            // string.
            String timeStamp = info.getReceive_time() + "000";
            String time = DateUtils.getInstance().formatDateSlash(timeStamp);
            tvProductTime.setText("收货时间：" + time);
            // Set last, after the branches above have chosen the adapter with the matching style.
            gvSalectedProduct.setAdapter(gridAdapter);

        }
    }
    /**
     * onProductSelected receives the tapped product of a highlighted row; onSettleClick receives
     * the order number of the row whose settle control was tapped.
     */
    public interface OnSaleActionListener{
        void onProductSelected(SaleVeg.Info.Products product);
        void onSettleClick(String orderSn);
    }

}

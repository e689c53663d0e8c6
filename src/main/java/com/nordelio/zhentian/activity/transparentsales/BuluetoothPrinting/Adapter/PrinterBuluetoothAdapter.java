/*
 * A list adapter that shows one row per PrinterBuluetoothBeen, with its name, a status label and a
 * button. getItemView reuses row views through ViewHolder, and onBinData fills them from the
 * datasource inherited from MyBaseAdapter. A tap on the button reports the row position through
 * the Getposition listener set with getBtPosition.
 */
package com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting.Been.PrinterBuluetoothBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class PrinterBuluetoothAdapter extends MyBaseAdapter<PrinterBuluetoothBeen> {


    public PrinterBuluetoothAdapter(Context context, List<PrinterBuluetoothBeen> datasource) {
        super(context, datasource);
    }
    /**
     * Later rows shift down one index, and the refresh rebinds their listeners to the new
     * positions.
     */
    public  void  delete(int position){
        datasource.remove(position);
        notifyDataSetChanged();
    }

    public  interface  Getposition{
        void getItem(int position);
    }
    /**
     * onClick calls this directly, so it must be set through getBtPosition before any button can
     * be tapped.
     */
    Getposition getposition;
    public  void getBtPosition( Getposition getposition){
        this.getposition=getposition;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_printerbluluetooth_list,parent,false);
            holder =new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder  = (ViewHolder) convertView.getTag();
        }
        holder.onBinData(position);
        return convertView;
    }
    public class ViewHolder {
        @BindView(R.id.tv_serial_number_sales_list)
        TextView tvSerialNumberSalesList;
        @BindView(R.id.tv_tiem_sales_list)
        TextView tvTiemSalesList;
        @BindView(R.id.tv_status_type)
        TextView tvStatusType;
        @BindView(R.id.bt_start)
        Button btStart;


        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }



        public void onBinData(final  int  position){
            PrinterBuluetoothBeen uploadDateBeen =  datasource.get(position);
           tvTiemSalesList.setText(uploadDateBeen.getName());

            // Status 12 shows a paired-device label, 1 a connected label with the button hidden,
            // 10 a not-paired label, and any other value a not-connected label. Every case except
            // 1 shows the button.
            if (uploadDateBeen.getStatus()==12){
                tvStatusType.setText("已配对的设备");
                btStart.setVisibility(View.VISIBLE);
            }else if (uploadDateBeen.getStatus()==1){
                tvStatusType.setText("连接成功");
                btStart.setVisibility(View.INVISIBLE);

            }else if (uploadDateBeen.getStatus()==10){
                btStart.setVisibility(View.VISIBLE);
                tvStatusType.setText("未配对");
            }else {
                btStart.setVisibility(View.VISIBLE);
                tvStatusType.setText("未连接");
            }

            // The listener is replaced on each bind, so a reused row reports the position it shows
            // now.
            btStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                 getposition.getItem(position);
                }
            });


        }
    }
}

/*
 * Supplies list rows for SalesDetailBeen items from the item_vehicles_in_transit layout, reusing
 * each row through a ViewHolder kept as the view's tag. The inflater and datasource come from
 * MyBaseAdapter.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesDetailBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

public class VehiclesInTransitAdapter extends MyBaseAdapter<SalesDetailBeen> {

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        VehiclesInTransitAdapter.ViewHolder holder;
        // A fresh row is inflated with parent used only for layout params and gets its holder as
        // its tag; a recycled row already carries one, so the view lookups run once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vehicles_in_transit,parent,false);
            holder = new VehiclesInTransitAdapter.ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (VehiclesInTransitAdapter.ViewHolder) convertView.getTag();
        }
        holder.bind(datasource.get(position));
        return convertView;

    }

    /**
     * As an inner class, its binary name is VehiclesInTransitAdapter$ViewHolder, the name
     * ButterKnife.bind uses to find VehiclesInTransitAdapter$ViewHolder_ViewBinding; the fields
     * stay non-private so that class can set them.
     */
    public class ViewHolder{

        @BindView(R.id.tv_serial_number_vehiclesintranst)
        TextView tvSerialNumber;
        @BindView(R.id.tv_departure_tiem_vehiclesintranst)
        TextView tvDepartureTiem;
        @BindView(R.id.tv_product_number_vehiclesintranst)
        TextView tvProductNumber;
        @BindView(R.id.tv_product_weight_vehiclesintranst)
        TextView tvProductWeight;
        @BindView(R.id.tv_estimated_time_arrival_vehiclesintranst)
        TextView tvEstimatedTimeArrival;
        @BindView(R.id.tv_whole_journey_vehiclesintranst)
        TextView tvWholeJourney;
        @BindView(R.id.tv_traveled_distance_vehiclesintranst)
        TextView tvTraveledDistance;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

        public void bind(SalesDetailBeen salesDetailBeen) {
        }
    }

    protected VehiclesInTransitAdapter() {
        super(null, null);
    }
}

/*
 * Connects the seven TextView fields of VehiclesInTransitAdapter.ViewHolder to views in an
 * inflated item layout, and disconnects them again. The constructor looks up each view by id in
 * source and assigns it to the holder; unbind nulls them all and can succeed only once per
 * binding.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class VehiclesInTransitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehiclesInTransitAdapter.ViewHolder holder;

  @UiThread
  public VehiclesInTransitAdapter$ViewHolder_ViewBinding(VehiclesInTransitAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView, so the layout must contain all seven ids.
    holder.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number_vehiclesintranst, "field 'tvSerialNumber'", TextView.class);
    holder.tvDepartureTiem = Utils.findRequiredViewAsType(source, R.id.tv_departure_tiem_vehiclesintranst, "field 'tvDepartureTiem'", TextView.class);
    holder.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_number_vehiclesintranst, "field 'tvProductNumber'", TextView.class);
    holder.tvProductWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_weight_vehiclesintranst, "field 'tvProductWeight'", TextView.class);
    holder.tvEstimatedTimeArrival = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time_arrival_vehiclesintranst, "field 'tvEstimatedTimeArrival'", TextView.class);
    holder.tvWholeJourney = Utils.findRequiredViewAsType(source, R.id.tv_whole_journey_vehiclesintranst, "field 'tvWholeJourney'", TextView.class);
    holder.tvTraveledDistance = Utils.findRequiredViewAsType(source, R.id.tv_traveled_distance_vehiclesintranst, "field 'tvTraveledDistance'", TextView.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    VehiclesInTransitAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a second unbind hits the exception above.
    this.holder = null;

    holder.tvSerialNumber = null;
    holder.tvDepartureTiem = null;
    holder.tvProductNumber = null;
    holder.tvProductWeight = null;
    holder.tvEstimatedTimeArrival = null;
    holder.tvWholeJourney = null;
    holder.tvTraveledDistance = null;
  }
}

/*
 * Stand-in for EaseUI (not served): the location screen. Opened with "latitude"/"longitude"/"address"
 * extras it shows that place; opened without them it takes the device's last known position and its
 * "send" button returns it (RESULT_OK with latitude, longitude, address). There is no map renderer.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.easeui.R;

import java.util.List;
import java.util.Locale;

public class EaseBaiduMapActivity extends Activity {
    private Location location;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_baidumap);
        TextView locationView = (TextView) findViewById(R.id.tv_location);
        Button sendButton = (Button) findViewById(R.id.btn_location_send);

        Intent intent = getIntent();
        if (intent.hasExtra("latitude")) {
            double latitude = intent.getDoubleExtra("latitude", 0);
            double longitude = intent.getDoubleExtra("longitude", 0);
            String given = intent.getStringExtra("address");
            locationView.setText((given == null ? "" : given + "\n") + latitude + ", " + longitude);
            sendButton.setVisibility(View.GONE);
            return;
        }

        location = lastKnownLocation();
        // Unlike the kit's map screen, which keeps listening to its location service and fills in
        // the place once a fix arrives, nothing here asks again, so a screen opened without a last
        // known position keeps this hint and a disabled send button until it is reopened.
        if (location == null) {
            locationView.setText("正在定位…");
            sendButton.setEnabled(false);
            return;
        }
        address = addressOf(location);
        locationView.setText(address + "\n" + location.getLatitude() + ", " + location.getLongitude());
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra("latitude", location.getLatitude());
                result.putExtra("longitude", location.getLongitude());
                result.putExtra("address", address);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location candidate = manager.getLastKnownLocation(provider);
                if (candidate != null && (best == null || candidate.getTime() > best.getTime())) {
                    best = candidate;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    /** The street address when a geocoder knows it, else the coordinates as text. */
    private String addressOf(Location location) {
        try {
            List<Address> addresses = new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // no geocoder on this device
        }
        return String.format(Locale.US, "%.6f, %.6f", location.getLatitude(), location.getLongitude());
    }
}

/*
 * Supplies grid cells that each show one Bitmap from the adapter's list, reusing recycled cells
 * through a ViewHolder kept in the view tag.
 */
package com.nordelio.zhentian.activity.mine.photogrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class ReleasePhotoGridAdapter extends MyBaseAdapter<Bitmap>{
    Context context;
    public ReleasePhotoGridAdapter(Context context, List list) {
        super(context, list);
        this.context=context;
    }
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // Recycled views already carry their holder, so the inflate and lookup happen only for new
        // cells.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_releasecontent_grida, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(com.nordelio.zhentian.R.id.item_grida_imageaa);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Log.i("ReleaseContentPhotoGrid", position +"getItemView: "+datasource.size());
        // Tags the image view with its current position, refreshed on every reuse.
        holder.imageView.setTag(position);
        // Only positions 0 to 8 show a bitmap; with 12 items, cells 9 to 11 stay in the grid but
        // their images are GONE.
        if (position >= 9) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);

            holder.imageView.setImageBitmap(datasource.get(position));

        }


        return convertView;
    }

    public class ViewHolder {
        public ImageView imageView;
    }

}

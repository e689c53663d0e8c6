/*
 * Supplies the rows of a manager list, each showing a name with an optional remark, a join time
 * and a delete button. getItemView builds the rows from the inherited inflater and datasource and
 * caches a ViewHolder in each row's tag. A delete click is passed out through OnDeleteListener
 * with the manager's id and row position, and removeItem drops an entry from that same datasource.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.Been.SystemManagerBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.DateUtils;

import java.util.List;

public class SystemManagerAdapter extends MyBaseAdapter<SystemManagerBeen> {
    public SystemManagerAdapter(Context context, List<SystemManagerBeen> datasource) {
        super(context, datasource);

    }

    /**
     * Position must lie between 0 and size minus one, or List.remove throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        datasource.remove(position);
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    OnDeleteListener listener;

    public interface OnDeleteListener {
        void onDelete(String id, int position);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored as the tag. A recycled row gets its holder back from the tag without
        // new lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_system_manager_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(datasource.get(position), position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.img_managerhead_systemmanger)
        ImageView imgManagerhead;
        @BindView(R.id.tv_managername_systemmanger)
        TextView tvManagername;
        @BindView(R.id.tv_nicheng_functionallist)
        TextView tvNicheng;
        @BindView(R.id.tv_creationtime_functionallist)
        TextView tvCreationtime;
        @BindView(R.id.bt_deletemanager_systemmanager)
        Button btDeletemanager;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        public void bindData(final SystemManagerBeen bean, final int position) {
            String nick_name = bean.getNick_name();
            // A null or empty remark leaves the name alone, while name abc with remark xyz shows
            // as abc(xyz).
            if (bean.getRemark() != null && !bean.getRemark().isEmpty()) {
                nick_name = nick_name + "(" + bean.getRemark() + ")";
            }
            tvManagername.setText(nick_name);
            String time = DateUtils.getInstance().formatDateFromSeconds(bean.getCreate_time());
            tvCreationtime.setText("加入时间 " + time);
            // Each bind replaces the click handler, so a recycled row reports the id and position
            // of the item it now shows. setListener must have been called before any click, since
            // listener is used without a null check.
            btDeletemanager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(bean.getId(), position);
                }
            });
        }
    }

}

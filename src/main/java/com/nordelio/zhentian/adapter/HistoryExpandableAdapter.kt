/*
 * Drives an expandable list of product categories in which each group has exactly one child row, a
 * grid of that category's products. The groups list must be assigned before the list asks for
 * counts or views, because those methods dereference it with !!. getChildView gives the grid a new
 * HistoryExpandableGridAdapter over the group's product_data and tags the grid with the group
 * bean. onItemClick reads that tag back to find the tapped product and passes it to childListener.
 */
package com.nordelio.zhentian.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.nordelio.zhentian.R
import com.nordelio.zhentian.been.GreensBreedBean
import com.nordelio.zhentian.myview.CustomGridView

/**
 *说明：    历史行情的ExpandListView控件
 */
class HistoryExpandableAdapter: BaseExpandableListAdapter, AdapterView.OnItemClickListener{

    /**
     * Optional receiver for product taps; while it is null, taps do nothing.
     */
    var childListener: onExpandableChildListener? = null;

    var groups: MutableList<GreensBreedBean.BreedBean> ? = null;
    var context: Context;
    constructor(context: Context): super(){
        this.context = context;
    }


    interface onExpandableChildListener{
        fun onExpandableChildClick(bean: GreensBreedBean.BreedBean.ProductDataBean);
    }

    /**
     * Children have no data object of their own; the child row reads its products straight from
     * groups.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Void ? {
        return null;
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong();
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var holder: ChildHolder;
        var view: View;
        // A recycled row reuses the ChildHolder stored in its tag, so inflating and findViewById
        // happen only for new rows.
        if(convertView == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_history_expand_child, parent, false);
            holder = ChildHolder(view);
            view.tag = holder;
        }else{
            view = convertView;
            holder = convertView.tag as ChildHolder;
        }

        var bean = groups!![groupPosition];
        // A new grid adapter is built on every bind, including when a row is recycled.
        var adapter = HistoryExpandableGridAdapter(context, bean.product_data);
        holder.gridView.adapter= adapter;
        // onItemClick reads this tag to learn which group the tapped grid belongs to.
        holder.gridView.tag = bean;
        holder.gridView.setOnItemClickListener(this);
        return view;
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // One child per group, because that single row holds the grid of all the group's products.
        return 1;
    }

    override fun getGroup(groupPosition: Int): GreensBreedBean.BreedBean? {
        return groups ?.let { it[groupPosition] };
    }

    override fun getGroupCount(): Int {
        return this.groups!!.size;
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong();
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var holder: GroupViewHolder;
        var view: View;
        if(convertView == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_history_expand_title, parent, false);
            holder = GroupViewHolder(view);
            view.tag = holder;
        }else{
            view = convertView;
            holder = convertView.tag as GroupViewHolder;
        }

        // The arrow points down when the group is expanded and right when collapsed; its bounds
        // are set to its minimum size because setCompoundDrawables draws nothing for a drawable
        // without bounds.
        var resouceDrwable: Drawable = if(isExpanded) context.resources.getDrawable(R.drawable.arrow_down) else context.resources.getDrawable(R.drawable.arrow_right);
        resouceDrwable.setBounds(0, 0, resouceDrwable.minimumWidth,resouceDrwable.minimumHeight);
        holder.tvTitle.setCompoundDrawables(null, null, resouceDrwable, null);
        holder.tvTitle.text = groups!![groupPosition].product_type_name

        return view;
    }

    override fun hasStableIds(): Boolean {
        return true;
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Child rows are not selectable; taps inside the grid reach onItemClick through the grid's
        // own listener instead.
        return false;
    }


    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes the tapped grid's own product_data, so the third cell of a group maps
        // to product_data[2] of that group's bean.
        var bean = (parent?.tag as GreensBreedBean.BreedBean).product_data[position];
        childListener?.let{
            it.onExpandableChildClick(bean);
        }

    }

    class GroupViewHolder(){
        lateinit var parent:View ;
        lateinit var tvTitle: TextView ;
        constructor(parent:View): this(){
            this.parent = parent;
            tvTitle = parent.findViewById(R.id.tv_title);
        }

    }
    /**
     * Holds the grid looked up once for each inflated child row.
     */
    class ChildHolder(){
        lateinit var parent:View ;
        lateinit var gridView:CustomGridView;
        lateinit var layoutContent:LinearLayout ;
        constructor(parent:View): this(){
            this.parent = parent;
            gridView = parent.findViewById(R.id.gridview);

        }

    }

    /**
     * A null datas leaves everything unchanged; otherwise groups keeps the same list object and
     * has its contents replaced, which changes nothing if groups was never assigned.
     */
    fun notifyDataSetChanged(datas: MutableList<GreensBreedBean.BreedBean>?){
        datas?.let{
            groups?.clear();
            groups?.addAll(datas);
            notifyDataSetChanged();
        }

    }
}

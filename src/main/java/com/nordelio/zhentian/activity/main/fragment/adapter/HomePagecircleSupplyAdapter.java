/*
 * Turns each SquareBean into one line of text naming who posted in which category. getItemView
 * reuses or inflates the row and its holder, and bind builds a styled string in which only the
 * category label carries a text appearance span.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.been.HomeBean;

import java.util.List;

public class HomePagecircleSupplyAdapter extends MyBaseAdapter<HomeBean.SquareBean>
{
    public HomePagecircleSupplyAdapter(Context context, List<HomeBean.SquareBean> datasource)
    {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_home_page_circle_supply, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bind(datasource.get(position));
        return view;
    }

    public class ViewHolder
    {
        @BindView(R.id.tv_contexts_square)
        TextView tvContext;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

        public void bind(HomeBean.SquareBean bean)
        {
            // A class_id outside "1" to "8" leaves the tag empty, so the text has no category
            // label and the span below becomes zero-length; a null class_id makes the string
            // switch throw NullPointerException.
            String tag = "";

            switch (bean.getClass_id())
            {
                case "1":
                    tag = "#供求信息";
                    break;
                case "2":
                    tag = "#土地信息";
                    break;
                case "3":
                    tag = "#农资信息";
                    break;
                case "4":
                    tag = "#种植信息";
                    break;
                case "5":
                    tag = "#物流信息";
                    break;
                case "6":
                    tag = "#政策信息";
                    break;
                case "7":
                    tag = "#杂谈信息";
                    break;
                case "8":
                    tag = "#其他信息";
                    break;
            }

            // The span bounds are counted from this prefix. For the nick name "ab" the prefix is
            // six characters, so with the five-character tag chosen for "1" the styled range is 6
            // to 11.
            String name = bean.getNick_name() + "发布了 ";
            SpannableString spNow = new SpannableString(name + tag + "  消息");
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at either
            // edge, so the name and the trailing text stay unstyled.
            spNow.setSpan(new TextAppearanceSpan(getContext(), R.style.gongqiu_text_color), name.length(), name.length() + tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContext.setText(spNow);
        }
    }
}

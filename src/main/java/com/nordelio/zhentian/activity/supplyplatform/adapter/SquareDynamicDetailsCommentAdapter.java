/*
 * Builds comment rows for a dynamic's detail list, turning each SquareInformation.Comments into
 * one TextView with coloured spans. A p_id of "0" gives "name ：content" with the commenter's name
 * in blue. Any other p_id gives "name 回复 target : content", with the two reply characters in
 * huifu_bule and the names in blue. Rows are reused through a ViewHolder stored in the view's tag,
 * whose fields are filled by ButterKnife.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class SquareDynamicDetailsCommentAdapter extends MyBaseAdapter<SquareInformation.Comments>{

    LayoutInflater inflater;
    Context context;

    public SquareDynamicDetailsCommentAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_square_grida_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bindComment(datasource.get(position));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_square_comment_name1)
        TextView tvSquareCommentName1;
        @BindView(R.id.lin_pinlun)
        LinearLayout linPinlun;
        SpannableString text;

        public ViewHolder(View view) {
            // Binding fills the annotated fields, which bindComment reads, so it must run before
            // the holder is used.
            ButterKnife.bind(this, view);
        }

        public void bindComment(SquareInformation.Comments comment) {
            if (comment.getP_id().equals("0")) {                 //普通评论,不是回复评论
                text = new SpannableString(comment.getReply_nick_name() + " ：" + comment.getContent());
                text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, comment.getReply_nick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//评论人名
                tvSquareCommentName1.setText(text);
            } else {//回复评论
            // Worked indices for a commenter name of length n: with "Al" (n=2) and target "Bo",
            // the text is "Al 回复 Bo : hi". The reply characters sit at 3 and 4, so the span from
            // n+1 to n+3 (3 to 5, end exclusive) covers exactly them.
            text = new SpannableString(comment.getReply_nick_name() + " 回复 " + comment.getTo_user_nick_name() + " : " + comment.getContent());
                text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.huifu_bule)),
                        comment.getReply_nick_name().length() + 1, comment.getReply_nick_name().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//回复二字
                text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, comment.getReply_nick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//评论人名
                // This span runs from n+3 to n+4+m, where m is the target name's length. In the
                // "Al"/"Bo" example that is 5 to 8, which covers the space at 5 and "Bo" at 6 and
                // 7.
                text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), comment.getReply_nick_name().length() + 3, comment.getReply_nick_name().length() + 4 + comment.getTo_user_nick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//被回复人名
                tvSquareCommentName1.setText(text);
            }
        }

    }
}

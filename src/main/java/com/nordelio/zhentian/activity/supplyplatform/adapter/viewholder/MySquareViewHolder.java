/*
 * Renders one post of a square feed into a list row and sends the row's taps to a listener the
 * caller supplies. bind fills in the avatar, name, location, text, category label and a relative
 * time. It then shows the comments through CommentAdapter, trimmed to three with a link that
 * expands them, and lays the images out in a three-column grid through SquareImageAdapter. Each
 * tap or long press becomes a call on SquareActionListener carrying the post id, an action code
 * and the row position, so setActionListener must be called before the user can interact. The
 * adapters are rebuilt on each bind, and the handlers read commentAdapter when they fire, not when
 * they are set.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.imgutils.ImageLoader;
import com.nordelio.zhentian.myutils.imgutils.ImageOptions;
import com.nordelio.zhentian.myview.CustomGridView;
import com.nordelio.zhentian.myview.CustomListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ButterKnife injects the views in the constructor, and bind can be called again for each reused
 * row because it resets the text, visibility and listener of every view it touches.
 */
@Deprecated
public class MySquareViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives every user action from the row; none of the handlers check it for null.
     */
    SquareActionListener actionListener;


    /**
     * Replaced on every bind that has comments and left unchanged when a post has none; the click,
     * item-click and long-press handlers use whichever adapter is current when they fire.
     */
    CommentAdapter commentAdapter = null;

    List<SquareInformation.Comments> comments = new ArrayList<>();

    Context context;

    @BindView(R.id.img_head_portrait_square)
    ImageView imgHeadPortraitSquare;
    @BindView(R.id.tv_f_name_square)
    TextView tvFNameSquare;
    @BindView(R.id.img_posit_square)
    ImageView imgPositSquare;
    @BindView(R.id.tv_positname_suqare)
    TextView tvPositnameSuqare;
    @BindView(R.id.tv_context_square)
    TextView tvContextSquare;
    @BindView(R.id.gl_img_square)
    CustomGridView glImgSquare;
    @BindView(R.id.tv_time_square)
    TextView tvTimeSquare;
    @BindView(R.id.tv_type_square)
    TextView tvClasstypeSquare;
    @BindView(R.id.tv_delete_square)
    TextView tvDeleteSquare;
    @BindView(R.id.img_comment_add)
    ImageView imgCommentAdd;
    @BindView(R.id.lin_comment_layout_square)
    CustomListView linCommentLayoutSquare;
    @BindView(R.id.tv_add_comment_display_square)
    TextView tvAddCommentDisplaySquare;
    /**
     * Built once per holder: failed avatar loads show the loadfail image, and the 0.2 scale
     * travels to ImageLoader with these options.
     */
    private ImageOptions displayOptions;

    public void setActionListener(SquareActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Binding the views first means every annotated field is set before bind is ever called;
     * context is kept for the adapters and image loading.
     */
    public MySquareViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        displayOptions = new ImageOptions.Builder().errorImage(R.mipmap.loadfail)
                .scale(0.2f)
                .build();
    }

    /**
     * postion is the row's index in the feed and is passed unchanged to onCommentAction, so the
     * listener can tell which post an action belongs to.
     */
    public void bind(final SquareInformation information, final int postion) {
        ImageLoader.displayImage(information.getHead_img(),new WeakReference<>(context).get(), imgHeadPortraitSquare, displayOptions, null);
        tvFNameSquare.setText(information.getNick_name());
        // Province and city are joined with no separator, so the string is empty only when both
        // parts are empty; INVISIBLE rather than GONE keeps the pin's space in the row.
        String pos = information.getProvince_name() + information.getCity_name();
        if (pos != null && !pos.isEmpty()) {
            imgPositSquare.setVisibility(View.VISIBLE);
            tvPositnameSuqare.setText(pos);
        } else {
            imgPositSquare.setVisibility(View.INVISIBLE);
            tvPositnameSuqare.setText("");
        }

        tvContextSquare.setText(information.getContent());

        String type = "";
        // Maps class ids 1 to 8 to their category labels; any other id leaves type empty, so the
        // label shows only "#" and onTypeClick receives an empty name.
        switch (information.getClass_id()) {
            case "1":
                type = "我要卖货";
                break;
            case "2":
                type = "土地信息";
                break;
            case "3":
                type = "农资农药";
                break;
            case "4":
                type = "种植经验";
                break;
            case "5":
                type = "我要买货";
                break;
            case "6":
                type = "政策补贴";
                break;
            case "7":
                type = "杂谈趣闻";
                break;
            case "8":
                type = "其他";
                break;
        }

        String timestr = "";
        try {
            // create_time holds seconds, and appending three zeros as text turns it into
            // milliseconds, e.g. "1500000000" becomes 1500000000000. If the value does not parse,
            // or anything else in this block throws, timestr stays empty and the time label is
            // blank.
            long timemillis = Long.valueOf(information.getCreate_time() + "000");
            Date datetime = new Date(timemillis);
            Date nowdatetime = new Date();
            if (datetime.getYear() == nowdatetime.getYear()) {
                // Same year, different month: a post from the previous month shows whole elapsed
                // days, with integer division dropping any partial day, while older posts get
                // DateUtils' absolute format.
                if (datetime.getMonth() != nowdatetime.getMonth()) {
                    //月份不同的状况
                    if (nowdatetime.getMonth() - datetime.getMonth() == 1 || (nowdatetime.getMonth() == 0 && datetime.getMonth() == 11)) {
                        int temp = (int) ((nowdatetime.getTime() - datetime.getTime()) / 1000 / 60 / 60 / 24);
                        timestr = temp + "天前";
                    } else {
                        DateUtils dateUtils = DateUtils.getInstance();
                        //处理现在一个月以前的事件
                        timestr = dateUtils.formatDate(timemillis);
                    }
                } else {
                    if (datetime.getDate() != nowdatetime.getDate()) {
                        // Same month, different day: temp counts whole 24-hour periods, so a post
                        // from 23:00 yesterday seen at 01:00 gives 0 and is shown as yesterday, as
                        // is 1; 2 or more shows the day count.
                        int temp = (int) ((nowdatetime.getTime() - datetime.getTime()) / 1000 / 60 / 60 / 24);
                        //隔天状况
                        if (temp == 1 || temp == 0) {
                            timestr = "昨天";
                        } else {
                            timestr = temp + "天前";
                        }
                    } else {
                        // Same day: elapsed minutes pick the text, e.g. 125 minutes gives 125 / 60
                        // = 2 hours, 45 gives 45 minutes, and anything under one minute gives the
                        // just-now text.
                        int temp = (int) ((nowdatetime.getTime() - datetime.getTime()) / 1000 / 60);
                        //当天发布的 显示分钟前 除以60后 判断是否显示小时
                        if (temp >= 60) {
                            timestr = temp / 60 + "小时前";
                            //当大于60分钟时 用小时显示
                        } else {
                            //小于60分钟是 显示分钟
                            if (temp == 0) {
                                timestr = "刚刚";
                            } else {
                                timestr = temp + "分钟前";
                            }
                        }
                    }
                }
            } else {
                // Posts from another calendar year always use DateUtils' absolute date format,
                // however recent they are.
                DateUtils dateUtils = DateUtils.getInstance();
                //处理不同年份的事件
                timestr = dateUtils.formatDate(timemillis);
            }
        } catch (Exception e) {
        }
        tvTimeSquare.setText(timestr);
        tvClasstypeSquare.setText("#" + type);

        // getComments, like getImgs below, is dereferenced without a null check. With no comments
        // the list collapses entirely, and the expand link is hidden but keeps its space.
        if (information.getComments().size() <= 0) {
            linCommentLayoutSquare.setVisibility(View.GONE);
            tvAddCommentDisplaySquare.setVisibility(View.INVISIBLE);
        } else {
            linCommentLayoutSquare.setVisibility(View.VISIBLE);
            // With more than three comments, only the first three go into a new list, and the
            // expand link is shown so the rest can be loaded on demand.
            if (information.getComments().size() > 3) {
                List<SquareInformation.Comments> newcomment = new ArrayList<>();
                newcomment.add(information.getComments().get(0));
                newcomment.add(information.getComments().get(1));
                newcomment.add(information.getComments().get(2));
                tvAddCommentDisplaySquare.setVisibility(View.VISIBLE);
                commentAdapter = new CommentAdapter(context, newcomment);
            } else {
                tvAddCommentDisplaySquare.setVisibility(View.INVISIBLE);
                commentAdapter = new CommentAdapter(context, information.getComments());
            }
            linCommentLayoutSquare.setAdapter(commentAdapter);
        }
        // Copied into a final local so the category-label click handler can capture it.
        final String finalType = type;
        if (information.getImgs().size() <= 0) {
            glImgSquare.setVisibility(View.GONE);
        } else {
            glImgSquare.setVisibility(View.VISIBLE);
            // Each cell is a third of the grid's current pixel width, e.g. 900 gives 300. Before
            // layout getWidth() is 0, so the cells are rebuilt once the grid has been laid out.
            int width = glImgSquare.getWidth() / 3;
            final SquareImageAdapter squareImageAdapter = new SquareImageAdapter(context, information.getImgs(), width);
            glImgSquare.setAdapter(squareImageAdapter);
            // A zero width means the grid has not been laid out yet. The listener waits for its
            // first layout with a positive width, then rebuilds the adapter with a third of that
            // width.
            if (width == 0) {
                final List<SquareInformation.Imgs> imgs = information.getImgs();
                glImgSquare.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Layout passes that still report no width are ignored, and the listener
                        // stays registered.
                        if (right - left <= 0) {
                            return;
                        }
                        // Removed before rebuilding, so the adapter is replaced only once per bind
                        // rather than on every later layout change.
                        v.removeOnLayoutChangeListener(this);
                        // If the holder has since been bound to another post, the grid holds a
                        // different adapter, and this late callback must not overwrite it with the
                        // old post's images.
                        if (glImgSquare.getAdapter() == squareImageAdapter) {
                            glImgSquare.setAdapter(new SquareImageAdapter(context, imgs, (right - left) / 3));
                        }
                    }
                });
            }
        }
        //设置监听事件
        tvClasstypeSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the raw class id together with the label text computed for it.
                actionListener.onTypeClick(information.getClass_id(), finalType);
            }
        });

        // Expands the list in place: the adapter receives the full comment list through addAll and
        // is redrawn, then the link hides itself. The link is only visible when the post had more
        // than three comments, so commentAdapter is the trimmed one set in this bind.
        tvAddCommentDisplaySquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //刷新commentadapter
                commentAdapter.addAll(information.getComments(), true);
                commentAdapter.notifyDataSetChanged();
                tvAddCommentDisplaySquare.setVisibility(View.INVISIBLE);
            }
        });

        linCommentLayoutSquare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes the adapter's current data, which is either the first three comments
                // or, after expanding, the full list; action code 2 marks a tapped comment, sent
                // with comment index 0.
                SquareInformation.Comments comments = commentAdapter.datasource.get(i);
                actionListener.onCommentAction(information.getSquare_id(), comments.getSquare_reply_id(), 2, postion, 0);
            }
        });

        imgCommentAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action code 1 comes from the add-comment icon, with reply id "0" and comment
                // index 0.
                actionListener.onCommentAction(information.getSquare_id(), "0", 1, postion, 0);
            }
        });

        tvDeleteSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action code 3 comes from the delete link, which is only visible to the post's
                // author.
                actionListener.onCommentAction(information.getSquare_id(), "0", 3, postion, 0);
            }
        });

        linCommentLayoutSquare.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press acts only when the signed-in user wrote either the post or the
                // pressed comment, and then sends code 4 with the comment's index in the adapter.
                // Returning true consumes the press in both cases, so no item click follows.
                if (information.getSquare_user_id().equals(UserSession.getInstance().getUserId()) || commentAdapter.datasource.get(position).getReply_user_id().equals(UserSession.getInstance().getUserId())) {
                    SquareInformation.Comments comments = commentAdapter.datasource.get(position);
                    actionListener.onCommentAction(information.getSquare_id(), comments.getSquare_reply_id(), 4, postion, position);
                }
                return true;
            }
        });
        //只有发布者本人可见删除按钮
        if (information.getSquare_user_id().equals(UserSession.getInstance().getUserId())) {
            tvDeleteSquare.setVisibility(View.VISIBLE);
        } else {
            tvDeleteSquare.setVisibility(View.INVISIBLE);
        }
        /*
        点击正文时的监听
         */
        tvContextSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.onContentClick(information.getSquare_id());
            }
        });
    }


    /**
     * Grid adapter whose cells are built in code. imageSize is fixed per adapter instance, which
     * is why bind replaces the whole adapter once the real width is known.
     */
    public class SquareImageAdapter extends MyBaseAdapter<SquareInformation.Imgs> {
        Context context;
        LayoutInflater inflater;
        int imageSize;

        public SquareImageAdapter(Context context, List list, int imageSize) {
            super(context, list);
            this.context = context;
            this.imageSize = imageSize;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getItemView(int postion, View convertView, final ViewGroup parent) {
            final SquareImageHolder holder;
            // New cells get a square ImageView of imageSize centred in a RelativeLayout. Reused
            // cells keep the size they were created with, so only fresh cells pick up a different
            // imageSize.
            if (convertView == null) {
                RelativeLayout layout = new RelativeLayout(context);
                convertView = layout;
                holder = new SquareImageHolder();
                ImageView imageView = new ImageView(context);
                // The 15-pixel right and bottom padding leaves gaps between images, and FIT_XY
                // stretches each bitmap into the remaining square.
                imageView.setPadding(0, 0, 15, 15);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageSize);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(params);
                layout.addView(imageView);
                holder.image = imageView;
                convertView.setTag(holder);
            } else {
                holder = (SquareImageHolder) convertView.getTag();
            }
            // Every call, for new and reused cells alike, starts a load for this position's URL,
            // so a recycled cell is pointed at the current item's picture.
            SquareInformation.Imgs productHomeHomeImg = (SquareInformation.Imgs) datasource.get(postion);
            holder.loadImage(productHomeHomeImg.getImg_url());
            return convertView;
        }

        class SquareImageHolder {
            public ImageView image;

            public void loadImage(String url) {
                // 以原始尺寸加载位图
                com.bumptech.glide.Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.loadfail)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .into(image);
            }
        }
    }

    /**
     * Callback for everything a row can trigger. bind sends actionType 1 from the add icon, 2 from
     * tapping a comment, 3 from the delete link and 4 from a long press on a comment.
     */
    public interface SquareActionListener {
        void onTypeClick(String classid, String squarename);

        void onCommentAction(String squarename, String replyid, int actionType, int squareindex, int commentindex);

        void onContentClick(String squareid);
    }

    /**
     * Adapter for the comment list under a post; each row shows one comment as a single coloured
     * SpannableString.
     */
    public class CommentAdapter extends MyBaseAdapter<SquareInformation.Comments> {
        Context context;
        LayoutInflater inflater;

        public CommentAdapter(Context context, List list) {
            super(context, list);
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getItemView(int postion, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // The row layout is inflated only when no view is recycled, and its views are
                // found through ButterKnife; reused rows get their holder back from the tag.
                convertView = inflater.inflate(R.layout.item_square_grida_comment, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bindComment(datasource.get(postion));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_square_comment_name1)
            TextView tvSquareCommentName1;
            @BindView(R.id.lin_pinlun)
            LinearLayout linPinlun;

            SpannableString str;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }


            public void bindComment(SquareInformation.Comments comments) {
                //执行表示是主评论
                if (comments.getP_id().equals("0")) {
                    str = new SpannableString(comments.getReply_nick_name() + " ：" + comments.getContent());
                    str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, comments.getReply_nick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Replies read as author, space, the two-character reply word, space, target,
                    // colon, content. For author "Li" and target "Wu", indices 3 to 5 (end
                    // exclusive) colour the reply word, 0 to 2 colours Li, and 5 to 8 colours the
                    // space before Wu plus Wu in blue.
                    str = new SpannableString(comments.getReply_nick_name() + " " + "回复" + " " + comments.getTo_user_nick_name() + " : " + comments.getContent());
                    str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.huifu_bule)), comments.getReply_nick_name().length() + 1, comments.getReply_nick_name().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, comments.getReply_nick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), comments.getReply_nick_name().length() + 3, comments.getReply_nick_name().length() + 4 + comments.getTo_user_nick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvSquareCommentName1.setText(str);
            }
        }
    }
}

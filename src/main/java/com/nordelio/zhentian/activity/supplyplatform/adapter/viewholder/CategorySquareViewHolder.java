/*
 * Fills one RecyclerView row of the square feed with a single post: avatar, nickname, location,
 * text, a relative posting time, an image grid and a comment list. It also routes the row's clicks
 * to a SquareActionListener. bind must run on every use of the holder, and setListener must be
 * called before the user can click, because the handlers call the listener directly. Two inner
 * adapters feed the nested lists: CommentAdapter colours the names in each comment line, and
 * ImageGridAdapter builds square cells sized from the grid width. The commentAdapter field is
 * shared between bind and the comment handlers, which read it only when a click arrives.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.imgutils.ImageLoader;
import com.nordelio.zhentian.myutils.imgutils.ImageOptions;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myview.CustomGridView;
import com.nordelio.zhentian.myview.CustomListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CategorySquareViewHolder extends RecyclerView.ViewHolder {
    Context context;
    /**
     * Adapter most recently attached to the comment list; the item and long-press handlers look it
     * up at click time, not at bind time.
     */
    CommentAdapter commentAdapter=null;
    List<SquareInformation.Comments> comments=new ArrayList<>();
    @BindView(R.id.img_head_portrait_categorysquare)
    ImageView imgHeadPortraitSquare;
    @BindView(R.id.tv_f_name_categorysquare)
    TextView tvFNameSquare;
    @BindView(R.id.img_posit_categorysquare)
    ImageView imgPositSquare;
    @BindView(R.id.tv_positname_categorysuqare)
    TextView tvPositnameSuqare;
    @BindView(R.id.tv_context_categorysquare)
    TextView tvContextSquare;
    @BindView(R.id.gl_img_categorysquare)
    CustomGridView glImgSquare;
    @BindView(R.id.tv_time_categorysquare)
    TextView tvTimeSquare;
    @BindView(R.id.tv_delete_square)
    TextView tvDeleteSquare;
    @BindView(R.id.img_add_comment)
    ImageView imgCommentAdd;
    @BindView(R.id.lin_comment_layout_categorysquare)
    CustomListView linCommentLayoutSquare;
    @BindView(R.id.tv_add_comment_display_categorysquare)
    TextView tvAddCommentDisplaySquare;

    private ImageOptions imageOptions;//显示图片方式
    /**
     * Receives every action from this row; it must be set before the first click arrives.
     */
    SquareActionListener listener;

    public void setListener(SquareActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the host screen. onAction's type is 1 for adding a comment, 2 for tapping a
     * comment, 3 for deleting the post and 4 for long-pressing a comment; square_reply_id is "0"
     * when no comment is involved, and reply_position carries the comment index only for type 4,
     * otherwise 0.
     */
    public interface SquareActionListener {
        void onAction(String square_id, String square_reply_id, int type, int square_position, int reply_position);
        void onContentClick(String square_id);
    }

    public CategorySquareViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        // 创建显示图片的参数
        imageOptions = new ImageOptions.Builder().errorImage(R.mipmap.loadfail).scale(0.2f).build();
    }

    /**
     * Refreshes every view for the post at position; position is captured by the click handlers
     * and passed back to the listener so the host can find the row.
     */
    public void bind(final SquareInformation squareInformation, final int position) {
        Log.i("MySquareViewHolder", "bindHolder: ");
        ImageLoader.displayImage(squareInformation.getHead_img(), new WeakReference<>(context).get(), imgHeadPortraitSquare, imageOptions, null);
        tvFNameSquare.setText(squareInformation.getNick_name());
        // Province and city are joined without a separator, and the pin icon is hidden (keeping
        // its space) only when the joined text is empty.
        String pos = squareInformation.getProvince_name() + squareInformation.getCity_name();
        if (pos == null || pos.isEmpty()) {
            imgPositSquare.setVisibility(View.INVISIBLE);
            tvPositnameSuqare.setText("");
        } else {
            imgPositSquare.setVisibility(View.VISIBLE);
            tvPositnameSuqare.setText(pos);
        }
        tvContextSquare.setText(squareInformation.getContent());
        // Every class id, listed or not, falls through to default, so all posts get the same time
        // formatting.
        switch (squareInformation.getClass_id()) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            default:
                String s = "";
                try {
                    // create_time is in seconds; appending "000" turns it into milliseconds, so
                    // "1234567890" becomes 1234567890000. A value that is not numeric throws here,
                    // which leaves s empty.
                    long ms = Long.valueOf(squareInformation.getCreate_time() + "000");
                    Date date = new Date(ms);
                    Date date1=new Date();
                if (date.getYear()==date.getYear()) {
                    if (date.getMonth() == date1.getMonth()) {
                        if (date.getDate() == date1.getDate()) {
                            // Same calendar day: whole minutes elapsed, so 125 gives "2小时前", 7
                            // gives "7分钟前" and 0 gives "刚刚".
                            int minute = (int) ((date1.getTime() - date.getTime()) / 1000 / 60);
                            if (minute >= 60)
                                s = minute / 60 + "小时前";
                            else if (minute == 0)
                                s = "刚刚";
                            else
                                s = minute + "分钟前";
                        } else {
                            // Same month but a different day: whole 24-hour periods elapsed. A
                            // post from 23:00 yesterday seen at 01:00 gives 0 and is shown as
                            // "昨天", the same as 1.
                            int day = (int) ((date1.getTime() - date.getTime()) / 1000 / 60 / 60 / 24);
                            if (day == 1 || day == 0)
                                s = "昨天";
                            else
                                s = day + "天前";
                        }
                    } else if (date1.getMonth() - date.getMonth() == 1 || date1.getMonth() == 0 && date.getMonth() == 11) {
                        // Previous month, including December to January (months 11 and 0): shows
                        // the day count, so 20 days gives "20天前".
                        int day = (int) ((date1.getTime() - date.getTime()) / 1000 / 60 / 60 / 24);
                        s = day + "天前";
                    } else {
                        // Any other month difference falls back to the absolute format from
                        // DateUtils.
                        s = DateUtils.getInstance().formatDate(ms);
                    }
                }else  {//大于一年
                    s = DateUtils.getInstance().formatDate(ms);
                }
            } catch (Exception e) {
            }
            // Any exception above is swallowed, so a bad timestamp simply clears the time text.
            tvTimeSquare.setText(s);
            break;
        }
        // With no comments, the list is removed from the layout and the "more" link is hidden
        // while still keeping its space.
        if (squareInformation.getComments().size()<=0){
            linCommentLayoutSquare.setVisibility(View.GONE);
            tvAddCommentDisplaySquare.setVisibility(View.INVISIBLE);
        }else{
            linCommentLayoutSquare.setVisibility(View.VISIBLE);
            // With more than three comments, only the first three are shown and the link is
            // displayed so the rest can be opened; for example, 5 comments show 3 plus the link.
            if (squareInformation.getComments().size()>3){
                List<SquareInformation.Comments> comments=new ArrayList<SquareInformation.Comments>();
                comments.add(squareInformation.getComments().get(0));
                comments.add(squareInformation.getComments().get(1));
                comments.add(squareInformation.getComments().get(2));
                tvAddCommentDisplaySquare.setVisibility(View.VISIBLE);
                commentAdapter= new CommentAdapter(context,comments);
            }else {
                tvAddCommentDisplaySquare.setVisibility(View.INVISIBLE);
                commentAdapter= new CommentAdapter(context,squareInformation.getComments());
            }
            linCommentLayoutSquare.setAdapter(commentAdapter);
        }
        if (squareInformation.getImgs().size()<=0){
            glImgSquare.setVisibility(View.GONE);
        }else{
            glImgSquare.setVisibility(View.VISIBLE);
            // Three columns, so each cell is a third of the grid width, e.g. 900px gives 300px
            // cells. Before layout the width is 0, so the cells are rebuilt once the grid has been
            // laid out.
            int h=glImgSquare.getWidth()/3;
            final ImageGridAdapter adapter=new ImageGridAdapter(context, squareInformation.getImgs(),h);
            glImgSquare.setAdapter(adapter);
            // The width is still unknown here, so the grid waits for the first layout with a
            // positive width and then rebuilds its adapter with cells a third of that width.
            if (h == 0) {
                final List<SquareInformation.Imgs> imgs = squareInformation.getImgs();
                glImgSquare.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (right - left <= 0) {
                            return;
                        }
                        // The listener is removed before the rebuild so it acts only once per
                        // bind.
                        v.removeOnLayoutChangeListener(this);
                        // Skips the rebuild if the holder was bound again in the meantime and a
                        // newer adapter is in place, so a stale listener never replaces it.
                        if (glImgSquare.getAdapter() == adapter) {
                            glImgSquare.setAdapter(new ImageGridAdapter(context, imgs, (right - left) / 3));
                        }
                    }
                });
            }
        }
        tvAddCommentDisplaySquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the adapter the post's full comment list, refreshes the rows and hides the
                // link, which opens up the three-comment preview.
                commentAdapter.addAll(squareInformation.getComments(),true);
                commentAdapter.notifyDataSetChanged();
                tvAddCommentDisplaySquare.setVisibility(View.INVISIBLE);
            }
        });
        linCommentLayoutSquare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // i indexes the adapter's current datasource, which matches the rows on screen,
                // including the three-comment preview.
                String reply_id=commentAdapter.datasource.get(i).getSquare_reply_id();
                listener.onAction(squareInformation.getSquare_id(),reply_id,2,position,0);
            }
        });
        imgCommentAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(squareInformation.getSquare_id(),"0",1,position,0);
            }
        });
        tvDeleteSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(squareInformation.getSquare_id(),"0",3,position,0);
            }
        });
        linCommentLayoutSquare.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long id) {
                // Only the post's author or the comment's author triggers type 4. For anyone else
                // the long press is still consumed by returning true, so no item click follows it.
                if (squareInformation.getSquare_user_id().equals(UserSession.getInstance().getUserId())||commentAdapter.datasource.get(i).getReply_user_id().equals(UserSession.getInstance().getUserId())){
                    listener.onAction(squareInformation.getSquare_id(),
                            commentAdapter.datasource.get(i).getSquare_reply_id(),4,position,i);
                }
                return true;
            }
        });
        // The delete button is shown only to the post's author; INVISIBLE keeps its space so the
        // row layout does not shift.
        if (squareInformation.getSquare_user_id().equals(UserSession.getInstance().getUserId())){
            tvDeleteSquare.setVisibility(View.VISIBLE);
        }else {
            tvDeleteSquare.setVisibility(View.INVISIBLE);
        }
        tvContextSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContentClick(squareInformation.getSquare_id());
            }
        });
    }
    /**
     * Supplies the comment rows from the datasource held by MyBaseAdapter; each row is inflated
     * once and then reused through the view's tag.
     */
    public class CommentAdapter extends MyBaseAdapter<SquareInformation.Comments> {
        Context context;
        LayoutInflater inflater;

        public CommentAdapter(Context context, List datasource) {
            super(context, datasource);
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getItemView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_square_grida_comment, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Recycled rows pass through here too, so each row's text is rebuilt for the comment
            // now at its position.
            viewHolder.bindComment(datasource.get(i));
            return view;
        }

        class ViewHolder {
            @BindView(R.id.tv_square_comment_name1)
            TextView tvSquareCommentName1;
            @BindView(R.id.lin_pinlun)
            LinearLayout linPinlun;
            SpannableString content;
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void bindComment(SquareInformation.Comments comments) {
                // A p_id of "0" marks a comment on the post itself, shown as "name ：text" with the
                // name in blue; any other p_id is a reply to another user.
                if (comments.getP_id().equals("0")) {
                    content = new SpannableString(comments.getReply_nick_name() + " ：" + comments.getContent());
                    content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, comments.getReply_nick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    tvSquareCommentName1.setText(comments.getReply_nick_name() + " ");
                    content = new SpannableString(comments.getReply_nick_name() + " 回复 " + comments.getTo_user_nick_name() + " : " + comments.getContent());
                    // For name "Ann" and target "Bob" the text is "Ann 回复 Bob : hi". The spans
                    // cover 4–6 (回复, huifu_bule), 0–3 (Ann, blue) and 6–10 (the space and Bob,
                    // blue), all offset from the first name's length.
                    content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.huifu_bule)), comments.getReply_nick_name().length() + 1, comments.getReply_nick_name().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, comments.getReply_nick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), comments.getReply_nick_name().length() + 3, comments.getReply_nick_name().length() + 4 + comments.getTo_user_nick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // In both branches, the spanned text is what the row finally shows.
                tvSquareCommentName1.setText(content);
            }
        }
    }
    /**
     * Supplies the image grid. Each cell is built in code as a RelativeLayout holding one centred
     * ImageView of imageSize by imageSize pixels, and the cell is reused through the layout's tag.
     */
    public class ImageGridAdapter extends MyBaseAdapter<SquareInformation.Imgs> {
        Context context;
        int imageSize;
        LayoutInflater inflater;

        public ImageGridAdapter(Context context, List datasource,int imageSize) {
            super(context, datasource);
            this.context = context;
            this.imageSize=imageSize;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getItemView(int i, View view, ViewGroup viewGroup) {
            ImageHolder imageHolder;
            if (view == null) {
                RelativeLayout layout = new RelativeLayout(context);
                view = layout;
                imageHolder = new ImageHolder();
                ImageView image = new ImageView(context);
                // Right and bottom padding of 15px leaves a gap between neighbouring images inside
                // each square cell.
                image.setPadding(0, 0, 15, 15);
                //设置填充方式
                image.setScaleType(ImageView.ScaleType.CENTER);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        imageSize, imageSize);
                //设置居中对齐
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                image.setLayoutParams(params);
                layout.addView(image);
                imageHolder.imageView = image;
                view.setTag(imageHolder);
            } else {
                imageHolder = (ImageHolder) view.getTag();
            }
            imageHolder.loadImage(datasource.get(i).getImg_url());
            return view;
        }

        class ImageHolder {
            public ImageView imageView;

            /**
             * The cell layout's tag holds the ImageHolder while the inner ImageView's tag holds
             * the URL, so the two uses never collide.
             */
            public void loadImage(String url) {
                String des_img_urls = url;
                //用 Tag 记录该 ImageView 当前对应的图片地址
                imageView.setTag(des_img_urls);
                com.bumptech.glide.Glide
                        .with(context)
                        .load(des_img_urls)
                        .asBitmap()
                        .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                            public void showBitmap(final Bitmap bitmap, GlideAnimation transition) {
                                // A recycled cell may have been given another URL while this load
                                // was running; the tag check drops the late bitmap so it cannot
                                // overwrite the newer image.
                                if (!Objects.equals(des_img_urls, imageView.getTag())) return;
                                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                                Log.i("ReleaseContentPhotoGrid", "showImage: " + drawable);
                                // The bitmap is set as the background rather than the source, so
                                // the CENTER scale type does not apply to it.
                                imageView.setBackground(drawable);
                            }
                            @Override
                            public void onResourceReady(Object o, GlideAnimation imageTransition) {
                                // SimpleTarget is used raw, so the result arrives as an Object;
                                // asBitmap makes it a Bitmap.
                                showBitmap((Bitmap)o,imageTransition);
                            }
                        });
            }
        }
    }
}

/*
 * Binds square posts into a RecyclerView with two row types, text only or text plus an image grid.
 * Each bind fills the header, content, location, category, delete button and comment list from one
 * SquareInformation. Clickable views carry that object as a tag, so one onClick can route by view
 * id. Most taps go to an OnItemActionListener. The content and comment expand toggles are handled
 * here: they flip a flag on the item and re-bind its row through the RecyclerView saved in
 * onAttachedToRecyclerView.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdelio.commlibrary.base.BaseMoreTypeRecyclerAdapter;
import com.valdelio.commlibrary.base.BaseRecyclerTypeAdapter;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.valdelio.commlibrary.recyclerview.RecyclerView;
import com.valdelio.commlibrary.utils.DateUtil;
import com.valdelio.commlibrary.utils.WindowUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity;
import com.nordelio.zhentian.activity.maillist.FriendDetailsMainActivity;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myview.AutoLinkTextView;
import com.nordelio.zhentian.myview.CircleRecyclerView;
import com.nordelio.zhentian.myview.ScrollGridLayoutManager;
import com.nordelio.zhentian.myview.commentlistview.CommentListView;

import java.util.ArrayList;
import java.util.List;

public class SquareInformationAdapter extends BaseRecyclerTypeAdapter implements View.OnClickListener {

    /**
     * Saved in onAttachedToRecyclerView, so the expand toggles only work after the adapter is
     * attached.
     */
    private RecyclerView recyclerView;
    /**
     * Taken from dimension resources and subtracted from the screen width to estimate how wide the
     * post text can draw.
     */
    private int horizontalMargin = 0;
    private int contentPadding = 0;
    /**
     * When true, every post shows its delete button; otherwise only the logged-in user's own posts
     * do.
     */
    private boolean canDeleteAll = false;//默认只能删除自己的数据
    /**
     * May be null; the click paths check it before use, and handleCommentLongClick relies on its
     * caller's check.
     */
    private OnItemActionListener listener;

    public SquareInformationAdapter(Context context, List datas, int... layoutResId) {
        super(context, datas, layoutResId);
        horizontalMargin = (int) getContext().getResources().getDimension(R.dimen.y120);
        contentPadding = (int) getContext().getResources().getDimension(R.dimen.y20);
    }

    /**
     * 获取一段字符串的宽度
     */
    public static int measureTextWidth(TextView textView, String text) {
        // Measures the text as one unbroken line in pixels using the view's paint, truncated to an
        // int, so long text gives a width of many screen lines.
        float v = textView.getPaint().measureText(text);
        return (int) v;
    }


    private void handleCommentLongClick(int position, SquareInformation squareInformation) {
        // Records the pressed comment on the post first, because the presenter's deleteComment
        // later reads the reply id from getSelectComment.
        squareInformation.setSelectComment(squareInformation.getComments().get(position));
        String pubUserId = squareInformation.getSquare_user_id();
        String loginUserId = UserSession.getInstance().getUserId();
        //如果是作者或者是评论的发布者则可以删除
        if (!TextUtils.isEmpty(pubUserId) && pubUserId.equals(loginUserId)) {
            listener.onDeleteComment(squareInformation);
        } else {
            String replyId = squareInformation.getComments().get(position).getReply_user_id();
            if (!TextUtils.isEmpty(replyId) && replyId.equals(loginUserId)) {
                listener.onDeleteComment(squareInformation);
            }
        }
    }

    //显示隐藏评论
    private void toggleCommentExpand(View view) {
        SquareInformation info = (SquareInformation) view.getTag();
        // Only flips the flag; bindContent reads it on the re-bind to show either all comments or
        // the first three.
        info.setExpandComment(!info.isExpandComment());

        recyclerView.notifyItemChanged(info.getCurrPosition());
    }

    //显示隐藏全文
    private void toggleContentExpand(View view) {
        SquareInformation item = (SquareInformation) view.getTag();
        // The position was stored by setCurrPosition during the last bind of this item.
        int position = item.getCurrPosition();

        // tagFlag true means the full text is shown, so tapping now collapses it back to 10 lines.
        if (item.tagFlag) {//要收起来
            item.tagFlag = false;
            recyclerView.notifyItemChanged(position);
            // Collapsing a long post shrinks the row, so the list is scrolled back to it so the
            // reader is not left far below it. This is skipped when the stored position is -1.
            if (position != -1) {
                recyclerView.scrollToPosition(position); //移动到指定条目
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position + 1, 0);
            }
        } else {//要展开
            item.tagFlag = true;
            recyclerView.notifyItemChanged(position);
        }
    }

    /**
     * Fills every non-image part of a row. It also records the row position on the item for the
     * later toggles, and wires each clickable view with the item as its tag.
     */
    private void bindContent(ViewHolder holder, int position, int itemType, final SquareInformation squareInformation) {
        //头像
        ImageView headImage = (ImageView) holder.getView(R.id.img_head);
        // A row without a head image view is left unbound.
        if (headImage == null)
            return;
        // The head image keeps the item under a keyed tag instead of the plain tag, and onClick
        // reads it back with the same key.
        headImage.setTag(R.id.glide_tag_id, squareInformation);
        headImage.setOnClickListener(this);
        ImageHelper.loadImage(getContext(), headImage, squareInformation.getHead_img(), R.drawable.icon_placeholder);

        //评论图标
        ImageView ivRely = (ImageView) holder.getView(R.id.iv_comment);
        ivRely.setTag(squareInformation);
        ivRely.setOnClickListener(this);

        //昵称
        TextView tvNaming = (TextView) holder.getView(R.id.tv_name);
        tvNaming.setText(squareInformation.getNick_name());

        //发布内容
        String content = squareInformation.getContent();
        final AutoLinkTextView tvContent = (AutoLinkTextView) holder.getView(R.id.tv_content);
        if (TextUtils.isEmpty(content)) {
            //无内容
            tvContent.setVisibility(View.GONE);
        } else {//全文
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        // Must happen on every bind so the toggles re-bind and scroll to the row's current
        // position.
        squareInformation.setCurrPosition(position);
        final TextView tv_content_zk = (TextView) holder.getView(R.id.tv_content_zk);

        if (TextUtils.isEmpty(content)) {
            tv_content_zk.setVisibility(View.GONE);
        } else {
            tv_content_zk.setVisibility(View.VISIBLE);
            tv_content_zk.setTag(squareInformation);
            tv_content_zk.setOnClickListener(this);

            //内容超过10行宽度时才显示全文/收起按钮
            int screenWidth = WindowUtil.getScreenW(getContext()) - (horizontalMargin + contentPadding);
            int widthContentLimit = measureTextWidth(tvContent, content);
            if (TextUtils.isEmpty(content) || screenWidth * 10 >= widthContentLimit) {
                tv_content_zk.setVisibility(View.GONE);
                tvContent.setMaxLines(Integer.MAX_VALUE);
            } else if (!TextUtils.isEmpty(content) && screenWidth * 10 < widthContentLimit) {
                tv_content_zk.setVisibility(View.VISIBLE);
                tv_content_zk.setText(squareInformation.tagFlag ? "收起" : "全文");

                tvContent.setMaxLines(10);
            } else {
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tv_content_zk.setVisibility(View.GONE);
            }

            // For long text the expanded flag decides the final state: collapsed shows 10 lines
            // ending in an ellipsis, expanded shows everything with no ellipsis.
            if (screenWidth * 10 < widthContentLimit) {
                tvContent.setMaxLines(squareInformation.tagFlag ? Integer.MAX_VALUE : 10);
                tvContent.setEllipsize(squareInformation.tagFlag ? null : TextUtils.TruncateAt.END);
            }

            tv_content_zk.setOnClickListener(this);
        }
        //省份按钮
        TextView tvProvince = (TextView) holder.getView(R.id.tv_province);
        tvProvince.setTag(squareInformation);
        tvProvince.setOnClickListener(this);
        String province_name = squareInformation.getProvince_name();
        if (!TextUtils.isEmpty(province_name)) {
            tvProvince.setText(province_name);
            tvProvince.setVisibility(View.VISIBLE);
        } else {
            tvProvince.setVisibility(View.GONE);
        }
        //城市按钮
        TextView tvCity = (TextView) holder.getView(R.id.tv_city);
        tvCity.setTag(squareInformation);
        tvCity.setOnClickListener(this);
        String city_name = squareInformation.getCity_name();
        // The city view's visibility follows the province name, so a city shows only when a
        // province name is present.
        if (!TextUtils.isEmpty(province_name)) {
            tvCity.setText(city_name);
            tvCity.setVisibility(View.VISIBLE);
        } else {
            tvCity.setVisibility(View.GONE);

        }
        //时间
        TextView tvTime = (TextView) holder.getView(R.id.tv_tile);
        // DateUtil.showTimeAgo turns the create time into a relative label.
        tvTime.setText(DateUtil.showTimeAgo(squareInformation.getCreate_time()));

        //类型
        String type = "";
        // Maps the category id to a hashtag label. "8" and any id not listed fall to #其他.
        switch (squareInformation.getClass_id()) {
            case "1":
                type = "#我要卖货";
                break;
            case "2":
                type = "#土地信息";
                break;
            case "3":
                type = "#农药农资";
                break;
            case "4":
                type = "#种植经验";
                break;
            case "5":
                type = "#我要买货";
                break;
            case "6":
                type = "#政策补贴";
                break;
            case "7":
                type = "#杂谈趣闻";
                break;
            case "8":
            default:
                type = "#其他";
                break;

        }
        TextView typeTextView = (TextView) holder.getView(R.id.tv_type);
        typeTextView.setTag(squareInformation);
        typeTextView.setText(type);
        typeTextView.setOnClickListener(this);

        //删除按钮
        TextView deleteTextView = (TextView) holder.getView(R.id.tv_delete);
        deleteTextView.setTag(squareInformation);
        deleteTextView.setOnClickListener(this);
        String loginUserId = UserSession.getInstance().getUserId();
        // Shown if canDeleteAll is set, or if the post's author id is non-empty and equals the
        // logged-in user id.
        if (canDeleteAll ||
                (!TextUtils.isEmpty(squareInformation.getSquare_user_id()) &&
                        squareInformation.getSquare_user_id().equals(loginUserId))) {
            deleteTextView.setVisibility(View.VISIBLE);
        } else {
            deleteTextView.setVisibility(View.GONE);
        }

        //评论
        View layoutComment = holder.getView(R.id.layout_comment);
        // The comment area is hidden for a null or empty comment list.
        if (squareInformation.getComments() == null ||
                squareInformation.getComments().size() == 0) {
            layoutComment.setVisibility(View.GONE);
        } else {
            final CommentListView commentList = (CommentListView) holder.getView(R.id.commentList);
            layoutComment.setVisibility(View.VISIBLE);
            TextView tvMoreComment = (TextView) holder.getView(R.id.tv_show_more_comment);
            tvMoreComment.setTag(squareInformation);
            tvMoreComment.setOnClickListener(this);
            tvMoreComment.setVisibility(View.GONE);
            // With more than three comments, the list is capped at three unless expanded. For 5
            // comments not expanded, comments 0 to 2 are shown and the button reads 显示更多评论. When
            // expanded, all 5 are shown and it reads 收起更多评论.
            if (squareInformation.getComments().size() > 3) {
                tvMoreComment.setVisibility(View.VISIBLE);
                if (squareInformation.isExpandComment()) {
                    commentList.setDatas(squareInformation.getComments());
                    tvMoreComment.setText("收起更多评论");
                } else {
                    // The three-item copy is a new list, so the post's own comment list is not
                    // changed.
                    List<SquareInformation.Comments> list = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        list.add(squareInformation.getComments().get(i));
                    }
                    commentList.setDatas(list);
                    tvMoreComment.setText("显示更多评论");
                }
            } else {
                commentList.setDatas(squareInformation.getComments());
                tvMoreComment.setVisibility(View.GONE);
            }
            // New listeners are set on every bind so they capture this row's item and not one left
            // over from a recycled view.
            commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    if (listener != null) {
                        // Passes the tapped comment's row view along with its index.
                        listener.onCommentClick(pos, squareInformation, commentList.getChildAt(pos));
                    }
                }
            });
            commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int pos) {
                    //获取评论的uid，判断是否是作者，或者是评论自己的才可删除
                    if (listener != null) {
                        handleCommentLongClick(pos, squareInformation);
                    }
                }
            });
            commentList.setOnNameTextClickListener(new CommentListView.OnNameTextClickListener() {

                @Override
                public void onNameClick(String uid, String f_id) {
                    // Opens the friend details screen for the tapped name using f_id.
                    Intent intent = new Intent(getContext(), FriendDetailsMainActivity.class);
                    intent.putExtra("frome", "NYCirleMainActivity");
                    intent.putExtra("f_id", f_id);
                    getContext().startActivity(intent);
                }
            });


        }
    }

    /**
     * Fills the image grid for rows of type 1. A new SquareImageAdapter is built on every bind
     * from the post's image list.
     */
    private void bindImages(ViewHolder holder, int position, int itemType, final SquareInformation squareInformation) {

        CircleRecyclerView grid = (CircleRecyclerView) holder.getView(R.id.rv_circle_home_item);
        grid.setTag(squareInformation);
        // The grid is made non-scrolling, both here and in its layout manager, so the outer list
        // handles all scrolling.
        grid.setNestedScrollingEnabled(false);
        SquareImageAdapter adapter = new SquareImageAdapter(getContext(), squareInformation.getImgs(), R.layout.item_circle_home_img2, R.layout.item_circle_home_img);
        ScrollGridLayoutManager linearLayoutManager = null;
        // Each case here gives a three-column grid.
        if (squareInformation.getImgs().size() == 1) {
            linearLayoutManager = new ScrollGridLayoutManager(getContext(), 3);
        } else {
            if (squareInformation.getImgs().size() == 2) {
                linearLayoutManager = new ScrollGridLayoutManager(getContext(), 3);
            } else {
                linearLayoutManager = new ScrollGridLayoutManager(getContext(), 3);
            }

        }

        linearLayoutManager.setScrollEnabled(false);
        grid.setLayoutManager(linearLayoutManager);
        grid.setAdapter(adapter);

        adapter.setOnReItemOnClickListener(new BaseMoreTypeRecyclerAdapter.OnReItemOnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping any image opens the viewer with all of the post's image URLs, starting
                // at the tapped index.
                ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < squareInformation.getImgs().size(); i++) {
                    uris.add(Uri.parse(squareInformation.getImgs().get(i).getImg_url()));
                }
                CommonPhothViewActivity.start(getContext(), uris, position);
            }
        });

    }

    protected void bindItemView(ViewHolder holder, int position, int itemType, SquareInformation data) {

        bindContent(holder, position, itemType, data);
        // Only type 1 rows, which getViewType gives to posts with images, have an image grid to
        // bind.
        if (itemType == 1) {
            bindImages(holder, position, itemType, data);
        }

    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, int itemType, Object itemData) {
        // Every item in the adapter data is cast to SquareInformation.
        bindItemView(holder, position, itemType, (SquareInformation) itemData);
    }

    @Override
    protected int getViewType(int position) {
        SquareInformation info = (SquareInformation) getDatas().get(position);
        // A null or empty image list gives type 0 (text only); anything else gives type 1.
        if (info.getImgs() == null || info.getImgs().size() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(android.support.v7.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast needs the adapter to be attached to the library's RecyclerView subclass. That
        // saved reference is what the toggles call notifyItemChanged on.
        this.recyclerView = (RecyclerView) recyclerView;
    }

    @Override
    public void onClick(View view) {
        // Routes by view id. Each case reads back the item stored as a tag during bindContent, and
        // the head image case uses the keyed tag.
        switch (view.getId()) {
            case R.id.iv_comment://评论
                if (listener != null) listener.onReplyClick(view, (SquareInformation) view.getTag());
                break;
            case R.id.img_head://头像
                if (listener != null) listener.onHeadClick(view, (SquareInformation) view.getTag(R.id.glide_tag_id));
                break;
            case R.id.tv_province://省
            case R.id.tv_city://城市
                if (listener != null) listener.onLocationClick(view, (SquareInformation) view.getTag());
                break;
            case R.id.tv_type://类型
                if (listener != null) listener.onTypeClick(view, (SquareInformation) view.getTag());
                break;
            case R.id.tv_delete://删除
                if (listener != null) listener.onDeleteClick(view, (SquareInformation) view.getTag());
                break;
            // The two expand toggles are handled in the adapter itself and work even with no
            // listener set.
            case R.id.tv_content_zk:
                toggleContentExpand(view);
                break;
            case R.id.tv_show_more_comment:
                toggleCommentExpand(view);
                break;
        }
    }

    /**
     * Callbacks for row actions that the adapter leaves to its host.
     */
    public interface OnItemActionListener {
        void onReplyClick(View view, SquareInformation squareInformation); //评论点击

        void onHeadClick(View view, SquareInformation squareInformation);//头像

        void onLocationClick(View view, SquareInformation squareInformatio);//位置

        void onTypeClick(View view, SquareInformation squareInformation);//类型

        void onDeleteClick(View view, SquareInformation squareInformation);//删除

        void onDeleteComment(SquareInformation squareInformation);//删除评论，长按响应

        void onCommentClick(int pos, SquareInformation squareInformation, View v); //点击评论，响应
    }
}

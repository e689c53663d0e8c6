/*
 * Shows a paged, pull-to-refresh feed of square posts, filtered by user, province, city and class
 * ids taken from the launching intent, and acts as the view that a presenter calls back into.
 * initView reads the extras and creates the adapter. initData turns the extras into request
 * parameters and starts the first load. initListener wires the item actions, and it dereferences
 * mAdapter, so initView must run before it. Comment and delete actions open dialogs whose buttons
 * call the presenter, which reports back through onSquareUpdated, onSquareDeleted,
 * onCommentDeleted and the list methods. Tapping a post's type, location or head starts a new
 * instance of this screen with a narrower filter.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.valdelio.commlibrary.base.BaseRecyclerTypeAdapter;
import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.valdelio.commlibrary.recyclerview.DividerItemDecoration;
import com.valdelio.commlibrary.recyclerview.RecyclerView;
import com.valdelio.commlibrary.recyclerview.wrapper.LoadMoreWrapper;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.RefreshStyle;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.DialogUtils;
import com.nordelio.zhentian.myutils.KeyboardUtils;
import com.nordelio.zhentian.myutils.ScrollHelper;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:供求平台首页
 */

public class SupplyPlatformActivity extends BaseTitleActivity implements SquareContract.SquareView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout     mSwipeRefreshLayout;
    private   SquareContract.SquarePresenter mPresenter;
    private SquareInformationAdapter mAdapter;
    /**
     * The filter ids start as "0", but initView overwrites them with intent extras that may be
     * null, and initData puts "0" back for any that are empty.
     */
    private String mClassId  = "0";
    private String mProvinceId = "0";
    private String mCityId = "0";
    private String mSquareUserId = "0";
    private HashMap<String, String> mParams;
    /**
     * Both delete dialogs share this field, so each button callback dismisses whichever dialog was
     * shown last.
     */
    private com.flyco.dialog.widget.NormalDialog mDialog;
    private DynamicCommentDialog mCommentDialog;





    /**
     * Null arguments are stored as null extras. A null squareUserId also decides whether the add
     * button appears in initListener.
     */
    public static void start(Activity activity, String squareUserId, String provinceId, String cityId, String classId){
        Intent intent = new Intent(activity, SupplyPlatformActivity.class);
        intent.putExtra("squareUserId", squareUserId);
        intent.putExtra("provinceId",provinceId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("classId", classId);
        activity.startActivity(intent);
    }


    /**
     * 展示删除动态窗
     * @param square 删除动态的条目
     */
    private void showDeleteDynamicDialog(final SquareInformation square) {
        mDialog = DialogUtils.showFlycoDialog(this, null, getString(R.string.supply_delet_dynamic), getString(R.string.common_ok),
                getString(R.string.common_cancel), new OnBtnClickL() {

                    @Override
                    public void onBtnClick() {


                        // The dialog is dismissed first, and the list is left unchanged here; the
                        // row is removed only by the onSquareDeleted callback.
                        mDialog.dismiss();

                        mPresenter.deleteSquare(square.getSquare_id());

                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mDialog.dismiss();
                    }
                });
    }


    /**
     * 评论/回复
     * @param square 回复/评论的条目
     * @param isReply true 回复动作.false:评论动作
     */
    private void showCommentDialog(SquareInformation square, boolean isReply) {
        // A new dialog replaces the previous reference each time, so onSquareUpdated and the
        // keyboard listener always act on the latest one.
        mCommentDialog = new DynamicCommentDialog();
        mCommentDialog.setListener(new DynamicCommentDialog.OnCommentSendListener() {
            @Override
            public void onSend(String msg) {
                if(mPresenter == null){
                    return;
                }
                // TextUtils.isEmpty is true for null or zero length, and the check runs on the
                // text before it is trimmed.
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(SupplyPlatformActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                    return;
                }
                String trim = msg.trim();
                mPresenter.sendComment(square, trim, isReply);
            }
        });



        // The reply hint appears only when a comment was selected, which onCommentClick does;
        // onReplyClick clears the selection first.
        if (square.getSelectComment() != null) {
            mCommentDialog.setHint("回复 " + square.getSelectComment().getReply_nick_name() + "：");
        }
        mCommentDialog.show(getSupportFragmentManager(), DynamicCommentDialog.class.getSimpleName());
    }

    private void initTitle() {

        // initView calls this before it reads the extras itself, so the class id is read here to
        // pick the title.
        mClassId = getIntent().getStringExtra("classId");

        if(TextUtils.isEmpty(mClassId)){
            mClassId = "0";
        }

        // Ids outside "0" to "7" keep this fallback title. The String switch is safe to run
        // because the check above replaces null with "0".
        String title = "其他";
        switch (mClassId){
            case "0":
                title = "供求平台";
                break;
            case "1":
                title = "我要卖货";
                break;

            case "2":
                title = "土地信息";
                break;
            case "3":
                title = "农药农资";
                break;
            case "4":
                title = "种植经验";
                break;
            case "5":
                title = "我要买货";
                break;
            case "6":
                title = "政策补贴";
                break;
            case "7":
                title = "杂谈趣闻";
                break;

        }

        getBaseHeadView().showTitle(title);

    }



    /**
     * 展示删除评论窗口
     * @param square 删除评论的条目
     */
    private void showDeleteCommentDialog(final SquareInformation square) {
        mDialog = DialogUtils.showFlycoDialog(this, null, getString(R.string.supply_delet_comment), getString(R.string.common_ok),
                getString(R.string.common_cancel), new OnBtnClickL() {

                    @Override
                    public void onBtnClick() {
                        mDialog.dismiss();
                        mPresenter.deleteComment(square);
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        // The scroll listener checks mAdapter for null, so image requests are not touched after
        // this point.
        mAdapter = null;
    }

    @Override
    public void onSquareDeleted(String square_id) {
        // This is a linear search by square id. Only the first match is removed, and an unknown id
        // leaves the list unchanged.
        for (int i = 0; i <  mAdapter.getDatas().size(); i++) {
            SquareInformation squareInformation = (SquareInformation) mAdapter.getDatas().get(i);
            if(squareInformation.getSquare_id().equals(square_id)){
                mRecyclerView.removeData(mAdapter,i);
                return;
            }
        }
    }

    @Override
    public void onSquareUpdated(SquareInformation square) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            SquareInformation squareInformation = (SquareInformation) mAdapter.getDatas().get(i);
            if(squareInformation.getSquare_id().equals(square.getSquare_id())){
                // Only the matching row is redrawn; the passed object is not stored in the
                // adapter.
                mRecyclerView.notifyItemChanged(i);
                break;
            }
        }

        // A successful update also closes the comment dialog if it is still showing.
        if(mCommentDialog != null && mCommentDialog.isVisible()){
            mCommentDialog.dismiss();
        }

    }

    @Override
    public void showSquareList(List<SquareInformation> mSquareInformationList) {
        mRecyclerView.notifyChangeData(mSquareInformationList, mAdapter);
    }

    @Override
    public void onCommentDeleted(SquareInformation mSquareInformation) {

        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            SquareInformation squareInformation = (SquareInformation) mAdapter.getDatas().get(i);
            if(squareInformation.getSquare_id().equals(mSquareInformation.getSquare_id())){

                // The comment that onCommentClick selected must be set here, or the comparison
                // below throws NullPointerException.
                SquareInformation.Comments selectComment = mSquareInformation.getSelectComment();
                for (int j = 0; j < mSquareInformation.getComments().size();j++) {
                    SquareInformation.Comments comments = (SquareInformation.Comments) mSquareInformation.getComments().get(j);
                    if(comments.getSquare_reply_id().equals(selectComment.getSquare_reply_id())){
                        // The comment is removed from the passed object's list, so the redrawn row
                        // shows the change only when that object is the one the adapter holds.
                        mSquareInformation.getComments().remove(j);
                        break;
                    }
                }
                mRecyclerView.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void initData() {
        // The presenter is created here, so every presenter call in the listeners and callbacks
        // depends on initData having run.
        mPresenter = new SquarePresenterImpl(this);
        String user_id = UserSession.getInstance().getUserId();
        String token = UserSession.getInstance().getToken();

        mParams = new HashMap<>();
        // The user id and token are sent only when present, so a logged-out user still loads the
        // feed.
        if(!TextUtils.isEmpty(user_id)){
            mParams.put("user_id",user_id);
        }

        if(!TextUtils.isEmpty(token)){
            mParams.put("login_code",token);
        }

        //第一次默认0。
        if(TextUtils.isEmpty(mSquareUserId)){
            mSquareUserId  ="0";
        }

        if(TextUtils.isEmpty(mProvinceId)){
            mProvinceId = "0";
        }

        if(TextUtils.isEmpty(mCityId)){
            mCityId = "0";
        }


        if(TextUtils.isEmpty(mClassId)){
            mClassId = "0";
        }

        // The square, class, province and city ids are always sent, "0" when missing, and "start"
        // asks for the first page.
        mParams.put("square_user_id",mSquareUserId);

        mParams.put("class_id",mClassId);
        mParams.put("province_id",mProvinceId);
        mParams.put("city_id",mCityId);
        mParams.put("start","0");
        mPresenter.loadSquareList(mParams);

    }

    @Override
    public void initListener() {

        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishActivity(SupplyPlatformActivity.this);
            }
        });

        // The add button appears only when no user filter was passed. If a user id exists, it
        // opens this screen again filtered to the current user's posts.
        if (getIntent().getStringExtra("squareUserId") == null){
            getBaseHeadView().showHeadRightImageButton(R.drawable.icon_addfuwu, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UserSession.getInstance().getUserId().isEmpty()){
                        SupplyPlatformActivity.start(SupplyPlatformActivity.this,UserSession.getInstance().getUserId(),
                                null, null,null);
                    }
                }
            });
        }



        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.reLoadFinish();
                mPresenter.refreshData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMoreData();
            }
        });

        mRecyclerView.addOnScrollListener(new android.support.v7.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(android.support.v7.widget.RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(android.support.v7.widget.RecyclerView recyclerView, int newState) {
                // Image loading pauses while a fling settles and resumes when the list is idle or
                // being dragged.
                switch (newState) {
                    case android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE: //闲置状态
                    case android.support.v7.widget.RecyclerView.SCROLL_STATE_DRAGGING: //拖动状态
                        if (mAdapter != null) {
                            ImageHelper.resumeRequests(mAdapter.getContext());
                        }
                        break;
                    case android.support.v7.widget.RecyclerView.SCROLL_STATE_SETTLING: //执行最近的动画状态
                        if (mAdapter != null) {
                            ImageHelper.pauseRequests(mAdapter.getContext());
                        }
                        break;
                }
            }
        });

        //跳转详情
        mAdapter.setOnReItemOnClickListener(new BaseRecyclerTypeAdapter.OnReItemOnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SquareInformation mSquareInformation = (SquareInformation) mAdapter.getDatas().get(position);
                //传递ID
                String square_id = mSquareInformation.getSquare_id();
                SupplyDetailActivity.start(SupplyPlatformActivity.this,square_id);
            }
        });


        //评论/回复/删除评论
        mAdapter.setOnItemActionListener(new SquareInformationAdapter.OnItemActionListener() {
            @Override
            public void onCommentClick(int position, SquareInformation square, View view) {

                ScrollHelper.recordViewPosition(view);//记录位置
                // Here position indexes the post's comment list, not the feed row.
                square.setSelectComment((SquareInformation.Comments) square.getComments().get(position));//设置选中的评论
                showCommentDialog(square, true);
            }

            @Override
            public void onReplyClick(View view, SquareInformation square) {
                ScrollHelper.recordViewPosition(view);//记录位置
                // Clearing the selection makes the dialog show no reply hint and marks the send as
                // a comment rather than a reply.
                square.setSelectComment(null);
                showCommentDialog(square, false);
            }

            @Override
            public void onDeleteComment(SquareInformation square) {
                showDeleteCommentDialog(square);
            }

            @Override
            public void onTypeClick(View view, SquareInformation mSquareInformation) {

                if(mSquareInformation != null){
                    // Only the class id is passed, so the new screen titles itself from it and,
                    // with no user filter, shows the add button.
                    SupplyPlatformActivity.start(SupplyPlatformActivity.this,null,null,null,
                          mSquareInformation.getClass_id());
                }

            }



            @Override
            public void onDeleteClick(View view, SquareInformation square) {
                showDeleteDynamicDialog(square);
            }

            @Override
            public void onLocationClick(View view, SquareInformation mSquareInformation) {

                if(mSquareInformation != null){
                    SupplyPlatformActivity.start(SupplyPlatformActivity.this,null
                            , mSquareInformation.getProvince_id(),mSquareInformation.getCity_id(),null);
                }

            }

            @Override
            public void onHeadClick(View view, SquareInformation mSquareInformation) {

                if(mSquareInformation != null){
                    SupplyPlatformActivity.start(SupplyPlatformActivity.this,mSquareInformation.getSquare_user_id()
                            ,null,null,null);
                }

            }


        });

        KeyboardUtils.setOnKeyboardListener(this, new KeyboardUtils.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChange(int keyboardState) {
                //如果评论Dialog可见，并且为键盘为打开状态
                if (mCommentDialog != null && mCommentDialog.isVisible() && keyboardState == KeyboardUtils.KEYBOARD_SHOWN) {

                    int[] location = new int[2];
                    mCommentDialog.getContentEditText().getLocationOnScreen(location);

                    ScrollHelper.scrollRecyclerBy(mRecyclerView, location[1]);
                }
            }
        });
    }

    @Override
    public void initView() {

        initTitle();
        //初始化刷新样式
        mSwipeRefreshLayout.setColorScheme(RefreshStyle.refreshColors);
        // The adapter gets three item layouts, for text posts, image posts and the fallback
        // layout.
        this.mAdapter = new SquareInformationAdapter(this,new ArrayList<SquareInformation>(),R.layout.item_supply_text,R.layout.item_supply_img,R.layout.item_supply_no_support);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        mRecyclerView.setLoadMoreView(R.layout.model_footview_loadmore);
        mRecyclerView.setAdapter(mAdapter);


        //获取参数数据
        mSquareUserId = getIntent().getStringExtra("squareUserId");
        mProvinceId = getIntent().getStringExtra("provinceId");
        mCityId = getIntent().getStringExtra("cityId");
        mClassId = getIntent().getStringExtra("classId");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 13060 is both the request code from openReleaseActivity and the expected result code; on
        // a match the whole feed reloads.
        if (requestCode == 13060 && resultCode == 13060) {
            mPresenter.refreshData();
            return;
        }

        // A result for request 120 carries a serialized SquareInformation under "data". Result 121
        // removes that post, and result -1 (RESULT_OK) replaces the matching row.
        if (requestCode == 120 && data != null) {
            SquareInformation square = (SquareInformation) data.getSerializableExtra("data");
            if (resultCode == 121 && square != null) {

                //直接删除这条数据
                onSquareDeleted(square.getSquare_id());
            }

            if (resultCode == -1 && square != null) {

                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    SquareInformation getSquare = (SquareInformation) mAdapter.getDatas().get(i);

                    if (square.getSquare_id().equals(getSquare.getSquare_id())) {

                        List<SquareInformation> list = new ArrayList<>();
                        list.add(square);
                        // The row is replaced by removing index i and then inserting the one-item
                        // list at the same index. For example, an edited post at row 3 stays at
                        // row 3.
                        mRecyclerView.removeData(mAdapter, i);
                        mRecyclerView.notifyChangeData(list, i, mAdapter);
                        break;
                    }

                }

            }

        }

    }


    @OnClick({R.id.img_issue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_issue:
                openReleaseActivity();
                break;
            default:
                break;
        }
    }

    private void openReleaseActivity() {
        Intent intent_release = new Intent(this, ReleaseContentMainActivity.class);
        // The release screen is opened with type 0 and for result 13060, which matches the refresh
        // check in onActivityResult.
        intent_release.putExtra("type", 0);
        startActivityForResult(intent_release, 13060);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_platform);

    }

    @Override
    public void showEmpty() {
        getBaseEmptyView().showEmptyContent();
    }

    @Override
    public void showError(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    public void showLoad() {
        getBaseLoadingView().showLoading();
    }

    @Override
    public void showLoadFinish() {
        getBaseLoadingView().hideLoading();
    }

    @Override
    public void showLoadMoreData(List<SquareInformation> mSquareInformationList) {
        // Load-more pages go through changeData, while the first load and refresh use
        // notifyChangeData.
        mRecyclerView.changeData(mSquareInformationList,mAdapter);
    }

    @Override
    public void showNetError() {
        getBaseEmptyView().showNetWorkView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseEmptyView().hideEmptyView();
                // Retry reuses the parameters built in initData, so it requests the first page
                // again.
                mPresenter.loadSquareList(mParams);
            }
        });
    }

    @Override
    public void showNoLoadMore() {
        mRecyclerView.loadFinish();
    }

    @Override
    public void showRefreshData(List<SquareInformation> mSquareInformationList) {
        mRecyclerView.notifyChangeData(mSquareInformationList,mAdapter);
        // After a refresh the list scrolls back to the top and the refresh spinner stops.
        mRecyclerView.smoothScrollToPosition(0);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}

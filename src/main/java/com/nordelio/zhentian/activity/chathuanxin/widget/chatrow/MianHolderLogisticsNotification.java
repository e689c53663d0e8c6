/*
 * Renders a chat row for a logistics notice. The message's "text" attribute holds JSON, which is
 * parsed into a LogisticsNotice and spread over four text views. Tapping the row's container hands
 * the message to the item click listener. onViewUpdate follows the send status by toggling the
 * progress bar and status view, and on success shows a read-acknowledgement count for ding
 * messages, kept current by a listener registered with EaseDingMessageHelper. onFindViewById has
 * to run before onSetUpView, because setup writes into the views it looks up.
 */
package com.nordelio.zhentian.activity.chathuanxin.widget.chatrow;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.been.LogisticsNotice;
import com.nordelio.zhentian.myutils.DateUtils;

import java.util.List;

public class MianHolderLogisticsNotification extends EaseChatRow {
    @BindView(R.id.tv_biaoti_wuliutongzhi)
    TextView tvBiaoti;
    @BindView(R.id.tv_address_wuliutongzhi)
    TextView tvAddress;
    @BindView(R.id.tv_xingshi_wuliutongzhi)
    TextView tvXingshi;
    @BindView(R.id.tv_time_yujishijian)
    TextView tvTime;
    @BindView(R.id.rl_wuliu_main)
    RelativeLayout rlWuliuMain;

    /**
     * Parsed notice from the last onSetUpView. It is null until then, or when the attribute does
     * not parse to an object.
     */
    LogisticsNotice logisticsNotice = null;
    public MianHolderLogisticsNotification(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.main_chat_logistics_notification_layout : R.layout
                                     .main_chat_logistics_notification_layout, this);
    }

    @Override
    protected void onFindViewById() {
        tvBiaoti =findViewById(R.id.tv_biaoti_wuliutongzhi);
        tvAddress=findViewById(R.id.tv_address_wuliutongzhi);
        tvXingshi= findViewById(R.id.tv_xingshi_wuliutongzhi);
        tvTime =findViewById(R.id.tv_time_yujishijian);
        rlWuliuMain=findViewById(R.id.rl_wuliu_main);
        Log.i(TAG, "onFindViewById: "+rlWuliuMain);
    }

    @Override
    protected void onSetUpView() {
        String text="";
        try {
            // A missing attribute gives an empty string. If parsing yields null, the method
            // returns before touching any view.
            text = message.getStringAttribute("text", "");
            logisticsNotice= new Gson().fromJson(text, LogisticsNotice.class);
            if (logisticsNotice==null)return;
            tvBiaoti.setText(logisticsNotice.getBase_name()+"发货点物流通知");
            // Base province and city, a separator, then market province and city.
            tvAddress.setText(logisticsNotice.getProvince_name_base()+" "+logisticsNotice.getCity_name_base()+"  至  "+
                                      logisticsNotice.getProvince_name_market()+" "+logisticsNotice.getCity_name_market());
            // The raw distance is divided by 1000 and shown with a km label, so "12500" gives
            // 12.5.
            double travel_distance = Double.valueOf(logisticsNotice.getTravel_distance()) / 1000;
            // Dividing by 1000 gives seconds, and integer division drops the remainder. Text that
            // is not an int, including text beyond the int range, throws here and lands in the
            // outer catch.
            int duration = Integer.valueOf(logisticsNotice.getDuration())/1000;
            String shi;
            // Hours appear only when nonzero. For example, 5400000 gives 5400 s, which is 1 hour
            // 30 minutes, while 1800000 gives 1800 s and only the 30 minute part.
            if (duration/60/60==0){
                shi="";
            }else {
                shi=duration/60/60+"小时";
            }
            // Minutes are what is left after whole hours, so they stay between 0 and 59.
            String fen=duration/60%60+"分钟";
            tvXingshi.setText("已走："+travel_distance+" km       "+shi+fen);
            // Appending three zeros multiplies the predicted time by 1000 as text before DateUtils
            // formats it.
            String time = DateUtils.getInstance().formatDateMinute(logisticsNotice.getPredict_time()+"000");
            tvTime.setText("预计到达："+time);

            // The listener is attached only after every field above has been filled. If any parse
            // throws, the row has no click action and the later views keep their previous text.
            rlWuliuMain.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.getLogisticsNotification(message);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Maps the message status to progress bar and status view visibility. Any status not listed
     * leaves both unchanged.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {
        try {
            switch (msg.status()) {
                case CREATE:
                    showCreateState();
                    break;
                case SUCCESS:
                    showSuccessState();
                    break;
                case FAIL:
                    showFailState();
                    break;
                case INPROGRESS:
                    showInProgressState();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }


    private void showCreateState() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * Hides both indicators. For ding messages it also shows how many users acknowledged, counting
     * a null list as 0. It then registers ackUserUpdateListener for this message so later changes
     * reach updateAckCount.
     */
    private void showSuccessState() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                List<String> userList = EaseDingMessageHelper.get().getAckUsers(message);
                int size = userList == null ? 0 : userList.size();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), size));
            }
        }

        EaseDingMessageHelper.get().setUserUpdateListener(message, ackUserUpdateListener);
    }

    private void showFailState() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    private void showInProgressState() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * Forwards the size of each new acknowledgement list to updateAckCount.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener ackUserUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            updateAckCount(userList.size());
        }
    };

    /**
     * Posts to ackedView so the text and visibility change on the UI thread, whichever thread
     * calls this. If the layout has no ackedView, nothing happens.
     */
    public void updateAckCount(final int count) {
        if (ackedView != null) {
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });
        }
    }
}

/*
 * Shows three switches for message notifications, sound and vibration, each stored per user
 * through SpUtil under a fixed prefix joined with the session user id. initView first restores
 * every switch from storage. Then, on each click, it copies the switch's checked state into a
 * RefreshStyle flag and writes it under the same key. Read and write keys must stay identical, or
 * a saved choice would not come back.
 */
package com.nordelio.zhentian.activity.mine.systemseting

import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.view.View
import com.valdelio.commlibrary.base.BaseTitleActivity
import com.valdelio.commlibrary.utils.SpUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.RefreshStyle
import com.nordelio.zhentian.ResStyles
import com.nordelio.zhentian.myutils.UserSession

class NotificationSettingActivity : BaseTitleActivity() {

    private var userId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_setting)
    }

    override fun initView() {
        getBaseHeadView().showTitle("通知管理").showBackButton(View.OnClickListener { finish() })

        // Read once here; every key built below and in the click handlers uses this value.
        userId = UserSession.getInstance().userId

        val switchMessage = findViewById<SwitchCompat>(ResStyles.ViewIds.switch_message)
        switchMessage.isChecked = (SpUtil.getBoolean(this,"NOTIFI_MSG"+userId))
        //通知设置
        val switchMessageSound = findViewById<SwitchCompat>(ResStyles.ViewIds.switch_message_sound)
        switchMessageSound.isChecked = (SpUtil.getBoolean(this, "NOTIFI_MSG_SOUND" + userId))
        //声音设置

        val switchMessageVibrate = findViewById<SwitchCompat>(
            ResStyles.ViewIds.switch_message_vibrate
        )
        switchMessageVibrate.isChecked = (SpUtil.getBoolean(this, "NOTIFI_MSG_VIBRATE" + userId))
        //震动设置


        //通知
        findViewById<View>(ResStyles.ViewIds.switch_message).setOnClickListener {
            val switchMessage = findViewById<SwitchCompat>(ResStyles.ViewIds.switch_message)
            // SwitchCompat toggles itself before the click listener runs, so isChecked is already
            // the new state, and the RefreshStyle flag and stored value stay equal.
            RefreshStyle.flagTwo = switchMessage.isChecked
            SpUtil.putBoolean(this, "NOTIFI_MSG" + userId, RefreshStyle.flagTwo)
        }

        //声音
        findViewById<View>(ResStyles.ViewIds.switch_message_sound).setOnClickListener {
            val switchMessageSound = findViewById<SwitchCompat>(ResStyles.ViewIds.switch_message_sound)
            RefreshStyle.flagThree = switchMessageSound.isChecked
            SpUtil.putBoolean(this, "NOTIFI_MSG_SOUND" + userId, RefreshStyle.flagThree)
        }

        //震动
        findViewById<View>(ResStyles.ViewIds.switch_message_vibrate).setOnClickListener {
            val switchMessageVibrate = findViewById<SwitchCompat>(ResStyles.ViewIds.switch_message_vibrate)
            RefreshStyle.flagFour = switchMessageVibrate.isChecked
            SpUtil.putBoolean(this, "NOTIFI_MSG_VIBRATE" + userId, RefreshStyle.flagFour)
        }

    }
}

/*
 * Dialog that either offers an app update or reports that the app is current. setUpdataBean must
 * be called before the view is built, since initView reads info only once. With data, it shows the
 * update text and allows closing by an outside tap only when is_force is 0. Without data, it hides
 * the title and update button and shows a fixed message. The update button starts a download when
 * a URL is present, and both buttons dismiss the dialog before calling clickListener.
 */
package com.nordelio.zhentian.activity.mine.systemseting

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valdelio.commlibrary.base.BaseDialogFragment
import com.valdelio.commlibrary.utils.ToastUtil
import com.valdelio.commlibrary.utils.WindowUtil
import com.nordelio.zhentian.MyService.DownloadService
import com.nordelio.zhentian.R
import com.nordelio.zhentian.been.UpdataBean

/**
 * 更新提示的dialog
 */
class UpdataDialog:BaseDialogFragment()
{
    private var titleView : TextView? = null
    private var contentView :TextView? = null
    private var closeButton :ImageView? = null
    private var updateButton :TextView? =null

    //信息
    private var info : UpdataBean? = null

    //点击关闭或更新后的监听
    private var clickListener : View.OnClickListener? = null

    override fun initView(): View {
        val view = View.inflate(context, R.layout.dialog_updata, null)
        titleView = view.findViewById(R.id.tv_update_title)
        contentView = view.findViewById(R.id.tv_update_content)
        updateButton = view.findViewById(R.id.tv_update)
        closeButton = view.findViewById(R.id.img_update_close)

        closeButton?.setOnClickListener {
            dismiss()

            clickListener?.onClick(it)
        }

        updateButton?.setOnClickListener {
            //开始下载更新
            startDownload()
            dismiss()

            clickListener?.onClick(it)
        }



        if(info != null)
        {
            //显示信息
            contentView?.text = info?.update_content

            //设置强制更新与否
            setCanOutside(info?.is_force == 0)
        }
        else
        {
            //隐藏数据

            titleView?.visibility =View.GONE
            updateButton?.visibility =View.GONE


            contentView?.text = "当前已是最新版本"
        }


        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //根据屏幕进行动态 适配
        setWidth((WindowUtil.getScreenWidth(context) - resources.getDimension(R.dimen.margin_large) * 2).toInt())

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //------------------------------------------------------------------------------------------------------

    fun setUpdataBean(info: UpdataBean) {
        this.info = info
    }

    fun getClickListener(): View.OnClickListener? {
        return clickListener
    }

    private  fun startDownload(){
        // Does nothing when there is no data or the URL is null or empty; context!! throws if the
        // dialog has no context.
        if(info != null && !info?.update_url.isNullOrEmpty())
        {
            ToastUtil.showShort(context, "开始下载文件")
            DownloadService.launcher.download(context!!, info?.update_url, DownloadService.savePath)
        }
    }

}

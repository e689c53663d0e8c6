/*
 * Holds update details, with every field starting empty or zero until assigned.
 */
package com.nordelio.zhentian.been

class UpdataBean {
    var version_name: String="";
    var version_code: Int=0;
    var update_content: String="";
    var is_force: Int=0;//是否强制更新
    var update_url: String="";//下载链接
}

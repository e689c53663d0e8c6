/*
 * Holds nullable, mutable image and link URL strings for a banner.
 */
package com.nordelio.zhentian.been

data class BannerBean (var img_url:String?,var href_url:String?)

/*
 * Holds the four text fields of one news entry (creation time, image link, detail link and title),
 * each a plain String read and written through matching accessors with no parsing or checks, so an
 * unset field stays null.
 */
package com.nordelio.zhentian.activity.main.fragment.Been;

/**
 * 农经要闻实体类
 */
public class AgricultureNews {
    String create_time;
    String img_url;
    String info_url;
    String title;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getInfo_url() {
        return info_url;
    }

    public void setInfo_url(String info_url) {
        this.info_url = info_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

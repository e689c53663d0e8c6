/*
 * Aggregates four lists (banners, news items, goods and square entries) and one page_url string,
 * each block typed by its own nested class. Each nested class is a flat set of string fields with
 * getters and setters and no logic. Any list left unset reads back as null rather than empty, so
 * code that iterates a block must check for null first. Getters return the stored list objects
 * themselves, so a caller's changes to them show through this object.
 */
package com.nordelio.zhentian.been;

import java.util.List;

public class HomeBean {

    private List<BannerBean> banner;
    private List<NewsBean> news;
    private List<GoodsListBean> goods_list;

    /**
     * The only non-list member of the holder; it is a single string and is independent of any
     * entry in the lists.
     */
    private String page_url;

    private List<SquareBean> square;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getPage_url() {
        return page_url;
    }

    public List<SquareBean> getSquare() {
        return square;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public void setSquare(List<SquareBean> square) {
        this.square = square;
    }

    /**
     * Each goods entry keeps old_price and new_price as separate strings; nothing here computes a
     * difference or checks that they are numeric, so comparing them needs parsing first.
     */
    public static class GoodsListBean {

        private String goods_name;
        private String goods_url;
        private String img_url;
        private String old_price;
        private String new_price;

        /**
         * Free text with no length or format limit enforced here.
         */
        private String description;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getNew_price() {
            return new_price;
        }

        public String getDescription() {
            return description;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }

        public void setNew_price(String new_price) {
            this.new_price = new_price;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    public static class NewsBean {

        private String title;
        /**
         * Kept as text, not a date type, so sorting news by it compares strings unless the caller
         * parses it.
         */
        private String create_time;
        private String img_url;
        private String info_url;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getInfo_url() {
            return info_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setInfo_url(String info_url) {
            this.info_url = info_url;
        }
    }

    /**
     * Pairs an image URL with a href_url target; the two are set independently, so either may be
     * null while the other is set.
     */
    public static class BannerBean {

        private String img_url;
        private String href_url;

        public String getImg_url() {
            return img_url;
        }

        public String getHref_url() {
            return href_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setHref_url(String href_url) {
            this.href_url = href_url;
        }
    }

    /**
     * Holds only nick_name and class_id, both plain strings with no relation enforced between
     * them.
     */
    public static class SquareBean {
        private String nick_name;

        private String class_id;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }
    }
}

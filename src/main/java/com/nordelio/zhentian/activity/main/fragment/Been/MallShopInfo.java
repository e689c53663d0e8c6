/*
 * Models a mall listing made of a page link and a list of goods, where each nested Goods_list
 * entry holds a name, description, link, image and two prices. All values, prices included, are
 * kept as Strings, so any arithmetic or formatting is left to the caller. The setter stores the
 * list reference it is given and the getter returns that same reference, so changes made through
 * getGoods_list show up in this object.
 */
package com.nordelio.zhentian.activity.main.fragment.Been;

import java.util.List;

/**
 * 商城信息类
 */
public class MallShopInfo {

    List<Goods_list> goods_list;

    String page_url;

    public List<Goods_list> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<Goods_list> goods_list) {
        this.goods_list = goods_list;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    /**
     * Despite the plural name, each instance is one product; being static, it can be created
     * without an enclosing MallShopInfo.
     */
    public static class Goods_list {
        String description;
        String goods_name;
        String goods_url;
        String img_url;
        String new_price;
        String old_price;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getNew_price() {
            return new_price;
        }

        public void setNew_price(String new_price) {
            this.new_price = new_price;
        }

        public String getOld_price() {
            return old_price;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }
    }
}

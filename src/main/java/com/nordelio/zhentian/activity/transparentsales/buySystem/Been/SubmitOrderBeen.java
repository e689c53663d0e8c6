/*
 * Gathers into one Serializable object a buyer's nickname, phone and head image, a ware name, an
 * agreement link and explanation, the price options in list, and the promoters in promoter_list.
 * Both nested types also implement Serializable, because Java serialization of the outer object
 * walks into every element of both lists. A non-serializable element would make it throw
 * NotSerializableException. Every value, prices included, is kept as a String and changed only
 * through plain setters.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.Been;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitOrderBeen  implements Serializable{

    String agreement_url;
    String explain;
    String head_img;
    /**
     * Declared as the List interface, so serializing the outer object succeeds only if the list
     * actually stored here is itself serializable, as ArrayList is.
     */
    List<BuyType> list;
    String mobile_phone;
    String nick_name;
    String wares_name;
    /**
     * Unlike list, this field is typed ArrayList, so callers must pass that concrete class.
     */
    ArrayList<Promoter> promoter_list;

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public List<BuyType> getList() {
        return list;
    }

    public void setList(List<BuyType> list) {
        this.list = list;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getWares_name() {
        return wares_name;
    }

    public void setWares_name(String wares_name) {
        this.wares_name = wares_name;
    }

    public ArrayList<Promoter> getPromoter_list() {
        return promoter_list;
    }

    public void setPromoter_list(ArrayList<Promoter> promoter_list) {
        this.promoter_list = promoter_list;
    }

    /**
     * One price option: old, new and average price, unit, category, end time and ware id, all as
     * unparsed text. No relation between old_price and new_price is checked.
     */
    public static class BuyType implements Serializable{

        String ave_price;
        String category;
        String end_time;
        String new_price;
        String old_price;
        String unit;
        String wares_id;

        public String getAve_price() {
            return ave_price;
        }

        public void setAve_price(String ave_price) {
            this.ave_price = ave_price;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getWares_id() {
            return wares_id;
        }

        public void setWares_id(String wares_id) {
            this.wares_id = wares_id;
        }
    }


    /**
     * A promoter entry pairing an id with a name. Its fields are private, unlike the
     * package-private fields of the other types here, so code outside this class reaches them only
     * through the accessors.
     */
    public static class Promoter  implements Serializable{

        private String promoter_id;
        private String promoter_name;

        public String getPromoter_id() {
            return promoter_id;
        }

        public void setPromoter_id(String promoter_id) {
            this.promoter_id = promoter_id;
        }

        public String getPromoter_name() {
            return promoter_name;
        }

        public void setPromoter_name(String promoter_name) {
            this.promoter_name = promoter_name;
        }
    }
}

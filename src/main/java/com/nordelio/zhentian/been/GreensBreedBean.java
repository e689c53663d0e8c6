/*
 * Holds a banner URL and two product collections. have_buy is a flat list of ProductDataBean
 * items, while not_buy is a list of BreedBean groups, each naming a product type and owning its
 * own product_data list. Both shapes end in the same ProductDataBean type, so code that shows
 * either collection can treat items alike. The isTitle flag on each item is not carried by any
 * payload field here and starts false, so rows meant as headers must be marked through setTitle.
 */
package com.nordelio.zhentian.been;

import java.util.List;

public class GreensBreedBean {

    private String banner_url;
    /**
     * Flat, ungrouped list with no product_type_name, unlike not_buy, so any grouping of bought
     * items has to be done by the reader.
     */
    private List<BreedBean.ProductDataBean> have_buy;
    private List<BreedBean> not_buy;

    public String getBanner_url() {
        return banner_url;
    }

    public List<BreedBean.ProductDataBean> getHave_buy() {
        return have_buy;
    }

    public List<BreedBean> getNot_buy() {
        return not_buy;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public void setHave_buy(List<BreedBean.ProductDataBean> have_buy) {
        this.have_buy = have_buy;
    }

    public void setNot_buy(List<BreedBean> not_buy) {
        this.not_buy = not_buy;
    }

    public static class BreedBean {

        /**
         * Null until set, so a BreedBean with a type name but no products reads back a null list
         * rather than an empty one.
         */
        private List<ProductDataBean> product_data;
        private String product_type_name;

        public List<ProductDataBean> getProduct_data() {
            return product_data;
        }

        public String getProduct_type_name() {
            return product_type_name;
        }

        public void setProduct_data(List<ProductDataBean> product_data) {
            this.product_data = product_data;
        }

        public void setProduct_type_name(String product_type_name) {
            this.product_type_name = product_type_name;
        }

        public static class ProductDataBean {

            private String product_id;
            private String product_img;
            private String product_name;
            /**
             * Starts false on every new instance. isTitle and setTitle form a boolean property
             * named title, and the value stays false until setTitle or a direct field write
             * changes it.
             */
            private boolean isTitle = false;

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_img() {
                return product_img;
            }

            public String getProduct_name() {
                return product_name;
            }

            public boolean isTitle() {
                return isTitle;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_img(String product_img) {
                this.product_img = product_img;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setTitle(boolean title) {
                isTitle = title;
            }
        }
    }
}

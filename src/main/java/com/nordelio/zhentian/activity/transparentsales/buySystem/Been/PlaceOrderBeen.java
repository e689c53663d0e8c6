package com.nordelio.zhentian.activity.transparentsales.buySystem.Been;

/**
 * Result of placing an order, filled by Gson from the reply's data object: the order number and
 * the WeChat prepay parameters that the pay request is built from.
 */
public class PlaceOrderBeen {
    String order_sn;
    Wx wx;

    public String getOrder_sn() {
        return order_sn;
    }

    public Wx getWx() {
        return wx;
    }

    /**
     * The "wx" object of the reply: the signed WeChat pay parameters, all as text.
     */
    public static class Wx {
        String partnerid;
        String prepayid;
        String noncestr;
        String timestamp;
        String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}

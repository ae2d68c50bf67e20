/*
 * The equipment purchase flow. EquipsPaymentsRequest lists the payment methods, and
 * EquipsAddOrderRequest creates an order from an item id, a quantity, delivery details, a memo and
 * an attribute map. EquipsDoPayRequest then pays an order with a chosen payment id. The add-order
 * reply returns order_id and the payment list returns Payment.id, both Strings of the kind
 * EquipsDoPayRequest takes. The pay reply nests payment_config, whose Config holds an alipay
 * string plus noncestr, prepayid, sign and timestamp strings.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;
import java.util.Map;

public class ChoosePayTypeBean {

    public static class EquipsPaymentsRequest {
        public String m = "Index";
        public String c = "Equips";
        public String a = "payments";
    }

    public static class EquipsPaymentsResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public List<Payment> payments;

            public static class Payment {
                public String id;
                public String name;
                public String brief;
                public String logo;
            }
        }
    }


    public static class EquipsAddOrderRequest {
        public String m = "Index";
        public String c = "Equips";
        public String a = "add_order";
        public String id;
        public String num;
        public String consignee;
        public String mobile;
        public String address;
        public String memo;
        /**
         * The map is stored by reference, not copied, so changes made to it after construction
         * show up in this request.
         */
        public Map<String, String> attr;

        /**
         * Seven arguments, six of them Strings in the order id, num, consignee, mobile, address,
         * memo; swapping two of them compiles silently.
         */
        public EquipsAddOrderRequest(String id, String num, String consignee, String mobile, String address, String memo, Map<String, String> attr) {
            this.id = id;
            this.num = num;
            this.consignee = consignee;
            this.mobile = mobile;
            this.address = address;
            this.memo = memo;
            this.attr = attr;
        }
    }

    public static class EquipsAddOrderResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public String order_id;
            public String order_sn;
            public String pay_price;
            public int rest_time;
        }
    }

    public static class EquipsDoPayRequest {
        public String m = "Index";
        public String c = "Equips";
        public String a = "do_pay";
        public String id;
        public String payment_id;

        /**
         * The argument order is the order id, then the payment id, both Strings.
         */
        public EquipsDoPayRequest(String id, String payment_id) {
            this.id = id;
            this.payment_id = payment_id;
        }
    }

    public static class EquipsDoPayResponse extends BaseResponse {

        public Data data;

        public static class Data {
            public String pay_price;
            public String order_id;
            public PaymentConfig payment_config;

            public static class PaymentConfig {
                public int code; //付款结果
                public Config config;

                public static class Config {
                    // 支付宝支付
                    public String alipay;
                    // 微信支付
                    public String noncestr;
                    public String prepayid;
                    public String sign;
                    public String timestamp;
                }
            }
        }
    }
}

/*
 * Models a payment order response whose results hold signing values, a code URL, product and order
 * details, a price and share content. Every value is a String except prepayid, which is an Object.
 * The values are only stored; nothing here builds or checks a signature.
 */
package com.solteto.teacher.bean;

import com.solteto.teacher.model.json.BaseJson;

/**
 * 支付订单返回结果
 */
public class PayTypeByParentBean extends BaseJson {
    /**
     * Null if the response lacks a results object.
     */
    private PayOrderEntity results;

    public PayOrderEntity getResults() {
        return results;
    }

    public void setResults(PayOrderEntity results) {
        this.results = results;
    }

    /**
     * code_url, product_name, product_detail, order_id and share_url use snake_case accessors.
     * nonceStr, appid and signtype keep their own spelling, so each binds the key that matches its
     * setter name.
     */
    public static class PayOrderEntity {
        private String sign;
        private String signtype;
        private String nonceStr;
        private String appid;
        /**
         * Declared as Object, so it holds whatever JSON value arrives, whether string, number or
         * null, and callers must check its type before use.
         */
        private Object prepayid;
        private String codeUrl;
        private String productName;
        private String productDetail;
        private String orderId;
        /**
         * The price is a String and must be parsed before any arithmetic, for example "0.01" to
         * 0.01.
         */
        private String price;
        private String shareUrl;
        private String icon;
        private String title;
        /**
         * The share values share_url, icon, title and content are separate from the payment values
         * and stay null when absent.
         */
        private String content;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSigntype() {
            return signtype;
        }

        public void setSigntype(String signtype) {
            this.signtype = signtype;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public Object getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(Object prepayid) {
            this.prepayid = prepayid;
        }

        public String getCode_url() {
            return codeUrl;
        }

        public void setCode_url(String code_url) {
            this.codeUrl = code_url;
        }

        public String getProduct_name() {
            return productName;
        }

        public void setProduct_name(String product_name) {
            this.productName = product_name;
        }

        public String getProduct_detail() {
            return productDetail;
        }

        public void setProduct_detail(String product_detail) {
            this.productDetail = product_detail;
        }

        public String getOrder_id() {
            return orderId;
        }

        public void setOrder_id(String order_id) {
            this.orderId = order_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }


        public String getShare_url() {
            return shareUrl;
        }

        public void setShare_url(String share_url) {
            this.shareUrl = share_url;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

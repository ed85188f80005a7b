/*
 * Holds a parsed detail response of a second shape: inherited result and msg, then data with info
 * (title, money, lx_phone, address), multi (code and _name pairs plus sk_type and ks_type) and
 * textContent (four text blocks). All leaves are Strings set by Gson through field names; no field
 * is checked, converted or defaulted, so a missing key stays null.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

public class ZSDetailResponse extends BaseResponseBean {

    /**
     * Null if the body has no data key; check it before reading info, multi or textContent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three parts are filled independently; any one may be null while the others are set.
     */
    public static class DataBean {

        private InfoBean info;
        private MultiBean multi;
        /**
         * Null when the JSON has no textContent object, even if info and multi are present.
         */
        private TextContentBean textContent;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public MultiBean getMulti() {
            return multi;
        }

        public void setMulti(MultiBean multi) {
            this.multi = multi;
        }

        public TextContentBean getTextContent() {
            return textContent;
        }

        public void setTextContent(TextContentBean textContent) {
            this.textContent = textContent;
        }

        public static class InfoBean {

            private String title;
            /**
             * A single money string, unlike the min and max pair in ZPDetailResponse; showing or
             * parsing it is left to the caller.
             */
            private String money;
            /**
             * Kept as text, so it is not rounded or stripped of leading zeros.
             */
            private String lx_phone;
            private String address;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getLx_phone() {
                return lx_phone;
            }

            public void setLx_phone(String lx_phone) {
                this.lx_phone = lx_phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * Same code and _name layout as the multi part of ZPDetailResponse, with sk_type and
         * ks_type in place of js_class, f_time and sex.
         */
        public static class MultiBean {

            private String class_type1;
            private String class_type1_name;
            private String class_type2;
            private String class_type2_name;
            /**
             * sk_type and ks_type are single strings with no _name partner here.
             */
            private String sk_type;
            private String ks_type;
            /**
             * Each region code and its name are separate keys; editing one by hand leaves the
             * other unchanged.
             */
            private String province;
            private String province_name;
            private String city;
            private String city_name;
            private String area;
            private String area_name;

            public String getClass_type1() {
                return class_type1;
            }

            /**
             * A code and its label arrive separately; e.g. class_type1 may be set while
             * class_type1_name is null if that key is absent.
             */
            public void setClass_type1(String class_type1) {
                this.class_type1 = class_type1;
            }

            public String getClass_type1_name() {
                return class_type1_name;
            }

            public void setClass_type1_name(String class_type1_name) {
                this.class_type1_name = class_type1_name;
            }

            public String getClass_type2() {
                return class_type2;
            }

            public void setClass_type2(String class_type2) {
                this.class_type2 = class_type2;
            }

            public String getClass_type2_name() {
                return class_type2_name;
            }

            public void setClass_type2_name(String class_type2_name) {
                this.class_type2_name = class_type2_name;
            }

            public String getSk_type() {
                return sk_type;
            }

            public void setSk_type(String sk_type) {
                this.sk_type = sk_type;
            }

            public String getKs_type() {
                return ks_type;
            }

            public void setKs_type(String ks_type) {
                this.ks_type = ks_type;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }
        }

        /**
         * Four free-text blocks, each stored as received.
         */
        public static class TextContentBean {

            /**
             * Gson matches keys case-sensitively, so kcjsTExt and its siblings must keep this
             * exact spelling and capital E to receive their values.
             */
            private String kcjsTExt;
            private String fysmTExt;
            private String sksjTExt;
            private String zssmTExt;

            public String getKcjsTExt() {
                return kcjsTExt;
            }

            /**
             * Like every setter here, this is not used by Gson, which writes the field directly.
             */
            public void setKcjsTExt(String kcjsTExt) {
                this.kcjsTExt = kcjsTExt;
            }

            public String getFysmTExt() {
                return fysmTExt;
            }

            public void setFysmTExt(String fysmTExt) {
                this.fysmTExt = fysmTExt;
            }

            public String getSksjTExt() {
                return sksjTExt;
            }

            public void setSksjTExt(String sksjTExt) {
                this.sksjTExt = sksjTExt;
            }

            public String getZssmTExt() {
                return zssmTExt;
            }

            public void setZssmTExt(String zssmTExt) {
                this.zssmTExt = zssmTExt;
            }
        }
    }
}

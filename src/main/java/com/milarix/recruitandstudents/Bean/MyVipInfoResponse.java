/*
 * Holds a response whose payload nests four levels deep: data holds a DataBean, which holds one
 * InfoBean, which holds an AreaBean and three lists of small beans. Reading any leaf means walking
 * getData().getInfo() and then a getter on InfoBean, and each link is null until it is set, so
 * callers must check each step. The leaves are Strings or lists of Strings, and nothing here
 * converts, validates or copies them.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class MyVipInfoResponse extends BaseResponseBean {

    /**
     * Single object; null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only field of DataBean, so DataBean exists here just to hold this one InfoBean.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            private AreaBean area;
            /**
             * jbChose and flChose use camelCase while jg_json uses an underscore; each getter and
             * setter keeps its field's spelling, so a rename must change the field and its pair of
             * accessors together.
             */
            private List<JbChoseBean> jbChose;
            private List<FlChoseBean> flChose;
            private List<JgJsonBean> jg_json;

            public AreaBean getArea() {
                return area;
            }

            public void setArea(AreaBean area) {
                this.area = area;
            }

            public List<JbChoseBean> getJbChose() {
                return jbChose;
            }

            public void setJbChose(List<JbChoseBean> jbChose) {
                this.jbChose = jbChose;
            }

            public List<FlChoseBean> getFlChose() {
                return flChose;
            }

            public void setFlChose(List<FlChoseBean> flChose) {
                this.flChose = flChose;
            }

            public List<JgJsonBean> getJg_json() {
                return jg_json;
            }

            public void setJg_json(List<JgJsonBean> jg_json) {
                this.jg_json = jg_json;
            }

            /**
             * Holds each place level twice: province, city and area as one set of Strings and
             * province_name, city_name and area_name as another; the two sets are stored
             * independently and nothing here keeps them in step.
             */
            public static class AreaBean {

                private String province;
                private String city;
                /**
                 * Shares its name with the InfoBean field area, which holds this whole AreaBean,
                 * so getArea() returns a String here but an AreaBean one level up.
                 */
                private String area;
                private String province_name;
                private String city_name;
                private String area_name;

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getProvince_name() {
                    return province_name;
                }

                public void setProvince_name(String province_name) {
                    this.province_name = province_name;
                }

                public String getCity_name() {
                    return city_name;
                }

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public String getArea_name() {
                    return area_name;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }
            }

            /**
             * Wraps a single list of Strings named number; a JbChoseBean entry carries no other
             * data.
             */
            public static class JbChoseBean {

                private List<String> number;

                public List<String> getNumber() {
                    return number;
                }

                public void setNumber(List<String> number) {
                    this.number = number;
                }
            }

            public static class FlChoseBean {

                private String title;
                /**
                 * Stored as a String, not a boolean, so it can be null, empty or any text, and
                 * callers compare it as text.
                 */
                private String isChose;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIsChose() {
                    return isChose;
                }

                public void setIsChose(String isChose) {
                    this.isChose = isChose;
                }
            }

            /**
             * Pairs an id with a jg_name, both Strings set independently.
             */
            public static class JgJsonBean {

                private String id;
                private String jg_name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getJg_name() {
                    return jg_name;
                }

                public void setJg_name(String jg_name) {
                    this.jg_name = jg_name;
                }
            }
        }
    }
}

/*
 * Holds a three-level address payload. It has a list of OneBean entries, each with nested CityBean
 * and AreaBean ids, plus two plain string lists nested two and three levels deep. OneBean
 * implements the pickerview library's IPickerViewData, so an entry can be handed straight to a
 * picker, which labels it with getPickerViewText. All types are plain holders: getters return the
 * stored references and setters replace them without copying or checks.
 */
package com.milarix.recruitandstudents.Bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class AddressLinkResponse extends BaseResponseBean {

    /**
     * Stays null until setData is called, so a caller must check it before reading one, two or
     * three.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<OneBean> one;
        /**
         * Each inner list is a list of strings, and nothing here ties its size to the entries of
         * one, so whoever fills two and three must keep them in step.
         */
        private List<List<String>> two;
        private List<List<List<String>>> three;

        public List<OneBean> getOne() {
            return one;
        }

        public void setOne(List<OneBean> one) {
            this.one = one;
        }

        public List<List<String>> getTwo() {
            return two;
        }

        public void setTwo(List<List<String>> two) {
            this.two = two;
        }

        public List<List<List<String>>> getThree() {
            return three;
        }

        public void setThree(List<List<List<String>>> three) {
            this.three = three;
        }

        public static class OneBean implements IPickerViewData {

            private String single_id;
            private String name;
            private List<CityBean> city;

            public String getSingle_id() {
                return single_id;
            }

            public void setSingle_id(String single_id) {
                this.single_id = single_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CityBean> getCity() {
                return city;
            }

            public void setCity(List<CityBean> city) {
                this.city = city;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            public static class CityBean {

                private String cid;
                private List<AreaBean> area;

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public List<AreaBean> getArea() {
                    return area;
                }

                public void setArea(List<AreaBean> area) {
                    this.area = area;
                }

                public static class AreaBean {

                    private String aid;

                    public String getAid() {
                        return aid;
                    }

                    public void setAid(String aid) {
                        this.aid = aid;
                    }
                }
            }
        }
    }
}

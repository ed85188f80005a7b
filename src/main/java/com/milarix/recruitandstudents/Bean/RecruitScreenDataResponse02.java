/*
 * Models a screening-options reply as a tree of plain beans. DataBean holds one TypeDataBean with
 * a two-level category list, plus two flat option lists of SkTypeBean and KsTypeBean. OneBean,
 * SkTypeBean and KsTypeBean implement IPickerViewData, so a picker wheel can show them directly by
 * their name fields. Every option level carries a mutable is_Click flag that defaults to false, so
 * a list can mark the current choice on the same objects it displays.
 */
package com.milarix.recruitandstudents.Bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class RecruitScreenDataResponse02 extends BaseResponseBean{

    /**
     * Null until setData runs or a parser fills it, so callers must check it before walking down
     * to type_data, sk_type or ks_type.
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
         * Field names follow the payload's snake_case keys, so a parser that matches by field name
         * fills them; renaming a field would leave it null after parsing.
         */
        private TypeDataBean type_data;
        private List<SkTypeBean> sk_type;
        private List<KsTypeBean> ks_type;

        public TypeDataBean getType_data() {
            return type_data;
        }

        public void setType_data(TypeDataBean type_data) {
            this.type_data = type_data;
        }

        public List<SkTypeBean> getSk_type() {
            return sk_type;
        }

        public void setSk_type(List<SkTypeBean> sk_type) {
            this.sk_type = sk_type;
        }

        public List<KsTypeBean> getKs_type() {
            return ks_type;
        }

        public void setKs_type(List<KsTypeBean> ks_type) {
            this.ks_type = ks_type;
        }

        public static class TypeDataBean {
            /**
             * First-level categories; each OneBean also nests its own SubBean children, so
             * second-level entries can be reached through one.get(i).getSub().
             */
            private List<OneBean> one;
            /**
             * Plain string lists with no ids; nothing here ties their indices to the entries of
             * one, so any pairing by position depends on the payload's order.
             */
            private List<List<String>> two;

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

            /**
             * Picker row for a first-level category; getPickerViewText returns name as it is, so a
             * null name gives the picker a null label.
             */
            public static class OneBean implements IPickerViewData {

                private String single_id;
                private String name;
                private List<SubBean> sub;
                /**
                 * Selection mark kept on the bean itself; it stays false until setIs_Click runs or
                 * the payload sets it.
                 */
                private boolean is_Click;

                public boolean is_Click() {
                    return is_Click;
                }

                public void setIs_Click(boolean is_Click) {
                    this.is_Click = is_Click;
                }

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

                public List<SubBean> getSub() {
                    return sub;
                }

                public void setSub(List<SubBean> sub) {
                    this.sub = sub;
                }

                @Override
                public String getPickerViewText() {
                    return name;
                }

                /**
                 * Second-level entry where cid holds the value and type_name the label; it does
                 * not implement IPickerViewData, so a picker that needs that interface cannot show
                 * it directly.
                 */
                public static class SubBean {

                    private String cid;
                    private String type_name;
                    private boolean is_Click;

                    public boolean is_Click() {
                        return is_Click;
                    }

                    public void setIs_Click(boolean is_Click) {
                        this.is_Click = is_Click;
                    }
                    public String getCid() {
                        return cid;
                    }

                    public void setCid(String cid) {
                        this.cid = cid;
                    }

                    public String getType_name() {
                        return type_name;
                    }

                    public void setType_name(String type_name) {
                        this.type_name = type_name;
                    }
                }
            }
        }

        /**
         * Option in the sk_type list: sk_type holds the value and sk_name the label that
         * getPickerViewText hands to the picker.
         */
        public static class SkTypeBean implements IPickerViewData{

            private String sk_type;
            private String sk_name;
            /**
             * Defaults to false; screens flip it with setIs_Click to mark which option is chosen.
             */
            private boolean is_Click;

            public boolean is_Click() {
                return is_Click;
            }

            public void setIs_Click(boolean is_Click) {
                this.is_Click = is_Click;
            }
            public String getSk_type() {
                return sk_type;
            }

            public void setSk_type(String sk_type) {
                this.sk_type = sk_type;
            }

            public String getSk_name() {
                return sk_name;
            }

            public void setSk_name(String sk_name) {
                this.sk_name = sk_name;

            }

            @Override
            public String getPickerViewText() {
                return sk_name;
            }
        }

        /**
         * Same shape as SkTypeBean for the ks_type list: ks_name is the picker label, ks_type the
         * value, and is_Click the selection mark.
         */
        public static class KsTypeBean implements IPickerViewData{

            private String ks_type;
            private String ks_name;
            private boolean is_Click;

            public boolean is_Click() {
                return is_Click;
            }

            public void setIs_Click(boolean is_Click) {
                this.is_Click = is_Click;
            }
            public String getKs_type() {
                return ks_type;
            }

            public void setKs_type(String ks_type) {
                this.ks_type = ks_type;
            }

            public String getKs_name() {
                return ks_name;
            }

            public void setKs_name(String ks_name) {
                this.ks_name = ks_name;
            }

            @Override
            public String getPickerViewText() {
                return ks_name;
            }
        }
    }
}

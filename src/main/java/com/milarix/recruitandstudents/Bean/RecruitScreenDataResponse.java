/*
 * Models the filter options of one response as a DataBean with a two-level type tree and three
 * flat option lists: js_class, fl_data and f_time. In the tree, type_data.one holds OneBean items,
 * and each OneBean holds SubBean children in sub. OneBean, JsClassBean and FTimeBean implement the
 * PickerView library's IPickerViewData, whose getPickerViewText supplies the label a picker draws
 * for each item. FlDataBean and SubBean do not implement it, so they cannot be passed where that
 * interface is required. Every option class carries a boolean is_Click that starts false and
 * changes only through setIs_Click; nothing here clears it, so a flag stays set until someone
 * resets it.
 */
package com.milarix.recruitandstudents.Bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class RecruitScreenDataResponse extends BaseResponseBean {

    /**
     * A single DataBean; it is null until setData runs.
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
         * An object wrapper, not a list: the type options are reached through
         * getType_data().getOne(), and either step can return null.
         */
        private TypeDataBean type_data;
        private List<JsClassBean> js_class;
        private List<FlDataBean> fl_data;
        private List<FTimeBean> f_time;

        public TypeDataBean getType_data() {
            return type_data;
        }

        public void setType_data(TypeDataBean type_data) {
            this.type_data = type_data;
        }

        public List<JsClassBean> getJs_class() {
            return js_class;
        }

        public void setJs_class(List<JsClassBean> js_class) {
            this.js_class = js_class;
        }

        public List<FlDataBean> getFl_data() {
            return fl_data;
        }

        public void setFl_data(List<FlDataBean> fl_data) {
            this.fl_data = fl_data;
        }

        public List<FTimeBean> getF_time() {
            return f_time;
        }

        public void setF_time(List<FTimeBean> f_time) {
            this.f_time = f_time;
        }

        /**
         * Only wraps the one list and has no other state.
         */
        public static class TypeDataBean {

            private List<OneBean> one;

            public List<OneBean> getOne() {
                return one;
            }

            public void setOne(List<OneBean> one) {
                this.one = one;
            }

            /**
             * Top level of the type tree; its picker label is name, and its children live in sub.
             */
            public static class OneBean implements IPickerViewData {

                private String single_id;
                private String name;
                private List<SubBean> sub;
                /**
                 * A primitive boolean, so it is false on creation and can never be null. Its
                 * accessors are is_Click() and setIs_Click, not getIs_Click.
                 */
                private boolean is_Click;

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

                public boolean is_Click() {
                    return is_Click;
                }

                public void setIs_Click(boolean is_Click) {
                    this.is_Click = is_Click;
                }

                /**
                 * Returns name as is, so a OneBean with a null name gives the picker a null label.
                 */
                @Override
                public String getPickerViewText() {
                    return name;
                }

                /**
                 * Second level of the tree. It holds cid and type_name but no link back to its
                 * parent, so code that needs the owning OneBean must keep that reference
                 * alongside.
                 */
                public static class SubBean {

                    private String cid;
                    private String type_name;
                    /**
                     * Separate from the parent's flag: setting a SubBean's is_Click leaves the
                     * owning OneBean's flag unchanged, and the reverse also holds.
                     */
                    private boolean is_Click;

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

                    public boolean is_Click() {
                        return is_Click;
                    }

                    public void setIs_Click(boolean is_Click) {
                        this.is_Click = is_Click;
                    }
                }
            }
        }

        /**
         * Picker item whose label is js_name, with js_class as a second string. IPickerViewData
         * exposes only the label, so a picker never sees js_class.
         */
        public static class JsClassBean implements IPickerViewData {

            private String js_class;
            private String js_name;
            private boolean is_Click;

            public String getJs_class() {
                return js_class;
            }

            public void setJs_class(String js_class) {
                this.js_class = js_class;
            }

            public String getJs_name() {
                return js_name;
            }

            public void setJs_name(String js_name) {
                this.js_name = js_name;
            }

            public boolean is_Click() {
                return is_Click;
            }

            public void setIs_Click(boolean is_Click) {
                this.is_Click = is_Click;
            }

            @Override
            public String getPickerViewText() {
                return js_name;
            }
        }

        /**
         * A name/value pair that does not implement IPickerViewData, so it cannot be handed to a
         * picker that requires that interface; it still carries its own is_Click flag.
         */
        public static class FlDataBean {

            private String name;
            private String value;
            private boolean is_Click;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean is_Click() {
                return is_Click;
            }

            public void setIs_Click(boolean is_Click) {
                this.is_Click = is_Click;
            }
        }

        /**
         * Picker item labelled by f_name, with f_time as a second string; the label getter returns
         * null if f_name was never set.
         */
        public static class FTimeBean implements IPickerViewData {

            private String f_time;
            private String f_name;
            private boolean is_Click;

            public String getF_time() {
                return f_time;
            }

            public void setF_time(String f_time) {
                this.f_time = f_time;
            }

            public String getF_name() {
                return f_name;
            }

            public void setF_name(String f_name) {
                this.f_name = f_name;
            }

            public boolean is_Click() {
                return is_Click;
            }

            public void setIs_Click(boolean is_Click) {
                this.is_Click = is_Click;
            }

            @Override
            public String getPickerViewText() {
                return f_name;
            }
        }
    }
}

/*
 * Holds a response whose payload is a list of DataBean entries that each implement IPickerViewData
 * from the PickerView library, so the list can serve as picker rows. The picker asks each row for
 * getPickerViewText, which yields the entry's name; id, img and content are not used by that
 * method and are read through their own getters.
 */
package com.milarix.recruitandstudents.Bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class HTTypeResponse extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {

        private String id;
        private String name;
        private String img;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns name unchanged, so a row's label is null if setName was never called.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}

/*
 * Holds data grouping three lists, banner images, TypeBean entries and ListBean items, which are
 * filled and read independently of each other. Each ListBean carries nickname, uimg, content,
 * create_time, the dz, comment, is_gz and is_dz strings, and its own ImgBean list. Every value is
 * text held as set, with no parsing or defaults, and getters return the stored lists themselves.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class ConversationResponse extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three lists have no size link between them, so an empty banner list says nothing
         * about the list field.
         */
        private List<BannerBean> banner;
        private List<TypeBean> type;
        private List<ListBean> list;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Holds one img string per banner entry and nothing else.
         */
        public static class BannerBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Has only a three-argument constructor, so Java supplies no no-argument one and each
         * TypeBean must be built with id, name and img at once.
         */
        public static class TypeBean {

            private String id;
            private String name;
            private String img;

            public TypeBean(String id, String name, String img) {
                this.id = id;
                this.name = name;
                this.img = img;
            }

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
        }

        public static class ListBean {

            private String id;
            private String nickname;
            private String uimg;
            private String content;
            private String create_time;
            /**
             * dz and comment are stored as strings, so any numeric use needs parsing first and a
             * plan for text that is not a number.
             */
            private String dz;
            private String comment;
            /**
             * is_gz and is_dz are string flags, not booleans, so toggling one means storing a new
             * string through its setter.
             */
            private String is_gz;
            private String is_dz;
            /**
             * Each entry wraps one img string, and an item with no pictures may carry an empty
             * list or null, so both cases need handling.
             */
            private List<ImgBean> img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUimg() {
                return uimg;
            }

            public void setUimg(String uimg) {
                this.uimg = uimg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDz() {
                return dz;
            }

            public void setDz(String dz) {
                this.dz = dz;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getIs_gz() {
                return is_gz;
            }

            public void setIs_gz(String is_gz) {
                this.is_gz = is_gz;
            }

            public String getIs_dz() {
                return is_dz;
            }

            public void setIs_dz(String is_dz) {
                this.is_dz = is_dz;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public void setImg(List<ImgBean> img) {
                this.img = img;
            }

            /**
             * Distinct from DataBean.BannerBean although both hold only img, so a banner cannot be
             * reused as an item image without copying the string across.
             */
            public static class ImgBean {

                private String img;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }
    }
}

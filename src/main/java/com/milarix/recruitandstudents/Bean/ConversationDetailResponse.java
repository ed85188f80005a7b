/*
 * Holds one item with its comment thread. data pairs an InfoBean (uimg, nickname, create_time,
 * name, content and an img list) with a list of CommentListBean entries, and each entry carries
 * its own list of AnswerListBean replies. Reads go down one path, from data to info or
 * comment_list, then from a comment to answer_list, and any level can be null if it was never set.
 * CommentListBean and AnswerListBean declare full constructors, so unlike the other nested types
 * here neither has a no-argument constructor. Counts and flags such as zan_count and is_zan are
 * kept as strings.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class ConversationDetailResponse extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when no info was set, in which case getInfo().getContent() throws
         * NullPointerException.
         */
        private InfoBean info;
        /**
         * Entries keep whatever order they were set in; nothing here sorts them by comment_time or
         * any other field.
         */
        private List<CommentListBean> comment_list;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public static class InfoBean {

            /**
             * uimg and img are separate: uimg is one string on the item itself, while img is the
             * list of ImgBean below.
             */
            private String uimg;
            private String nickname;
            private String create_time;
            private String name;
            private String content;
            /**
             * Each ImgBean wraps a single img string, so reading a picture means
             * getImg().get(i).getImg().
             */
            private List<ImgBean> img;

            public String getUimg() {
                return uimg;
            }

            public void setUimg(String uimg) {
                this.uimg = uimg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public void setImg(List<ImgBean> img) {
                this.img = img;
            }

            /**
             * This is a separate type from ConversationResponse.DataBean.ListBean.ImgBean even
             * though both hold one img string, so an instance of one cannot be passed where the
             * other is expected.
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

        public static class CommentListBean {

            private String id;
            private String uid;
            /**
             * Kept as text, so to bump it locally a caller must parse it, add one and store the
             * result back with setZan_count; for example, "4" becomes "5".
             */
            private String zan_count;
            private String comment_time;
            private String comment_content;
            private String comment_user_nickname;
            private String comment_user_img;
            /**
             * A string, not a boolean, so any check on it is a text comparison.
             */
            private String is_zan;
            private List<AnswerListBean> answer_list;

            /**
             * Declaring this constructor removes Java's implicit no-argument constructor, so every
             * creation site must pass all nine values; answer_list is stored as the very list
             * passed in.
             */
            public CommentListBean(String id, String uid, String zan_count, String comment_time, String comment_content, String comment_user_nickname, String comment_user_img, String is_zan, List<AnswerListBean> answer_list) {
                this.id = id;
                this.uid = uid;
                this.zan_count = zan_count;
                this.comment_time = comment_time;
                this.comment_content = comment_content;
                this.comment_user_nickname = comment_user_nickname;
                this.comment_user_img = comment_user_img;
                this.is_zan = is_zan;
                this.answer_list = answer_list;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getZan_count() {
                return zan_count;
            }

            public void setZan_count(String zan_count) {
                this.zan_count = zan_count;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getComment_user_nickname() {
                return comment_user_nickname;
            }

            public void setComment_user_nickname(String comment_user_nickname) {
                this.comment_user_nickname = comment_user_nickname;
            }

            public String getComment_user_img() {
                return comment_user_img;
            }

            public void setComment_user_img(String comment_user_img) {
                this.comment_user_img = comment_user_img;
            }

            public String getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(String is_zan) {
                this.is_zan = is_zan;
            }

            /**
             * Returns the stored list itself, so adding a reply to it updates this comment in
             * place.
             */
            public List<AnswerListBean> getAnswer_list() {
                return answer_list;
            }

            /**
             * Replaces the whole reply list, so pass an empty list rather than null if callers
             * iterate it without a null check.
             */
            public void setAnswer_list(List<AnswerListBean> answer_list) {
                this.answer_list = answer_list;
            }

            public static class AnswerListBean {

                private String answer_content;
                private String answer_user_nickname;
                private String answer_user_img;

                /**
                 * As with CommentListBean, this constructor replaces the default one, so code
                 * creating a reply must supply content, nickname and image together.
                 */
                public AnswerListBean(String answer_content, String answer_user_nickname, String answer_user_img) {
                    this.answer_content = answer_content;
                    this.answer_user_nickname = answer_user_nickname;
                    this.answer_user_img = answer_user_img;
                }

                public String getAnswer_content() {
                    return answer_content;
                }

                public void setAnswer_content(String answer_content) {
                    this.answer_content = answer_content;
                }

                public String getAnswer_user_nickname() {
                    return answer_user_nickname;
                }

                public void setAnswer_user_nickname(String answer_user_nickname) {
                    this.answer_user_nickname = answer_user_nickname;
                }

                public String getAnswer_user_img() {
                    return answer_user_img;
                }

                public void setAnswer_user_img(String answer_user_img) {
                    this.answer_user_img = answer_user_img;
                }
            }
        }
    }
}

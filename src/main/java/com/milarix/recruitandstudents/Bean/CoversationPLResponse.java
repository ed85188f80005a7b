/*
 * Holds a list of comment records directly as data, like FwListResponse, rather than a single
 * DataBean object. Each DataBean has the same fields as ConversationDetailResponse's
 * CommentListBean except is_zan, and carries its own list of AnswerListBean replies. Unlike that
 * class, neither nested type declares a constructor, so both keep Java's implicit no-argument one
 * and are filled through setters.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class CoversationPLResponse extends BaseResponseBean {

    /**
     * Null until set, and getData().get(0) on an empty list throws IndexOutOfBoundsException, so
     * check the size before indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This type and CommentListBean are unrelated, so moving a comment from one to the other means
     * copying each field by hand.
     */
    public static class DataBean {

        private String id;
        private String uid;
        /**
         * Kept as text, so a local increment parses it, adds one and stores the string back; for
         * example, "0" becomes "1".
         */
        private String zan_count;
        private String comment_time;
        private String comment_content;
        private String comment_user_nickname;
        private String comment_user_img;
        /**
         * Stored and returned by reference; nothing here copies or checks the list.
         */
        private List<AnswerListBean> answer_list;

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

        public List<AnswerListBean> getAnswer_list() {
            return answer_list;
        }

        public void setAnswer_list(List<AnswerListBean> answer_list) {
            this.answer_list = answer_list;
        }

        /**
         * Has the same three fields as ConversationDetailResponse's AnswerListBean, yet it is a
         * separate type with no constructor of its own.
         */
        public static class AnswerListBean {

            private String answer_content;
            private String answer_user_nickname;
            private String answer_user_img;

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

/*
 * Holds the parsed advertisement response, where results carries one list of index banners and one
 * of jump banners. Jump banners add a version code and nested share content. Setters use
 * snake_case names such as setIndex_banner while the fields are camelCase, and JSON binding
 * through setters reads the snake_case keys.
 */
package com.solteto.teacher.bean;

import com.solteto.teacher.model.json.BaseJson;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseJson and declares only results on top of it.
 */
public class AdsBean extends BaseJson {
    /**
     * Null until setResults assigns it, for example when the response has no results object.
     */
    private ResultsEntity results;

    public void setResults(ResultsEntity results) {
        this.results = results;
    }

    public ResultsEntity getResults() {
        return results;
    }

    public static class ResultsEntity {
        private List<IndexBannerEntity> indexBanner;
        private List<JumpBannerEntity> jumpBanner;

        /**
         * Because the setter is named setIndex_banner, the bound property is index_banner and not
         * the field name; the other snake_case accessors in this class work the same way.
         */
        public void setIndex_banner(List<IndexBannerEntity> indexBanner) {
            this.indexBanner = indexBanner;
        }

        public void setJump_banner(List<JumpBannerEntity> jumpBanner) {
            this.jumpBanner = jumpBanner;
        }

        public List<IndexBannerEntity> getIndex_banner() {
            return indexBanner;
        }

        public List<JumpBannerEntity> getJump_banner() {
            return jumpBanner;
        }

        /**
         * Besides image, link, description and state, a jump banner carries a version code and
         * optional share content.
         */
        public static class JumpBannerEntity {
            private String img;
            private String url;
            private String des;
            private String versionCode;
            private String state;
            private ShareContentEntity shareContent;

            public void setImg(String img) {
                this.img = img;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setDes(String des) {
                this.des = des;
            }

            /**
             * The version code is kept as the String received, so callers must parse it before
             * comparing it as a number.
             */
            public void setVersion_code(String version_code) {
                this.versionCode = version_code;
            }

            public void setState(String state) {
                this.state = state;
            }

            /**
             * Stays null when the response has no share content, so callers need to check it
             * before use.
             */
            public void setShare_content(ShareContentEntity share_content) {
                this.shareContent = share_content;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getDes() {
                return des;
            }

            public String getVersion_code() {
                return versionCode;
            }

            public String getState() {
                return state;
            }

            public ShareContentEntity getShare_content() {
                return shareContent;
            }

            /**
             * Implements Serializable, which its enclosing banner class does not, so share content
             * can be serialized on its own, for example as an Intent extra.
             */
            public static class ShareContentEntity implements Serializable{
                private String headImg;
                private String shareTitle;
                private String shareText;
                private String shareUrl;

                public void setHead_img(String head_img) {
                    this.headImg = head_img;
                }

                public void setShare_title(String share_title) {
                    this.shareTitle = share_title;
                }

                public void setShare_text(String share_text) {
                    this.shareText = share_text;
                }

                public void setShare_url(String share_url) {
                    this.shareUrl = share_url;
                }

                public String getHead_img() {
                    return headImg;
                }

                public String getShare_title() {
                    return shareTitle;
                }

                public String getShare_text() {
                    return shareText;
                }

                public String getShare_url() {
                    return shareUrl;
                }

                @Override
                public String toString() {
                    // Labels use the snake_case property names, giving for example
                    // ShareContentEntity{head_img='a', share_title='b', share_text='c',
                    // share_url='d'}.
                    return "ShareContentEntity{" +
                            "head_img='" + headImg + '\'' +
                            ", share_title='" + shareTitle + '\'' +
                            ", share_text='" + shareText + '\'' +
                            ", share_url='" + shareUrl + '\'' +
                            '}';
                }
            }
        }

        /**
         * An index banner entry holds image, link, description and state as plain Strings, with no
         * version code or share data.
         */
        public static class IndexBannerEntity {
            private String img;
            private String url;
            private String des;
            private String state;

            public void setImg(String img) {
                this.img = img;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getDes() {
                return des;
            }

            public String getState() {
                return state;
            }
        }
    }
}

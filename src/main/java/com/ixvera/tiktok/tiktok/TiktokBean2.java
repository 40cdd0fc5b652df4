/*
 * Plain holder for one video page: private fields with getters, and setters only for the like
 * count and the like flag, so those two can change on the page while the rest stays as loaded.
 * GoodsBean holds the goods shown with the video.
 */
package com.ixvera.tiktok.tiktok;

/**
 * A video page of {@link com.ixvera.tiktok.adapter.TiktokAdapter}: the video, its author, counts,
 * the attached goods and the red-package flags.
 */
public class TiktokBean2 {

    private int user_id;
    private String nick;
    private String headimg;
    private String title;
    private String image;
    private String video_path;
    private int likenum;
    private int commentnum;
    private int forwardnum;
    private int times;
    /**
     * An int rather than a boolean; only 1 means liked.
     */
    private int is_like;
    private boolean is_exists_redpackage;
    private boolean is_have_redpackage;
    /**
     * Null until filled.
     */
    private GoodsBean goods;

    public int getUser_id() {
        return user_id;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Cover of the video.
     */
    public String getImage() {
        return image;
    }

    public String getVideo_path() {
        return video_path;
    }

    public int getLikenum() {
        return likenum;
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public int getForwardnum() {
        return forwardnum;
    }

    public int getTimes() {
        return times;
    }

    /**
     * 1 when the viewer likes the video.
     */
    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public boolean isIs_exists_redpackage() {
        return is_exists_redpackage;
    }

    public boolean isIs_have_redpackage() {
        return is_have_redpackage;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * The goods shown with the video.
     */
    public static class GoodsBean {
        private String name;
        private String img1;
        /**
         * The price is kept as text, exactly as received, so no rounding or formatting happens
         * here.
         */
        private String xprice;
        private int sales;

        public String getName() {
            return name;
        }

        public String getImg1() {
            return img1;
        }

        public String getXprice() {
            return xprice;
        }

        public int getSales() {
            return sales;
        }
    }
}

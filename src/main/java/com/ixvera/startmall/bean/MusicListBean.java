/*
 * Holds one page of MusicBean items together with the overall row count.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of music; totalRows is the number of pieces over all pages.
 */
public class MusicListBean {

    /**
     * With 45 rows in total and 20 loaded so far, 25 remain; once the loaded count equals
     * totalRows there is nothing more to fetch.
     */
    private int totalRows;
    private List<MusicBean> lsList;

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public List<MusicBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<MusicBean> lsList) {
        this.lsList = lsList;
    }
}

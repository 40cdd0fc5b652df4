/*
 * Wraps a list of point changes, each with an amount, a time and a description.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * The points record: one entry per change of the user's points.
 */
public class IntegralBean {

    private List<DetailDtosBean> detailDtos;

    public List<DetailDtosBean> getDetailDtos() {
        return detailDtos;
    }

    public void setDetailDtos(List<DetailDtosBean> detailDtos) {
        this.detailDtos = detailDtos;
    }

    public static class DetailDtosBean {

        /**
         * Positive for points gained, negative for points spent.
         */
        private int amount;
        /**
         * Epoch seconds.
         */
        private long created_at;
        private String description;

        /**
         * The sign carries the direction, so summing amounts gives the net change: entries of 20
         * and -5 total 15.
         */
        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        /**
         * Epoch seconds must be multiplied by 1000 before use with java.util.Date or
         * System.currentTimeMillis values; for example, 1,000 seconds becomes 1,000,000
         * milliseconds.
         */
        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}

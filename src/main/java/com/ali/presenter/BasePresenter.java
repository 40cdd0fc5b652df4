package com.ali.presenter;

/*
 * UI的通信媒介控制层接口
 */
public interface BasePresenter {

    /**
     * 开始处理刷新等工作
     */
    void start();
}

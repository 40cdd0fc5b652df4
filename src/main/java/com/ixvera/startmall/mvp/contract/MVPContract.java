/*
 * Presenter–view pair: a presenter attaches to and detaches from a view that can show toasts.
 */
package com.ixvera.startmall.mvp.contract;

public interface MVPContract {

    interface Presenter<T extends View> {
        void attachView(T view);

        void detachView();
    }

    interface View {
        void showToast(int msg);

        void showToast(String msg);
    }
}

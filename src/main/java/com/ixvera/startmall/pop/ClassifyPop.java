/*
 * Shows a list of classification entries in a popup and reports the one the user picks. The
 * constructor fills a RecyclerView from the given list through ClassListAdapter. A tap passes that
 * entry's class id and name to the callback set with setOnClick, then closes the popup.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.ClassListAdapter;
import com.ixvera.startmall.base.AFinalRecyclerViewAdapter;
import com.ixvera.startmall.bean.ClassifyBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 分类列表的弹窗
 */
public class ClassifyPop extends BasePopupWindow {

    private RecyclerView rvParent;
    /**
     * Receives the picked entry. It must be set before the first tap, since the item listener
     * calls it directly.
     */
    public onClick onClick;

    public void setOnClick(ClassifyPop.onClick onClick) {
        this.onClick = onClick;
    }

    public ClassifyPop(Activity context, List<ClassifyBean.LsListBean> data) {
        super(context);
        initView(data);
    }

    private void initView(final List<ClassifyBean.LsListBean> data) {
        // rv_parent comes from the pop_classify_list layout that onCreateContentView inflates.
        rvParent = findViewById(R.id.rv_parent);
        rvParent.setLayoutManager(new LinearLayoutManager(getContext()));
        ClassListAdapter classListAdapter = new ClassListAdapter(getContext());
        rvParent.setAdapter(classListAdapter);

        // Entries appear in the order of the given list, and long presses do nothing.
        classListAdapter.appendToList(data);
        classListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ClassifyBean.LsListBean>() {
            @Override
            public void onItemClick(View v, int position, ClassifyBean.LsListBean item) {
                onClick.onItemClick(item.getClassId(), item.getClassName());
                dismiss();
            }

            @Override
            public void onItemLongClick(View v, int position, ClassifyBean.LsListBean item) {
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_classify_list);
    }

    public interface onClick {
        void onItemClick(int classId, String className);
    }
}

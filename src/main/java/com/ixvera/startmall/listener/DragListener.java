/*
 * Callback reporting whether an item drag has started, and its delete state.
 */
package com.ixvera.startmall.listener;

/**
 * 监听item拖拽状态
 */

public interface DragListener {
    
    void dragState(boolean isStart);   //是否处于拖拽状态
    
    void deleteState(boolean isDelete);
}

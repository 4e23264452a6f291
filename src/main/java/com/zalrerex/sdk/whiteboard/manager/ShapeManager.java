/*
 * Keeps shapes per page index in two maps, one for finished (committed) shapes and one for
 * in-progress (live) ones, and each getter creates its page list lazily. Every insert goes through
 * putShape, which replaces any shape with the same id and keeps a shape only while it is shown, so
 * putting a hidden shape removes its earlier copy.
 */
package com.zalrerex.sdk.whiteboard.manager;

import androidx.collection.SparseArrayCompat;

import com.zalrerex.sdk.whiteboard.shape.BaseShape;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 图形管理器
 *
 * 管理所有的图形数据，可以根据索引操作数据
 *
 */
public final class ShapeManager {
    // 已完成的所有图形
    public SparseArrayCompat<CopyOnWriteArrayList<BaseShape>> committedShapes = new SparseArrayCompat<>();
    // 正在绘制的图形
    public SparseArrayCompat<CopyOnWriteArrayList<BaseShape>> liveShapes = new SparseArrayCompat<>();

    /**
     * 将图形数据放入指定的列表
     */
    public static void putShape(BaseShape shape, CopyOnWriteArrayList<BaseShape> list) {
        if (shape != null && list != null) {
            // 移除已经存在的相同形状
            for (BaseShape shapeInList : list) {
                // Only the first shape with a matching id is removed. Removing inside the loop is
                // allowed because a CopyOnWriteArrayList iterator walks a snapshot.
                if (shapeInList.getId().equals(shape.getId())) {
                    list.remove(shapeInList);
                    break;
                }
            }
            if (shape.getIsShow()) {
                list.add(shape);
            }
        }
    }

    public final void reset() {
        clearAll();
    }

    /**
     * 清空所有图形
     */
    public final void clearAll() {
        liveShapes.clear();
        committedShapes.clear();
    }

    /**
     * Only committed shapes are cleared and the page's live shapes stay; the result is true even
     * when the page had none.
     */
    public final boolean clearPage(int pageIndex) {
        CopyOnWriteArrayList<BaseShape> shapes = committedShapes.get(pageIndex);
        if (shapes != null && shapes.size() > 0) {
            shapes.clear();
        }
        return true;
    }

    /**
     * 添加正在绘制的图形到指定的页码中
     */
    public final boolean putLiveShape(int page, BaseShape shape) {
        // The getter creates the page list if it is absent, so putShape never receives a null list
        // here.
        CopyOnWriteArrayList<BaseShape> shapes = getLiveShapes(page);
        putShape(shape, shapes);
        return true;
    }

    /**
     * 获取当前已经绘制完的图形
     */
    public final CopyOnWriteArrayList<BaseShape> getCommittedShapes(int page) {
        CopyOnWriteArrayList<BaseShape> shapes = committedShapes.get(page);
        if (shapes == null) {
            shapes = new CopyOnWriteArrayList<>();
            committedShapes.put(page, shapes);
        }
        return shapes;
    }

    public final boolean putCommittedShape(int page, BaseShape shape) {
        putShape(shape, getCommittedShapes(page));
        return true;
    }

    public final CopyOnWriteArrayList<BaseShape> getLiveShapes(int page) {
        CopyOnWriteArrayList<BaseShape> shapes = liveShapes.get(page);
        if (shapes == null) {
            shapes = new CopyOnWriteArrayList<>();
            liveShapes.put(page, shapes);
        }
        return shapes;
    }

    /**
     * Unlike the getters, this does not create an empty list for a missing page.
     */
    public final boolean hasCommittedShapes(int page) {
        CopyOnWriteArrayList<BaseShape> shapes = committedShapes.get(page);
        return !(shapes == null || shapes.size() == 0);
    }
}

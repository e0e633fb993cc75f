/*
 * Holds one pending list change: a type code, a position and the element it applies to.
 */
package com.sellarel.likeeditor.element;

public class ElementMigrate {
    //移动时使用的类辅助类
    public int type;//操作类型，1:添加,2:更新,3:删除
    public int position;
    public BaseElement element;

    public ElementMigrate(int type, int position, BaseElement element) {
        this.type = type;
        this.position = position;
        this.element = element;
    }
}

/*
 * Checks that the quantity view's plus and minus buttons stay within the scope set by setScope,
 * that out-of-range values and a reversed scope are ignored, and that the listener sees each real
 * change. The recorded changes are compared at the end, which shows that clicks at a limit and
 * setNumber calls add nothing to the list.
 */
package com.sellarel.quantitychange;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 数量加减控件: 加减不越过 setScope 的范围, 越界的 setNumber 被忽略, 每次变化都通知监听器
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuantityChangeViewTest {

    @Test
    public void plusMinusStayInScopeAndReportEachChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuantityChangeView view = new QuantityChangeView(activity);
        // 由 XML 创建时 LayoutInflater 会调用 onFinishInflate, 这里代它调用
        view.onFinishInflate();
        activity.setContentView(view);
        final List<Integer> changes = new ArrayList<>();
        view.setOnChangeListener(new QuantityChangeView.OnChangeListener() {
            @Override
            public void onChange(int number) {
                changes.add(number);
            }
        });
        // The number label is found by position, as the second child of the view's first child.
        TextView number = (TextView) ((android.view.ViewGroup) view.getChildAt(0)).getChildAt(1);
        view.setScope(1, 3);
        // The listener is already attached, yet the expected list below starts at 3, so setNumber
        // itself is not reported.
        view.setNumber(2);
        assertEquals("2", number.getText().toString());

        view.findViewById(R.id.quantity_change_view_plus).performClick();
        view.findViewById(R.id.quantity_change_view_plus).performClick(); // 已到上限 3
        assertEquals(3, view.getNumber());
        view.findViewById(R.id.quantity_change_view_minus).performClick();
        view.findViewById(R.id.quantity_change_view_minus).performClick();
        view.findViewById(R.id.quantity_change_view_minus).performClick(); // 已到下限 1
        assertEquals(1, view.getNumber());
        assertEquals("1", number.getText().toString());

        view.setNumber(4); // 越界, 忽略
        view.setNumber(0);
        assertEquals(1, view.getNumber());
        view.setScope(5, 2); // 反向范围, 忽略
        // The scope is still 1 to 3, so plus moves 1 to 2.
        view.findViewById(R.id.quantity_change_view_plus).performClick();
        assertEquals(2, view.getNumber());

        // Trace: plus to 3, minus to 2 and then 1, and the final plus to 2. The second plus and
        // third minus at the limits add nothing.
        List<Integer> expected = new ArrayList<>();
        expected.add(3);
        expected.add(2);
        expected.add(1);
        expected.add(2);
        assertEquals(expected, changes);
    }
}

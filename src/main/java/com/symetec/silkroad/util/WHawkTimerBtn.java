/*
 * A TextView used as a resend button. startDown restyles it, disables clicks and runs the inner
 * TimeCount timer, which shows the remaining seconds on each tick. When the timer finishes, the
 * view becomes clickable again with resend text.
 */
package com.symetec.silkroad.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.symetec.silkroad.R;

public class WHawkTimerBtn extends TextView {

    private int time = 60;
    private TimeCount timer;

    public WHawkTimerBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startDown() {
        setBackgroundResource(R.drawable.send_order_info_tv);
        setTextColor(getResources().getColor(R.color.white));
        setClickable(false);
        // time is in seconds, so 60 gives a 60000 ms countdown ticking every 1000 ms.
        timer = new TimeCount(time * 1000, 1000);
        timer.start();
    }

    // 定义内部类继承CountDownTimer
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval){
            super(millisInFuture, countDownInterval);
        }

        /**
         * 定时完成
         */
        @Override
        public void onFinish() {
            setBackgroundResource(R.drawable.validate_clicked_border);
            setTextColor(getResources().getColor(R.color.send_code));
            setText("重新发送");
            setClickable(true);
        }

        /**
         * 定时过程
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, e.g. 59400 ms shows "59s", padded on
            // both sides with full-width spaces.
            setText("　" + millisUntilFinished / 1000 + "s　");
        }
    }
}

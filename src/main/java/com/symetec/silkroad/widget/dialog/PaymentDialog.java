/*
 * A bottom-anchored payment sheet. The radio group keeps mType in step with the chosen method, and
 * setMoney shows the total with the amount coloured. The submit and close buttons only report to
 * OnChoosePayListener and take no action of their own. Views exist only after onCreate, so
 * setMoney must follow show().
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;

public class PaymentDialog extends Dialog implements RadioGroup.OnCheckedChangeListener,View.OnClickListener {
    TextView choose_pay,pay_money,submit_pay;
    RadioGroup rg_type;
    RadioButton  rb_pay_alipay,rb_pay_weChat;
    ImageView close;
    /**
     * 0 for the rb_pay_weixin button and 1 for rb_pay_alipay; choosePay receives this value.
     */
    private int mType = 0;
    OnChoosePayListener onChoosePayListener;

    public  interface OnChoosePayListener{
        void choosePay( int type);
        void dialogClose( );
    }

    public void setOnChoosePayListener(OnChoosePayListener onChoosePayListener){
        this.onChoosePayListener= onChoosePayListener;
    }

    public PaymentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMoney(String price){
       String str = getContext().getString(R.string.total_price, price);
        SpannableString span = new SpannableString(str);
        // The coloured span starts where price first appears in the formatted text and stops one
        // character before its end. For a 10-character text with price starting at index 3,
        // characters 3 through 8 are coloured and the last one is not. The price must occur in
        // that text, since indexOf returning -1 makes setSpan throw.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.red_text)), str.indexOf(price),str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pay_money.setText(span);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCancelable(true);
        getWindow().setGravity(Gravity.BOTTOM);
        init();
    }

    private void init() {
        choose_pay = (TextView) findViewById(R.id.choose_pay);
        pay_money= (TextView) findViewById(R.id.pay_money);
        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        rb_pay_weChat= (RadioButton) findViewById(R.id.rb_pay_weixin);
        rb_pay_alipay= (RadioButton) findViewById(R.id.rb_pay_alipay);
        submit_pay= (TextView) findViewById(R.id.submit_pay);
        close= (ImageView) findViewById(R.id.close);

        BaseActivity.typeface(choose_pay,pay_money,rb_pay_alipay,rb_pay_weChat,submit_pay);

        rg_type.setOnCheckedChangeListener(this);
        // Checking this button after the listener is attached fires onCheckedChanged, so mType
        // follows the checked state from the start.
        rb_pay_weChat.setChecked(true);

        submit_pay.setOnClickListener(this);
        close.setOnClickListener(this);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i){
            case R.id.rb_pay_weixin:
                mType = 0;
                break;
            case R.id.rb_pay_alipay:
                mType = 1;
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                if(onChoosePayListener!=null){
                    // Close only notifies the listener and leaves dismissal to it; with no
                    // listener, the tap does nothing.
                    onChoosePayListener.dialogClose();
                }
                break;
            case R.id.submit_pay:
                if(onChoosePayListener!=null){
                    // Sends the method last picked in the radio group, 0 unless rb_pay_alipay was
                    // chosen.
                    onChoosePayListener.choosePay(mType);
                }
                break;
        }
    }
}

/*
 * A counter control built from an inflated layout whose first child holds a minus image, a number
 * text and a plus image. The constructor reads styled attributes into fields, inflates the layout
 * into this view, and then wires the children: it sizes both buttons and styles the number. A
 * click on either button steps the current value by one within the min/max range. When the value
 * changes, the click refreshes the text and notifies the OnChangeListener, while setNumber updates
 * the text without notifying.
 */
package com.sellarel.quantitychange;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QuantityChangeView extends LinearLayout implements View.OnClickListener {

    private ImageView mMinus;
    private ImageView mPlus;
    private TextView mQuantity;
    /**
     * Starts at 0 and is shown on inflate; only the button clicks and setNumber change it
     * afterwards.
     */
    private int mCurrentQuantity = 0;
    /**
     * Lower bound checked by the minus button; setScope changes it together with the maximum.
     */
    private int mMinQuantity = 0;

    private Drawable mDrawableMinus, mDrawablePlus;
    private int mBorderColor;
    private int mNumberColor;
    private int mBorderSize;
    private int mMaxQuantity;
    private int mNumberSize;
    private boolean mNegative; // 允许负数
    private OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public QuantityChangeView(Context context) {
        this(context, null);
    }

    public QuantityChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantityChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuantityChangeView);
        mDrawableMinus = a.getDrawable(R.styleable.QuantityChangeView_drawableMinus);
        mDrawablePlus = a.getDrawable(R.styleable.QuantityChangeView_drawablePlus);
        mBorderColor = a.getColor(R.styleable.QuantityChangeView_borderColor, Color.BLACK);
        mNumberColor = a.getColor(R.styleable.QuantityChangeView_numberColor, Color.BLACK);
        // Button edge length in pixels, 30dp by default (90 px on a screen of density 3.0).
        mBorderSize = a.getDimensionPixelOffset(R.styleable.QuantityChangeView_borderSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30
                        , getResources().getDisplayMetrics()));
        // Defaults to 10; because mMinQuantity is still 0 here, a negative attribute value is
        // raised to 0.
        mMaxQuantity = a.getInt(R.styleable.QuantityChangeView_numberMax, 10);
        if (mMaxQuantity < mMinQuantity) {
            mMaxQuantity = mMinQuantity;
        }
        // Text size in pixels, 15sp converted with the display metrics when the attribute is
        // unset.
        mNumberSize = a.getDimensionPixelOffset(R.styleable.QuantityChangeView_numberSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15
                        , getResources().getDisplayMetrics()));
        mNegative = a.getBoolean(R.styleable.QuantityChangeView_negative, false);
        // The TypedArray is returned here, so every attribute must be read before this call.
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.quantity_change_view, this);
        // Called directly so the children are looked up and styled right after being inflated into
        // this view.
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Relies on the layout order: child 0 of the wrapper is minus, child 1 the number and
        // child 2 plus, so reordering the layout breaks these casts.
        ViewGroup viewGroup = (ViewGroup) this.getChildAt(0);

        mMinus = (ImageView) viewGroup.getChildAt(0);
        ViewGroup.LayoutParams params = mMinus.getLayoutParams();
        params.height = mBorderSize;
        params.width = mBorderSize;
        // Fixed ids let onClick tell the two buttons apart.
        mMinus.setId(R.id.quantity_change_view_minus);
        if (mDrawableMinus != null) {
            mMinus.setImageDrawable(mDrawableMinus);
        }
        mMinus.setOnClickListener(this);

        mPlus = (ImageView) viewGroup.getChildAt(2);
        params = mPlus.getLayoutParams();
        params.height = mBorderSize;
        params.width = mBorderSize;
        mPlus.setId(R.id.quantity_change_view_plus);
        if (mDrawablePlus != null) {
            mPlus.setImageDrawable(mDrawablePlus);
        }
        mPlus.setOnClickListener(this);

        mQuantity = (TextView) viewGroup.getChildAt(1);
        mQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNumberSize);
        mQuantity.setTextColor(mNumberColor);
        mQuantity.setText(String.valueOf(mCurrentQuantity));
    }

    @Override
    public void onClick(View v) {
        boolean isChange = false;
        if (v.getId() == R.id.quantity_change_view_minus) {
            // Decrementing needs the value above the minimum and, unless negatives are allowed,
            // above zero; e.g. with scope -5..10, negative false and value 0, minus does nothing.
            if (mCurrentQuantity > mMinQuantity && (mCurrentQuantity > 0 || mNegative)) {
                isChange = true;
                mCurrentQuantity--;
            } else {
                return;
            }
        } else if (v.getId() == R.id.quantity_change_view_plus) {
            // Plus stops at the maximum; at the limit the method returns without touching the text
            // or the listener.
            if (mCurrentQuantity < mMaxQuantity) {
                isChange = true;
                mCurrentQuantity++;
            } else {
                return;
            }
        }
        // A click from any other view leaves isChange false and does nothing.
        if (isChange) {
            mQuantity.setText(String.valueOf(mCurrentQuantity));
            if (onChangeListener != null) {
                onChangeListener.onChange(mCurrentQuantity);
            }
        }
    }

    public void setNegative(boolean negative) {
        mNegative = negative;
    }

    /**
     * 设置数据的范围
     */
    public void setScope(int minNumber, int maxNumber) {
        // A reversed range is ignored, and the current value is not re-clamped into a new range.
        if (minNumber <= maxNumber) {
            this.mMinQuantity = minNumber;
            this.mMaxQuantity = maxNumber;
        }
    }

    /**
     * 设置当前值
     */
    public void setNumber(int number) {
        // An out-of-range value is dropped silently, and unlike a click this does not call the
        // listener.
        if (number >= mMinQuantity && number <= mMaxQuantity) {
            mCurrentQuantity = number;
            mQuantity.setText(String.valueOf(mCurrentQuantity));
        }
    }

    /**
     * 获取当前值
     */
    public int getNumber() {
        return mCurrentQuantity;
    }


    public interface OnChangeListener {
        void onChange(int number);
    }
}

/*
 * Draws a row of passwordLength square cells (4 by default) and collects letters and digits, one
 * per cell, from both the soft keyboard and hardware keys. Both input paths go through add, delete
 * and enterPress, which edit the shared StringBuilder, redraw, and notify the PasswordListener of
 * changes, completion and the done key. A touch focuses the view and asks the input method to show
 * the keyboard; onCreateInputConnection declares a visible-password text field so that plain
 * characters are sent. The entered text is kept across state save and restore inside a Bundle.
 */
package com.symetec.silkroad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * 分格输入框（验证码、密码）：每格一个字符，输满后回调 passwordComplete。
 * 可显示明文或圆点（setCipherEnable），格子为方框或下划线（setMode）。
 */
public class PasswordView extends View {

    public enum Mode {
        /** 方框 */
        RECT,
        /** 下划线 */
        UNDERLINE
    }

    private static final int DEFAULT_LENGTH = 4;

    private int passwordLength = DEFAULT_LENGTH;
    private Mode mode = Mode.UNDERLINE;
    private boolean cipherEnable = true;
    /**
     * Holds the input; its length never exceeds passwordLength because add rejects characters once
     * it is full.
     */
    private final StringBuilder password = new StringBuilder();
    private PasswordListener passwordListener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private final InputMethodManager inputManager;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // May be null, which is why onTouchEvent checks it before showing the keyboard.
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#999999"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
        // Focus is needed to receive key events and to be the target of the input method.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /**
     * true：输入显示为圆点；false：显示明文
     */
    public void setCipherEnable(boolean cipherEnable) {
        this.cipherEnable = cipherEnable;
        invalidate();
    }

    public void setMode(Mode mode) {
        // Null falls back to UNDERLINE, so onDraw always sees a concrete mode.
        this.mode = mode == null ? Mode.UNDERLINE : mode;
        invalidate();
    }

    public String getPassword() {
        return password.toString();
    }

    public void clearPassword() {
        // Empties the input and redraws without notifying the listener.
        password.setLength(0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 48dp cells with 8dp gaps: for 4 cells at density 2 that is 4*96 + 3*16 =
        // 432 px wide and 96 px tall, plus padding; resolveSize lets the parent's spec override
        // either.
        int defaultCell = (int) (48 * density);
        int gap = (int) (8 * density);
        int width = resolveSize(passwordLength * defaultCell + (passwordLength - 1) * gap
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultCell + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * density;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The cell side is the smaller of the width share and the content height, so cells stay
        // square: content 400x100 with a 16 px gap and 4 cells gives (400-48)/4 = 88, and min(88,
        // 100) = 88.
        float cell = Math.min((contentWidth - gap * (passwordLength - 1)) / passwordLength, contentHeight);
        // Nothing is drawn when padding leaves no room for a cell.
        if (cell <= 0) {
            return;
        }
        float totalWidth = cell * passwordLength + gap * (passwordLength - 1);
        // Centres the row of cells horizontally, then vertically on the next line, within the
        // padded area.
        float left = getPaddingLeft() + (contentWidth - totalWidth) / 2f;
        float top = getPaddingTop() + (contentHeight - cell) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < passwordLength; i++) {
            float l = left + i * (cell + gap);
            rect.set(l, top, l + cell, top + cell);
            if (mode == Mode.RECT) {
                canvas.drawRect(rect, borderPaint);
            } else {
                // Underline mode draws only the cell's bottom edge.
                canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, borderPaint);
            }
            if (i < password.length()) {
                if (cipherEnable) {
                    // Cipher mode draws a dot whose radius is one eighth of the cell side.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), cell / 8f, textPaint);
                } else {
                    // ascent is negative, so subtracting half of ascent + descent moves the
                    // baseline down until the glyph's vertical middle sits on the cell centre.
                    float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2f;
                    canvas.drawText(String.valueOf(password.charAt(i)), rect.centerX(), baseline, textPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger-up, but returns true for every event so the whole gesture stays with
        // this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            if (inputManager != null) {
                inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // fullEditor is false, so there is no editable buffer; the overrides below route keyboard
        // text straight into add and delete.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Each character goes through add, so symbols are dropped and characters past the
                // last cell are ignored.
                for (int i = 0; i < text.length(); i++) {
                    add(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Deletes at least once even when the keyboard reports a before-length of 0;
                // afterLength is not used because text only ever grows at the end.
                for (int i = 0; i < Math.max(1, beforeLength); i++) {
                    delete();
                }
                return true;
            }

            @Override
            public boolean performEditorAction(int actionCode) {
                // Every editor action code is treated as the done key.
                enterPress();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            enterPress();
            return true;
        }
        // getUnicodeChar returns 0 for keys with no character, such as Shift, which then fall
        // through to the default handling.
        int c = event.getUnicodeChar();
        if (c != 0 && Character.isLetterOrDigit(c)) {
            add((char) c);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 输入一个字符（只收字母和数字），输满后不再接收
     */
    private void add(char c) {
        // Filters non letter-or-digit characters and ignores input once all cells are filled.
        if (!Character.isLetterOrDigit(c) || password.length() >= passwordLength) {
            return;
        }
        password.append(c);
        invalidate();
        // passwordChange fires before passwordComplete, and complete fires on the add that fills
        // the last cell.
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
            if (password.length() == passwordLength) {
                passwordListener.passwordComplete(password.toString());
            }
        }
    }

    private void delete() {
        if (password.length() == 0) {
            return;
        }
        // Removes only the last character and notifies with the shortened text.
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
        }
    }

    private void enterPress() {
        if (passwordListener != null) {
            // isComplete is true only when every cell is filled.
            passwordListener.keyEnterPress(password.toString(), password.length() == passwordLength);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The keys "superState" and "password" must match those read in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putString("password", password.toString());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Clears first so the restored text replaces rather than extends the current one; the
            // listener is not notified.
            password.setLength(0);
            String saved = bundle.getString("password");
            if (saved != null) {
                password.append(saved);
            }
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
            return;
        }
        // States that are not a Bundle go to the superclass unchanged.
        super.onRestoreInstanceState(state);
    }

    public interface PasswordListener {
        /** 输入内容变化 */
        void passwordChange(String changeText);

        /** 输满 */
        void passwordComplete(String password);

        /** 按下完成键，isComplete 表示是否已输满 */
        void keyEnterPress(String password, boolean isComplete);
    }
}

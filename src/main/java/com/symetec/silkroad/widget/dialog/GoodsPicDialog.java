/*
 * A DialogFragment that lets the user choose between picture (type 1) and video (type 2). Tapping
 * either row swaps the check marks and sets the type field, and confirm reports the current type
 * through ChooseType without closing the dialog. onCreateDialog builds the dialog by hand, then
 * ButterKnife binds its views and routes the four click handlers. Picture is the default when the
 * user taps neither row.
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;

public class GoodsPicDialog extends DialogFragment {
    @BindView(R.id.picture)
    TextView tv_picture;
    @BindView(R.id.check_pic)
    ImageView check_pic;
    @BindView(R.id.video)
    TextView tv_video;
    @BindView(R.id.check_video)
    ImageView check_video;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.confirm)
    TextView confirm;

    /**
     * 1 means picture and 2 means video; confirm reports this value.
     */
    private int type = 1;
    @OnClick(R.id.clickPic)
    void clickPic() {
        type = 1;
        check_pic.setImageResource(R.mipmap.right1);
        // Only one check mark is visible at a time; the other uses INVISIBLE so its row keeps its
        // layout space.
        check_video.setVisibility(View.INVISIBLE);
        check_pic.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.clickVideo)
    void clickVideo() {
        type = 2;
        check_video.setVisibility(View.VISIBLE);
        check_video.setImageResource(R.mipmap.right1);
        check_pic.setVisibility(View.INVISIBLE);

    }
    @OnClick(R.id.close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.confirm)
    void confirm() {
        // The dialog stays open after reporting, and with no listener set the tap does nothing.
        if (chooseType != null) {
            chooseType.onType(type);
        }
    }

    public interface ChooseType {
        void onType(int type);
    }

    public static GoodsPicDialog getInstance() {
        GoodsPicDialog goodsPicDialog = new GoodsPicDialog();

        return goodsPicDialog;
    }

    /**
     * setChooseType sets this; it is a plain field and not part of the fragment arguments.
     */
    ChooseType chooseType;
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.goods_pic_choose);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        assert dialogWindow != null;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Binding must follow setContentView, because ButterKnife looks up the views inside the
        // decor view that now holds the layout.
        initView(dialogWindow.getDecorView());
        return dialog;
    }

    private void initView(View decorView) {
        ButterKnife.bind(this, decorView);
        BaseActivity.typeface(tv_picture, tv_video, close, confirm);
    }

    public void setChooseType(ChooseType chooseType) {
        this.chooseType = chooseType;
    }
}

/*
 * A centred tipping dialog where the user enters an amount and a message for another user.
 * getInstance stores the target user and the list of previous tippers as arguments, and onCreate
 * reads them back. onCreateDialog sizes the window to four fifths of the screen width and calls
 * initView, which binds the views and sets up a five-column grid adapter. initView then calls
 * dataFilling to prefill a random amount, the name, the avatar, the tipper count and the first
 * five tippers. Tapping admire checks the amount and passes the amount and message to
 * ChoosePayment.
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.RedPacketProvider;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.util.CircleImageView;
import com.symetec.silkroad.util.MathUtil;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.utils.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.drakeet.multitype.Items;

public class RedPacketDialog extends DialogFragment implements View.OnClickListener {

    CircleImageView userIcon;
    TextView tv_name, people_num;
    EditText et_money, et_content;
    RecyclerView rv_red;
    MyAdapter adapter;
    List<User> list;
    User user;
    /**
     * Must be set before admire is tapped with a valid amount, because onClick calls it without a
     * null check.
     */
    ChoosePayment choosePayment;

    public void setChoosePayment(ChoosePayment choosePayment) {
        this.choosePayment = choosePayment;
    }

    public interface ChoosePayment {
        void onChoose(String money, String content);
    }

    public static RedPacketDialog getInstance(User user, List<User> list) {
        RedPacketDialog choosePayDialog = new RedPacketDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("User", user);
        // The cast needs the runtime list to implement Serializable, for example ArrayList.
        // Otherwise a ClassCastException is thrown here.
        bundle.putSerializable("list", (Serializable) list);
        choosePayDialog.setArguments(bundle);
        return choosePayDialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the dialog is built directly instead of through getInstance.
        // user and list then stay null, and dataFilling skips the parts that use them.
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable("User");
            list = (List<User>) getArguments().getSerializable("list");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomProgressDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_red_packet);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        assert window != null;

        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division comes first, so the width is rounded down: a screen of 1083 gives 1083
        // / 5 = 216, then 216 * 4 = 864.
        lp.width = BaseActivity.screenWidth / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView(window.getDecorView());
        return dialog;
    }

    private void initView(View decorView) {
        userIcon = decorView.findViewById(R.id.userIcon);
        userIcon.setBorderColor(Color.parseColor("#f95353"));
        userIcon.setBorderWidth(10);//边框宽度
        tv_name = ButterKnife.findById(decorView, R.id.name);
        et_money = ButterKnife.findById(decorView, R.id.et_money);
        people_num = ButterKnife.findById(decorView, R.id.people_num);
        Button admire = ButterKnife.findById(decorView, R.id.admire);
        rv_red = ButterKnife.findById(decorView, R.id.rv_red);
        // Five columns match the limit of five tippers copied in dataFilling, so the grid shows at
        // most one row.
        rv_red.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new MyAdapter(new Items());
        adapter.register(User.class, new RedPacketProvider());
        rv_red.setAdapter(adapter);
        admire.setOnClickListener(this);
        et_content = ButterKnife.findById(decorView, R.id.et_content);
        BaseActivity.typeface(tv_name, et_money, people_num, et_content, admire);

        dataFilling();
    }

    private void dataFilling() {
        // nextInt(10) + 1 gives 1 to 10, which is passed with 10.0 and a scale of 1 to
        // MathUtil.div to form the prefilled amount.
        double data = MathUtil.div(new Random().nextInt(10) + 1, 10.0, 1);
        et_money.setText(String.valueOf(data));
        // Puts the cursor after the prefilled amount.
        et_money.setSelection(String.valueOf(data).length());
        if (user != null) {
            tv_name.setText("向“" + user.nickname + "”赞赏");
            Glide.with(getActivity()).load(user.avatarUrl).into(userIcon);
        }
        List<User> userList = new ArrayList<>();
        if (list != null) {
            // The count shows the full list size even though the grid shows only the first five.
            people_num.setText("已有" + list.size() + "人为我打赏");
            // Copies only indices 0 to 4. The loop still walks the whole list.
            for (int i = 0; i < list.size(); i++) {
                if (i < 5) {
                    userList.add(list.get(i));
                }
            }
        }
        // Receives an empty list when list is null, which leaves the grid empty.
        adapter.setItems(userList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.admire:
                String money = et_money.getText().toString(), content = et_content.getText().toString();
                // Parsing uses Double.valueOf, so forms like "1e2" are accepted as 100.0, while
                // "abc" or an empty field shows the prompt.
                if (StringUtils.isEmpty(money) || !isNumber(money)) {
                    T.showS(getContext(), "请输入金额");
                } else if (Double.valueOf(money) > 100) {
                    T.showS(getContext(), "太多啦！100块我就满足啦~");
                } else {
                    // An empty message is replaced with a default text before delivery.
                    if (StringUtils.isEmpty(content))
                        content = "文章太美，以表心意〜";
                    // The amount is passed as the typed string, not as the parsed number.
                    choosePayment.onChoose(money, content);
                }
                break;
        }
    }

    /**
     * True when Double.valueOf parses the text. The parsed value is discarded.
     */
    private static boolean isNumber(String s) {
        try {
            Double.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

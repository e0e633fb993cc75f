/*
 * Final step of a contribution: takes a ContributeBuf from the launching intent, lets the user
 * choose a cover layout, a cover image, a summary and one tag, and then sends everything to the
 * presenter. Each radio button shows one of three picture fragments, which report their cropped
 * image paths back through the callback interfaces into abovePath, rightPath, firstPath and
 * secondPath. The static id holds the layout code sent to the presenter: type1 gives "2", type2
 * gives "3", and type3 gives "1". The presenter replies through tags, which fills the tag list,
 * and commit, which on success opens MineContributeActivity and closes this screen.
 */
package com.symetec.silkroad.mvp.show.contribute.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.TabProvider;
import com.symetec.silkroad.data.entity.contribute.ArticleTag;
import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.symetec.silkroad.mvp.show.contribute.fragment.PicturedAboveFragment;
import com.symetec.silkroad.mvp.show.contribute.fragment.RightPictureFragment;
import com.symetec.silkroad.mvp.show.contribute.fragment.TwoPictureFragment;
import com.symetec.silkroad.mvp.show.contribute.self.MineContributeActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.dialog.UploadDialog;
import com.sellarel.fdroid.utils.T;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class ContributeIndexActivity
        extends BaseActivity<ContributeIndexContract.View, ContributeIndexContract.Presenter>
        implements ContributeIndexContract.View, RadioGroup.OnCheckedChangeListener, TextWatcher,
        PicturedAboveFragment.ChoosePicture, TwoPictureFragment.ChooseTwoPicture, RightPictureFragment.ChooseRightPicture
        , TabProvider.OnCheckListener {
    @OnClick({R.id.title_back})
    void back() {
        onBackPressed();
    }

    @OnClick({R.id.title_right})
    void submit() {

        // Each layout code needs its own cover: "1" needs the right picture, "2" needs the picture
        // above, and any other code ("3") needs the two-picture slots.
        if (id.equals("1")) {
            if (StringUtils.isEmpty(rightPath)) {
                T.showS(this, "请选择对应的封面图片");
            } else {
                List<String> paths = new ArrayList<>();
                paths.add(rightPath);
                submitContent(paths);
            }
        } else if (id.equals("2")) {
            if (StringUtils.isEmpty(abovePath)) {
                T.showS(this, "请选择对应的封面图片");
            } else {
                List<String> paths = new ArrayList<>();
                paths.add(abovePath);
                submitContent(paths);
            }
        } else {
            // This passes if either slot is filled, so paths may then hold null for the slot that
            // was not chosen; the first slot always comes first in the list.
            if (StringUtils.isEmpty(firstPath) && StringUtils.isEmpty(secondPath)) {
                T.showS(this, "请选择对应的封面图片");
            } else {
                List<String> paths = new ArrayList<>();
                paths.add(firstPath);
                paths.add(secondPath);
                submitContent(paths);
            }
        }
    }

    private void submitContent(List<String> paths) {
        // If several tags were marked, the last checked one wins; onCheck normally leaves exactly
        // one tag checked.
        ArticleTag check = null;
        if (list != null) {
            for (ArticleTag tag:list){
                if (tag.isChecked){
                    check = tag;
                }
            }
        }
        String content = et_content.getText().toString();
        // The summary is checked before the tag, so an empty summary is reported first even when
        // no tag is selected.
        if (StringUtils.isEmpty(content)) {
            T.showS(this, "请填写摘要");
        } else {
            if (check == null){
                T.showS(this,"请选择标签");
            }else {
                mPresenter.commit(contributeBuf, id, content, paths,check);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a ContributeBuf the activity closes before any layout is set or any tags are
        // requested.
        contributeBuf = (ContributeBuf) getIntent().getSerializableExtra("ContributeBuf");
        if (contributeBuf == null) {
            finish();
        } else {
            setContentView(R.layout.activity_submission_info);
            typeface(title, type1, type2, type3, submit, et_content, text_length);
            init();
            // Tags are requested only after init has created the adapter that tags() fills.
            mPresenter.listArticleTag();
        }
    }

    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.type3)
    RadioButton type3;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.title_right)
    TextView submit;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.text_length)
    TextView text_length;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;

    private FragmentManager manager;
    private PicturedAboveFragment picturedAboveFragment;
    private TwoPictureFragment twoPictureFragment;
    private RightPictureFragment rightPictureFragment;
    /**
     * Because it is static, this value is shared by all instances and keeps its last value from an
     * earlier visit; init resets it to "2" by checking type1.
     */
    private static String id = "2";

    /**
     * These stay null until the matching fragment reports a cropped image, and a later pick
     * replaces the earlier path.
     */
    public String abovePath = null;
    String firstPath = null;
    String secondPath = null;
    String rightPath = null;


    MyAdapter adapter;
    UploadDialog uploadDialog;
    private void init() {
        title.setText("完善投稿信息");
        submit.setText("提交");
        picturedAboveFragment = new PicturedAboveFragment();
        twoPictureFragment = new TwoPictureFragment();
        rightPictureFragment = new RightPictureFragment();

        picturedAboveFragment.setChoosePicture(this);
        twoPictureFragment.setChooseTwoPicture(this);
        rightPictureFragment.setChooseRightPicture(this);
        manager = getSupportFragmentManager();
        rg_type.setOnCheckedChangeListener(this);
        // Checking type1 fires onCheckedChanged, which shows the picture-above fragment and sets
        // id to "2". This needs the listener and the fragment manager set up first, as done just
        // above.
        type1.setChecked(true);
        et_content.addTextChangedListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        rv_tag.setHasFixedSize(true);
        rv_tag.setNestedScrollingEnabled(false);
        rv_tag.setLayoutManager(layoutManager);

        adapter = new MyAdapter(new Items());
        TabProvider tabProvider = new TabProvider();
        adapter.register(ArticleTag.class, tabProvider);
        tabProvider.setOnCheckListener(this);
        rv_tag.setAdapter(adapter);
    }

    @Override
    protected ContributeIndexContract.Presenter initPresenter() {
        return new ContributeIndexPresenter();
    }

    private Fragment showFragment;

    /**
     * Fragments are hidden rather than removed, so switching back keeps the earlier picks. A
     * fragment is added to fg_contribute the first time it is shown, and from is null on that
     * first switch.
     */
    public void switchContent(Fragment from, Fragment to) {
        FragmentTransaction ft = manager.beginTransaction();
        if (from != null) {
            ft.hide(from);
        }
        if (!to.isAdded()) {
            ft.add(R.id.fg_contribute, to);
        } else {
            ft.show(to);
        }
        ft.commit();
        showFragment = to;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each case sets id together with the fragment, which keeps the submitted layout code
        // matching the visible layout.
        switch (checkedId) {
            case R.id.type1:
                switchContent(showFragment, picturedAboveFragment);
                id = "2";
                break;
            case R.id.type2:
                id = "3";
                switchContent(showFragment, twoPictureFragment);
                break;
            case R.id.type3:
                id = "1";
                switchContent(showFragment, rightPictureFragment);


                break;
        }

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the current length over 50; for example, 12 characters shows "12/50". No limit is
        // enforced here.
        text_length.setText(editable.length() + "/50");
    }

    @Override
    public void onChoose(String path) {
        abovePath = path;
    }

    @Override
    public void onRightPicture(String path) {
        rightPath = path;
    }

    @Override
    public void onFirstPicture(String path) {
        firstPath = path;
    }

    @Override
    public void onSecondPicture(String path) {
        secondPath = path;
    }

    List<ArticleTag> list;
    @Override
    public void tags(boolean ok, List<ArticleTag> tags, String error) {
        if (ok){
            list = tags;
            // The first tag starts checked, so submitContent has a selected tag even if the user
            // never taps one.
            list.get(0).isChecked = true;
            adapter.setItems(list);
        }else {
            T.showS(this,error);
        }
    }

    private ContributeBuf contributeBuf;

    @Override
    public void commit(boolean ok, String error) {
        if (ok){
            // The OK result is set before finish, so the activity that launched this screen
            // receives it.
            setResult(RESULT_OK);
            T.showS(this,"投稿成功，请耐心等待管理员审核");
            startActivity(new Intent(this, MineContributeActivity.class));
            finish();
        }else {
            T.showS(this,error);
        }
    }


    @Override
    public void showProgress(String message) {
        // Every call creates a new dialog, and hideProgress dismisses only the one stored last.
        uploadDialog = UploadDialog.createDialog(this, message);
        uploadDialog.show();
    }

    @Override
    public void hideProgress() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    @Override
    public void onCheck(ArticleTag articleTag) {
        // Clearing every tag before marking the tapped one keeps exactly one checked; this relies
        // on list having been filled by tags().
        for (ArticleTag tag:list){
            tag.isChecked = false;
        }
        articleTag.isChecked = true;
        adapter.notifyDataSetChanged();
    }
}

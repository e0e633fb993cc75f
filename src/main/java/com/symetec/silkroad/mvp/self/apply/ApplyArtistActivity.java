/*
 * Runs a form screen where the user applies to become an artist seller and collects personal
 * details, a location, hobbies, two ID-card photos, a birthday and editable lists of organizations
 * and titles. Location, hobby and photo picks each start another activity with request code 11 to
 * 14, and onActivityResult stores what comes back in fields that commit() later reads. The
 * birthday comes from a managed DatePickerDialog whose listener writes the date text. commit()
 * checks every field in a fixed order and then hands the values to the presenter. The presenter
 * answers through apply(), and a success dialog calls back onClose() to finish the screen.
 */
package com.symetec.silkroad.mvp.self.apply;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.ArtistRankProvider;
import com.symetec.silkroad.data.adapter.OrganizationProvider;
import com.symetec.silkroad.data.entity.ArtistRank;
import com.symetec.silkroad.data.entity.ChooseAddress;
import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.data.entity.Organization;
import com.symetec.silkroad.mvp.base.h5.H5Activity;
import com.symetec.silkroad.mvp.self.apply.hobby.HobbyActivity;
import com.symetec.silkroad.mvp.shop.address.ChooseProvinceActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.dialog.ApplyArtistDialog;
import com.sellarel.fdroid.utils.T;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.Items;

public class ApplyArtistActivity extends BaseActivity<ApplyArtistContract.View, ApplyArtistContract.Presenter> implements ApplyArtistContract.View, ApplyArtistDialog.OnCloseListener {


    /**
     * Backs the organization RecyclerView; its item list is replaced by items in
     * initOrganization().
     */
    MyAdapter adapter;
    MyAdapter rankAdapter;
    @BindView(R.id.authentication)
    TextView authentication;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    /**
     * Rows of the title list; addRankItem, delRankItem and commit() all work on this same
     * instance, so it must not be swapped without also calling rankAdapter.setItems.
     */
    Items rankItems;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.et_realName)
    EditText et_realName;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.location_name)
    TextView location_name;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.et_school)
    EditText et_school;
    @BindView(R.id.hobby)
    TextView hobby;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.et_education)
    EditText et_education;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.rb_artist)
    RadioButton rb_artist;
    @BindView(R.id.rb_people)
    RadioButton rb_people;
    @BindView(R.id.rb_collection)
    RadioButton rb_collection;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.card_front)
    TextView card_front;
    @BindView(R.id.card_opposite)
    TextView card_opposite;
    @BindView(R.id.individual)
    TextView individual;
    @BindView(R.id.et_individual)
    EditText et_individual;
    @BindView(R.id.img_front)
    ImageView img_front;
    @BindView(R.id.img_opposite)
    ImageView img_opposite;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.organization)
    TextView organization;
    @BindView(R.id.rv_organization)
    RecyclerView rv_organization;
    @BindView(R.id.rv_rank)
    RecyclerView rv_rank;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.emil)
    TextView emil;
    @BindView(R.id.et_qq)
    EditText et_qq;

    @BindView(R.id.et_emil)
    EditText et_emil;
    /**
     * Hobbies returned by HobbyActivity; stays null if the user never picks any, which commit()
     * turns into an empty list.
     */
    List<Names> names;
    ChooseAddress chooseAddress;
    /**
     * Rows of the organization list, shared by addItem, delItem and commit() in the same way
     * rankItems is.
     */
    Items items;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.et_shopName)
    EditText et_shopName;

    @OnClick(R.id.textView)
    void textView() {
        // url comes only from the launching intent's "url" extra, so the agreement page opens only
        // when the caller supplied one.
        if (url == null) {
            return;
        }
        startActivity(new Intent(ApplyArtistActivity.this, H5Activity.class).putExtra("title", "《丝路汇协议》").putExtra("url", url));
    }

    @OnClick(R.id.rl_front)
    void chooseFront() {
        // Single pick with camera allowed and no crop, so the result list for request 13 holds one
        // path; chooseOpposite does the same for request 14.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader).multiSelect(false)
                .rememberSelected(false)
                .needCrop(false)
                .needCamera(true)
                .build();
        ImgSelActivity.startActivity(ApplyArtistActivity.this, config, 13);
    }

    @OnClick(R.id.rl_opposite)
    void chooseOpposite() {
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader).multiSelect(false)
                .rememberSelected(false)
                .needCrop(false)
                .needCamera(true)
                .build();
        ImgSelActivity.startActivity(ApplyArtistActivity.this, config, 14);
    }

    @OnClick(R.id.rl_birthday)
    void chooseBirthday() {
        // Activity's managed-dialog mechanism calls onCreateDialog the first time id 0 is shown
        // and reuses that dialog on later calls.
        showDialog(0);
    }

    @OnClick(R.id.rl_hobby)
    void chooseHobby() {
        startActivityForResult(new Intent(ApplyArtistActivity.this, HobbyActivity.class), 12);
    }

    /**
     * Glide-backed loader that the image selector uses to draw thumbnails; it is a field
     * initializer, so it already exists before any click handler can run.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };

    @OnClick(R.id.rl_location)
    void chooseLocation() {
        startActivityForResult(new Intent(ApplyArtistActivity.this, ChooseProvinceActivity.class), 11);
    }

    @OnClick(R.id.btn_back)
    void back() {
        this.onBackPressed();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_artist);
        // url must be read before init() so that the agreement link works as soon as the page is
        // shown.
        url = getIntent().getStringExtra("url");
        init();
    }

    private void init() {
        typeface(title, realName, et_realName, tv_sex, rb_man, rb_woman, birthday, tv_birthday, phone, et_phone, location, location_name, school, et_school,
                hobby, tv_hobby, organization, education, et_education, authentication, rb_artist, rb_people, rb_collection, number, et_number, card_front, card_opposite,
                individual, et_individual, cb1, cb2, btn_submit, textView, tv_rank, qq, emil, tv_shop_name, et_shopName);

        title.setText("申请艺术家");
        // Defaults make the sex and certification type always answered, so commit() can only reach
        // its "no type" message if these defaults are removed.
        rb_man.setChecked(true);
        rb_artist.setChecked(true);
        // This local String shadows the phone TextView field inside init(); it holds only the
        // bracketed agreement title.
        String phone = "《丝路汇卖家协议》";
        String total = "我已阅读并接受《丝路汇卖家协议》";
        SpannableString span = new SpannableString(total);
        // Colors from the start of the bracketed title to the end of the text, so only the
        // agreement name is red while the leading phrase keeps the normal color.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.red_text)), total.indexOf(phone), total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.textView.setText(span);

        initOrganization();
        initRank();

    }

    private void initOrganization() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure with nested scrolling off lets the list size itself to its rows and scroll
        // with the page instead of on its own; initRank sets up the title list the same way.
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_organization.setLayoutManager(linearLayoutManager);
        rv_organization.setHasFixedSize(true);
        rv_organization.setNestedScrollingEnabled(false);

        adapter = new MyAdapter(new Items());
        adapter.register(Organization.class, new OrganizationProvider());
        rv_organization.setAdapter(adapter);

        // Starts with one blank Organization so at least one organization row is always shown and
        // commit() requires it to be filled.
        items = new Items();
        items.add(new Organization());
        adapter.setItems(items);
    }

    private void initRank() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_rank.setLayoutManager(linearLayoutManager);
        rv_rank.setHasFixedSize(true);
        rv_rank.setNestedScrollingEnabled(false);

        rankAdapter = new MyAdapter(new Items());
        rankAdapter.register(ArtistRank.class, new ArtistRankProvider());
        rv_rank.setAdapter(rankAdapter);

        rankItems = new Items();
        rankItems.add(new ArtistRank());
        rankAdapter.setItems(rankItems);
    }

    @Override
    protected ApplyArtistContract.Presenter initPresenter() {
        return new ApplyArtistPresenter();
    }

    /**
     * Removes the row and, if exactly four rows remain, clears isDelete on the fourth. Example:
     * with five rows where addItem flagged the fifth, deleting any one leaves four and the row now
     * at index 3 gets isDelete = false.
     */
    public void delItem(Organization organization) {
        items.remove(organization);
        if (items.size() == 4 && items.get(3) instanceof Organization) {
            ((Organization) items.get(3)).isDelete = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same removal rule as delItem, applied to the title list and its adapter.
     */
    public void delRankItem(ArtistRank artistRank) {
        rankItems.remove(artistRank);
        if (rankItems.size() == 4 && rankItems.get(3) instanceof ArtistRank) {
            ((ArtistRank) rankItems.get(3)).isDelete = false;
        }
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a blank row; only the row added when the list already holds four (the fifth) is
     * flagged isDelete, the pair of this rule with delItem.
     */
    public void addItem() {
        Organization organization = new Organization();
        if (items.size() == 4) {
            organization.isDelete = true;
        }
        items.add(organization);
        adapter.notifyDataSetChanged();
    }

    public void addRankItem() {
        ArtistRank artistRank = new ArtistRank();
        if (rankItems.size() == 4) {
            artistRank.isDelete = true;
        }
        rankItems.add(artistRank);
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Presenter callback: on success shows ApplyArtistDialog with message and registers this
     * activity so closing it finishes the screen; on failure passes content to T.showS.
     */
    @Override
    public void apply(boolean isSuccess, String message, String content) {
        if (isSuccess) {
            ApplyArtistDialog dialog = new ApplyArtistDialog(this, R.style.CustomProgressDialog);
            dialog.show();
            // Content is set after show(), so the dialog is already on screen when its text is
            // filled in.
            dialog.setContent(message);
            dialog.setOnCloseListener(this);
        } else {
            T.showS(ApplyArtistActivity.this, content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here before data is touched, since data may be null
        // in that case.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 11:
                chooseAddress = (ChooseAddress) data.getSerializableExtra("ChooseAddress");
                location_name.setText(chooseAddress.province + "　" + chooseAddress.city + "　" + chooseAddress.region);
                break;
            case 12:
                names = (List<Names>) data.getSerializableExtra("Names");
                StringBuilder builder = new StringBuilder();
                for (Names name : names) {
                    builder.append(name.name).append("、");
                }
                // Drops the trailing separator the loop adds after every name; names x and y build
                // "x、y、" and display as "x、y".
                String str = builder.substring(0, builder.length() - 1);
                tv_hobby.setText(str);
                break;
            case 13:
                List<String> frontPaths = data.getStringArrayListExtra("result");
                // With single selection the loop runs once; if more paths came back, the last one
                // would win both frontPath and the displayed image.
                for (String path : frontPaths) {
                    frontPath = path;
                    Glide.with(ApplyArtistActivity.this).load(path).into(img_front);
                    // Hides the view1 overlay once a front photo is shown; view2 plays the same
                    // part for the back photo.
                    view1.setVisibility(View.GONE);
                }
                break;
            case 14:
                List<String> oppositePaths = data.getStringArrayListExtra("result");
                for (String path : oppositePaths) {
                    oppositePath = path;
                    Glide.with(ApplyArtistActivity.this).load(path).into(img_opposite);
                    view2.setVisibility(View.GONE);

                }
                break;
        }
    }

    /**
     * Local paths of the chosen ID photos; they stay null until a pick returns, which commit()
     * rejects.
     */
    String oppositePath;
    String frontPath;
    private int mYear;
    private int mMonth;
    private int mDay;

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String month;
            String day;
            mYear = year;
            // monthOfYear is zero-based; pad months 1-9 to two digits
            if (monthOfYear < 9) {
                mMonth = monthOfYear + 1;
                month = "0" + mMonth;
            } else {
                mMonth = monthOfYear + 1;
                month = String.valueOf(mMonth);
            }
            // Pads days 1 to 9 with a zero, so monthOfYear 2 and dayOfMonth 5 produce the month
            // "03" and the day "05" in the yyyy-MM-dd text.
            if (dayOfMonth <= 9) {
                mDay = dayOfMonth;
                day = "0" + mDay;
            } else {
                mDay = dayOfMonth;
                day = String.valueOf(mDay);
            }
            mDay = dayOfMonth;
            // This text is what commit() both checks for emptiness and sends as the birthday.
            tv_birthday.setText(String.valueOf(mYear) + "-" + month + "-" + day);
            adapter.notifyDataSetChanged();
        }
    };

    String url;

    /**
     * Checks fields one at a time in screen order; the first failure passes its message to T.showS
     * and returns, so the presenter is called only when every check passes.
     */
    private void commit() {
        if (StringUtils.isEmpty(et_realName.getText().toString())) {
            T.showS(ApplyArtistActivity.this, "请填写真实姓名");
            return;
        }

        if (StringUtils.isEmpty(et_shopName.getText().toString())) {
            T.showS(ApplyArtistActivity.this, "请填写店铺名称");
            return;
        }

        if (StringUtils.isEmpty(tv_birthday.getText().toString())) {
            T.showS(ApplyArtistActivity.this, "请选择出生日期");
            return;
        }

        if (StringUtils.isEmpty(et_qq.getText().toString())) {
            T.showS(ApplyArtistActivity.this, "请填写QQ号");
            return;
        }
        if (!StringUtils.isPhone(et_phone.getText().toString())) {
            T.showS(ApplyArtistActivity.this, "请填写正确联系电话");
            return;
        }
        if (!StringUtils.isEmail(et_emil.getText().toString())) {
            T.showS(ApplyArtistActivity.this, "请填写正确邮箱地址");
            return;
        }
        // The location text is also rejected while it still equals the "省、市、区" placeholder,
        // because that text is not empty.
        if (StringUtils.isEmpty(location_name.getText().toString()) || location_name.getText().equals("省、市、区")) {
            T.showS(ApplyArtistActivity.this, "请选择所在地");
            return;
        }

        if (StringUtils.isEmpty(et_education.getText().toString())) {
            T.showS(ApplyArtistActivity.this, "请填写教育程度");
            return;
        }

        // The ID number is trimmed for this check, but the value sent to the presenter below is
        // read again without trimming.
        if (!StringUtils.isLegalId(et_number.getText().toString().trim())) {
            T.showS(ApplyArtistActivity.this, "请填写正确身份证号");
            return;
        }

        if (StringUtils.isEmpty(et_individual.getText().toString())) {
            T.showS(ApplyArtistActivity.this, "请填写个人简介");
            return;
        }

        if (!cb1.isChecked()) {
            T.showS(ApplyArtistActivity.this, "请确定协议");
            return;
        }
        if (!cb2.isChecked()) {
            T.showS(ApplyArtistActivity.this, "请确定阅读同意丝路汇卖家协议");
            return;
        }

        if (StringUtils.isEmpty(frontPath)) {
            T.showS(ApplyArtistActivity.this, "请上传身份证正面照片");
            return;
        }

        if (StringUtils.isEmpty(oppositePath)) {
            T.showS(ApplyArtistActivity.this, "请上传身份证反面照片");
            return;
        }

        List<String> list = new ArrayList<>();
        // Every organization row must have a name; one blank row stops submission even if other
        // rows are filled.
        for (Object o : items) {
            if (o instanceof Organization) {
                if (StringUtils.isEmpty(((Organization) o).name)) {
                    T.showS(ApplyArtistActivity.this, "请填写所属机构");
                    return;
                }
                list.add(((Organization) o).name);
            }
        }

        List<String> listRank = new ArrayList<>();
        for (Object o : rankItems) {
            if (o instanceof ArtistRank) {
                if (StringUtils.isEmpty(((ArtistRank) o).name)) {
                    T.showS(ApplyArtistActivity.this, "请填写个人头衔");
                    return;
                }
                listRank.add(((ArtistRank) o).name);
            }
        }

        String type = null;

        // RadioGroup allows one checked button, so at most one of these assignments applies:
        // artist gives "1", people "2", collection "3".
        if (rb_artist.isChecked()) {
            type = "1";
        }
        if (rb_collection.isChecked()) {
            type = "3";
        }
        if (rb_people.isChecked()) {
            type = "2";
        }

        if (StringUtils.isEmpty(type)) {
            T.showS(ApplyArtistActivity.this, "请选择认证类型");
            return;
        }

        // Order matters to the presenter call: front photo first, then back photo.
        List<String> strings = new ArrayList<>();
        strings.add(frontPath);
        strings.add(oppositePath);

        // Sex is sent as the man label when rb_man is checked and as the woman label otherwise,
        // and hobbies are optional because a null list becomes empty.
        mPresenter.apply(et_realName.getText().toString(), rb_man.isChecked() ? "男" : "女", tv_birthday.getText().toString(), et_qq.getText().toString(), et_phone.getText().toString(), et_emil.getText().toString(), location_name.getText().toString(), et_school.getText().toString(),
                names == null ? new ArrayList<Names>() : names, list, listRank, et_education.getText().toString(), type, et_number.getText().toString(), strings, et_individual.getText().toString(), et_shopName.getText().toString());
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Calendar months are zero-based like DatePickerDialog's, so the raw MONTH value can be
        // passed through; these writes overwrite any date the listener stored earlier.
        final Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
        mYear = dateAndTime.get(Calendar.YEAR);
        mMonth = dateAndTime.get(Calendar.MONTH);
        mDay = dateAndTime.get(Calendar.DATE);
        // The dialog id is ignored, so every id gets a date picker starting on today's date.
        return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
    }

    @Override
    public void onClose() {
        finish();
    }
}

/*
 * Runs a form for creating a goods item or, when a GoodsInfo extra arrives, showing it prefilled
 * and editable only if the isEdit extra allows. The form gathers up to four media entries in a
 * grid, a name, a category, a freight template, a rich-text description and a list of specs.
 * Sub-screens are opened with startActivityForResult and their picks land in onActivityResult,
 * keyed by request code. Picked pictures are compressed before they enter the grid. submitGoods
 * validates everything and passes it to the presenter, which answers through goodsAdd,
 * showProgress and hideProgress.
 */
package com.symetec.silkroad.mvp.self.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.GoodsPropertyProvider;
import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.data.entity.goods.GoodsAddSpec;
import com.symetec.silkroad.data.entity.goods.GoodsDisplay;
import com.symetec.silkroad.data.entity.goods.GoodsInfo;
import com.symetec.silkroad.data.provider.GoodsPicAddProvider;
import com.symetec.silkroad.data.provider.GoodsPicProvider;
import com.symetec.silkroad.mvp.show.contribute.RecorderActivity;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.dialog.GoodsPicDialog;
import com.symetec.silkroad.widget.dialog.UploadDialog;
import com.sellarel.fdroid.utils.T;
import com.yalantis.ucrop.UCrop;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Also implements GoodsPicDialog.ChooseType so the media dialog can call onType back with the
 * user's choice.
 */
public class GoodsAddActivity extends BaseActivity<GoodsAddContract.View, GoodsAddContract.Presenter> implements GoodsAddContract.View, GoodsPicDialog.ChooseType {

    @BindView(R.id.tv_title)
    TextView title;
    //动态
    @BindView(R.id.textView1)
    TextView textView1;

    @BindView(R.id.picRV)
    RecyclerView picRV;
    MultiTypeAdapter adapter;
    /**
     * Grid contents: GoodsDisplay entries plus the single reportPicAdd tile, which each add path
     * puts back last only while fewer than four items remain.
     */
    Items selectPics;

    //名称
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.et_goodsName)
    EditText et_goodsName;

    //类目
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;

    @BindView(R.id.tv_category)
    TextView tv_category;

    @BindView(R.id.submit)
    TextView submit;

    /**
     * Chosen category; stays null until loaded from goodsInfo or returned by the category screen,
     * and submitGoods refuses to send while it is null.
     */
    Names names;

    @OnClick(R.id.submit)
    void submit() {
        submitGoods();
    }

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    //运费
    @BindView(R.id.tv_fare)
    TextView tv_fare;
    @BindView(R.id.fare_price)
    TextView fare_price;

    //商品描述
    @BindView(R.id.tv_describe)
    TextView tv_describe;

    //商品规格
    @BindView(R.id.add_property)
    TextView add_property;

    @BindView(R.id.rv_quality)
    RecyclerView rv_quality;
    MultiTypeAdapter qualityAdapter;
    Items qualityItems;

    UploadDialog uploadDialog;

    GoodsPicDialog goodsPicDialog;

    /**
     * Request codes given to startActivityForResult; onActivityResult switches on them to decide
     * how to read the returned Intent.
     */
    private static final int RECORD_VIDEO = 16;
    private static final int CHOOSE_PICTURE = 12;
    private static final int CHOOSE_CATEGORY = 13;
    private static final int CHOOSE_FREIGHT = 14;
    private static final int CHOOSE_DESCRIBE = 15;
    private static final int CROP_SIZE = 17;
    /**
     * One placeholder instance is removed and re-added, never recreated per add, so contains and
     * remove checks elsewhere find it.
     */
    GoodsDisplay.ReportPicAdd reportPicAdd;
    @OnClick(R.id.add_property)
    void add_property() {
        addQuality();
    }

    @OnClick(R.id.choose_category)
    void chooseCategory() {
        // For an existing item the category picker opens only in edit mode and receives the
        // current category name; a new item always opens it.
        if (goodsInfo != null) {
            if (isEdit) {
                startActivityForResult(new Intent(this, GoodsCategoryActivity.class).putExtra("Name", goodsInfo.categoryName), CHOOSE_CATEGORY);
            }
        } else {
            startActivityForResult(new Intent(this, GoodsCategoryActivity.class), CHOOSE_CATEGORY);
        }
    }

    @OnClick(R.id.freight)
    void freight() {
        if (isEdit) {
            startActivityForResult(new Intent(GoodsAddActivity.this, EditFreightActivity.class), CHOOSE_FREIGHT);
        }
    }

    /**
     * Freight template; set from goodsInfo or the freight screen, and required by submitGoods.
     */
    Names templateName;

    @OnClick(R.id.view_describe)
    void viewDescribe() {
        // Not gated on isEdit, so a read-only item can still open the description screen; the
        // isEdit flag is passed so that screen can decide.
        if (goodsInfo != null) {
            startActivityForResult(new Intent(GoodsAddActivity.this, EditGoodsDetailActivity.class).putExtra("GoodsInfo", goodsInfo).putExtra("isEdit", isEdit), CHOOSE_DESCRIBE);
        } else {
            startActivityForResult(new Intent(GoodsAddActivity.this, EditGoodsDetailActivity.class), CHOOSE_DESCRIBE);
        }
    }

    GoodsInfo goodsInfo;
    /**
     * Set in onCreate; a missing extra defaults to true, so a plain launch is editable.
     */
    Boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_add);

        // Must be read before init(), because initPic and initQuality choose their new-item or
        // existing-item branch from goodsInfo.
        goodsInfo = (GoodsInfo) getIntent().getSerializableExtra("GoodsInfo");
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        init();
    }

    /**
     * Description blocks; null until loaded or returned by the description screen, and submitGoods
     * requires at least one.
     */
    List<RichContent> richContents;

    private void init() {
        typeface(title, tv_goodsName, et_goodsName, textView2, submit, textView1, textView3, tv_category, tv_fare, fare_price, tv_describe, add_property);
        title.setText("创建作品");
        initPic();
        initQuality();

        // Prefills every field from the existing item; goodsId is only ever set here, so a new
        // item keeps it null.
        if (goodsInfo != null) {
            goodsId = goodsInfo.id;
            et_goodsName.setText(goodsInfo.name);
            // In read-only mode the name field cannot take focus, so it cannot be edited.
            et_goodsName.setFocusable(isEdit);

            richContents = goodsInfo.detail;
            templateName = new Names();
            templateName.name = goodsInfo.templateName;
            templateName.id = goodsInfo.templateId;

            names = new Names();
            names.id = goodsInfo.categoryId;
            names.name = goodsInfo.categoryName;
            tv_category.setText(names.name);

            fare_price.setText(goodsInfo.templateName);
        }
    }

    private void initPic() {
        // Grid height is a fifth of screenWidth, giving one row of four cells.
        picRV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 5));
        adapter = new MultiTypeAdapter();
        adapter.register(GoodsDisplay.class, new GoodsPicProvider());
        adapter.register(GoodsDisplay.ReportPicAdd.class, new GoodsPicAddProvider());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        picRV.setHasFixedSize(true);
        picRV.setNestedScrollingEnabled(false);
        picRV.setLayoutManager(gridLayoutManager);
        picRV.setAdapter(adapter);

        selectPics = new Items();
        // A new item starts with only the placeholder tile.
        if (goodsInfo == null) {
            reportPicAdd = new GoodsDisplay.ReportPicAdd();
            selectPics.add(reportPicAdd);
            adapter.setItems(selectPics);
        } else {
            selectPics.addAll(goodsInfo.display);
            reportPicAdd = new GoodsDisplay.ReportPicAdd();
            // An item that already has four media shows no placeholder; any other count, including
            // zero, gets one appended.
            if (goodsInfo.display.size()!=4){
                selectPics.add(reportPicAdd);
            }
            adapter.setItems(selectPics);
            adapter.notifyDataSetChanged();
        }
    }

    private void initQuality() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv_quality.setHasFixedSize(true);
        rv_quality.setNestedScrollingEnabled(false);
        rv_quality.setLayoutManager(layoutManager);
        qualityAdapter = new MultiTypeAdapter();
        qualityAdapter.register(GoodsAddSpec.class, new GoodsPropertyProvider());
        rv_quality.setAdapter(qualityAdapter);

        qualityItems = new Items();
        // A new item starts with one editable empty spec.
        if (goodsInfo == null) {
            GoodsAddSpec goodsAddSpec = new GoodsAddSpec();
            goodsAddSpec.isEdit = true;
            qualityItems.add(goodsAddSpec);
            qualityAdapter.setItems(qualityItems);
        } else {
            // isShow ends up false for a lone spec and true when there are several, the same rule
            // addQuality and delPropertyItem keep.
            if (goodsInfo.specs.size() == 1) {
                goodsInfo.specs.get(0).isShow = false;
                goodsInfo.specs.get(0).isEdit = isEdit;
            } else {
                for (GoodsAddSpec goodsAddSpec : goodsInfo.specs) {
                    goodsAddSpec.isShow = true;
                    goodsAddSpec.isEdit = isEdit;
                }
            }
            qualityItems.addAll(goodsInfo.specs);
            qualityAdapter.setItems(qualityItems);
            qualityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected GoodsAddContract.Presenter initPresenter() {
        return new GoodsAddPresenter();
    }

    /**
     * On success shows a fixed message and closes the screen; on failure passes the presenter's
     * error text to T.showS.
     */
    @Override
    public void goodsAdd(boolean status, String error) {
        if (status) {
            T.showS(this, "商品上传成功！请耐心等待管理员审核");
            finish();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void showProgress(String progress) {
        // Each call builds a new dialog and keeps only the newest in uploadDialog, which is the
        // one hideProgress dismisses.
        uploadDialog = UploadDialog.createDialog(this, progress);
        uploadDialog.show();
    }

    @Override
    public void hideProgress() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    /**
     * When removal leaves a single spec, its isShow flag is cleared, matching how a lone spec is
     * set up in initQuality.
     */
    public void delPropertyItem(GoodsAddSpec goodsProperty) {
        if (isEdit) {
            qualityItems.remove(goodsProperty);
            if (qualityItems.size() == 1) {
                for (Object object : qualityItems) {
                    if (object instanceof GoodsAddSpec) {
                        ((GoodsAddSpec) object).isShow = false;
                    }
                }
            }
            qualityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current selections stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_DESCRIBE:
                    richContents = (List<RichContent>) data.getSerializableExtra("RichContent");
                    break;
                case CHOOSE_CATEGORY:
                    names = (Names) data.getSerializableExtra("Names");
                    tv_category.setText(names.name);
                    break;
                case CHOOSE_FREIGHT:
                    templateName = (Names) data.getSerializableExtra("Names");
                    fare_price.setText(templateName.name);
                    break;
                case CHOOSE_PICTURE:
                    // The picker runs without multi-select, so this usually holds one path; each
                    // path is compressed asynchronously and added in getOptions.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    for (String path : pathList) {
                        getOptions(path);
                    }
                    break;
                case RECORD_VIDEO:
                    // Placeholder out, new entry in, placeholder back if room remains: with two
                    // media plus the tile, the list goes 3→2→3, then the tile makes 4; with three
                    // media it ends at 4 media and no tile.
                    selectPics.remove(reportPicAdd);
                    selectPics.add(new GoodsDisplay(GoodsDisplay.VIDEO, new File(data.getStringExtra("path")), data.getStringExtra("thumbFilePath")));
                    if (selectPics.size() < 4) {
                        selectPics.add(reportPicAdd);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case CROP_SIZE:
                    selectPics.remove(reportPicAdd);
                    // Stores the cropped file reported by UCrop as a picture with an empty
                    // thumbnail path.
                    selectPics.add(new GoodsDisplay(GoodsDisplay.PICTURE, new File(UCrop.getOutput(data).getPath()), ""));
                    if (selectPics.size() < 4) {
                        selectPics.add(reportPicAdd);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    public void addPic() {
        if (isEdit) {
            // A size of 1 means only the placeholder is present, so the first entry skips the
            // dialog and goes straight to the picture picker; video becomes possible only after
            // one entry exists.
            if (selectPics.size() == 1) {
                addPicture();
            } else {
                goodsPicDialog = GoodsPicDialog.getInstance();
                goodsPicDialog.show(getSupportFragmentManager(), "");
                goodsPicDialog.setChooseType(this);
            }
        }
    }

    private void addPicture() {
        if (isEdit) {
            ImageLoader loader = new ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    Glide.with(context).load(path).into(imageView);
                }
            };
            // Single pick, nothing remembered between launches, no cropping, camera option shown;
            // the result returns under CHOOSE_PICTURE.
            ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(this, loader)
                    // 是否多选, 默认true
                    .multiSelect(false)
                    // 是否记住上次选中记录, 仅当multiSelect为true的时候配置，默认为true
                    .rememberSelected(false)
                    // 是否需要图片裁剪
                    .needCrop(false)
                    // 第一个是否显示相机，默认false
                    .needCamera(true)
                    .build(), CHOOSE_PICTURE);
        }
    }

    /**
     * After any deletion the grid has a free slot, so the placeholder is appended if it was
     * missing.
     */
    public void delPic(GoodsDisplay reportPic) {
        if (isEdit) {
            selectPics.remove(reportPic);
            if (!selectPics.contains(reportPicAdd)) {
                selectPics.add(reportPicAdd);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adding a spec always leaves at least two, so every spec gets isShow set to true.
     */
    public void addQuality() {
        if (isEdit) {
            GoodsAddSpec goodsProperty = new GoodsAddSpec();
            goodsProperty.isEdit = true;
            qualityItems.add(goodsProperty);

            for (Object object : qualityItems) {
                if (object instanceof GoodsAddSpec) {
                    ((GoodsAddSpec) object).isShow = true;
                }
            }
            qualityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: name, media, category, each
     * spec's name, price and inventory, freight template, then description.
     */
    public void submitGoods() {
        if (isEdit) {
            String goodsName = et_goodsName.getText().toString();
            if (StringUtils.isEmpty(goodsName)) {
                T.showS(this, "请填写作品名称");
                return;
            }

            // Copies only GoodsDisplay entries, leaving out the placeholder tile.
            List<GoodsDisplay> list = new ArrayList<>();
            for (Object object : selectPics) {
                if (object instanceof GoodsDisplay) {
                    list.add((GoodsDisplay) object);
                }
            }
            if (list.size() == 0) {
                T.showS(this, "请选择商品图片");
                return;
            }
            // No return here: the else branch holds the rest of the submit path, so a missing
            // category ends it.
            if (names == null) {
                T.showS(this, "请选择商品类目");
            } else {
                List<GoodsAddSpec> goodsProperties = new ArrayList<>();
                // Specs are checked one at a time; the first spec with an empty name, price or
                // inventory stops submission.
                for (Object object : qualityItems) {
                    if (object instanceof GoodsAddSpec) {
                        if (StringUtils.isEmpty(((GoodsAddSpec) object).name)) {
                            T.showS(this, "请填写规格名称");
                            return;
                        }
                        if (StringUtils.isEmpty(((GoodsAddSpec) object).price)) {
                            T.showS(this, "请填写价格");
                            return;
                        }
                        if (StringUtils.isEmpty(((GoodsAddSpec) object).inventory)) {
                            T.showS(this, "请填写库存");
                            return;
                        }
                        goodsProperties.add((GoodsAddSpec) object);
                    }
                }

                if (templateName == null) {
                    T.showS(this, "请选择运费模板");
                    return;
                }

                if (richContents == null || richContents.size() == 0) {
                    T.showS(this, "请编辑图文描述");
                    return;
                }

                // A null goodsId marks a new item and is sent as "0"; otherwise the existing id is
                // sent.
                mPresenter.goodsAdd(goodsId == null ? "0" : goodsId, goodsName, list, names, goodsProperties, templateName, richContents);

            }
        }
    }

    /**
     * Id of the item being edited; null when creating.
     */
    String goodsId;

    @Override
    public void onType(int type) {
        // Type 1 opens the picture picker; any other value opens the video recorder.
        if (type == 1) {
            //选择图片
            addPicture();
        } else {
            //拍摄
            startActivityForResult(new Intent(GoodsAddActivity.this, RecorderActivity.class), RECORD_VIDEO);
        }
        // The dialog is dismissed after either choice has been launched.
        if (goodsPicDialog != null) {
            goodsPicDialog.dismiss();
        }
    }

    private void getOptions(String path) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compresses with default FileCompressOptions and adds the output file as a picture.
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile) {
                // A failed compression drops that picture without a message and leaves the grid
                // unchanged.
                if (isSuccess) {
                    selectPics.remove(reportPicAdd);
                    selectPics.add(new GoodsDisplay(GoodsDisplay.PICTURE, new File(outfile), ""));
                    if (selectPics.size() < 4) {
                        selectPics.add(reportPicAdd);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}

/*
 * Lets the user pick two cover images and reports each one, after cropping, to a host listener.
 * Tapping view_1 or view2 opens a single-choice image selector with request 111 or 112. The chosen
 * path is then handed to UCrop at a 3:2 ratio, with request 32 or 33, and the crop is written to a
 * new timestamped JPEG under FileManager directory 1. When the crop result arrives, the matching
 * placeholder is hidden, the file path goes to the ChooseTwoPicture listener, and the image is
 * shown in cover_photo1 or cover_photo2. The listener must be set before any crop result comes
 * back, because it is used without a null check.
 */
package com.symetec.silkroad.mvp.show.contribute.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.module.file.FileManager;
import com.symetec.silkroad.util.StrokeTransform;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.yalantis.ucrop.UCrop;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.List;

public class TwoPictureFragment extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public FDPresenter initPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        typeface(collectNum, commentNum, zanNum, userName, textView1, textView2, title, location, date, type);
        // A width of -1 is MATCH_PARENT, and the height is 11/36 of the screen width using integer
        // division; for example, 1080 * 11 / 36 = 330 px.
        lin_view.setLayoutParams(new LinearLayout.LayoutParams(-1, BaseActivity.screenWidth * 11 / 36));
    }

    @Override
    protected View bindView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the root view's layout params from the XML
        // are not applied here.
        return inflater.inflate(R.layout.fragment_two_pictrue, null);
    }


    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.zanNum)
    TextView zanNum;
    @BindView(R.id.commentNum)
    TextView commentNum;
    @BindView(R.id.collectNum)
    TextView collectNum;
    @BindView(R.id.empty_view2)
    View empty_view2;
    @BindView(R.id.empty_view1)
    View empty_view1;
    @BindView(R.id.cover_photo1)
    ImageView cover_photo1;
    @BindView(R.id.cover_photo2)
    ImageView cover_photo2;
    @BindView(R.id.lin_view)
    View lin_view;
    /**
     * Request codes for the selector; the crop step that follows uses 32 for the first picture and
     * 33 for the second.
     */
    private static final int CHOOSE_IMAGE_1 = 111;
    private static final int CHOOSE_IMAGE_2 = 112;

    /**
     * The selector calls this to draw its thumbnails, and it simply hands the path to Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String s, ImageView imageView) {
            Glide.with(context).load(s).into(imageView);
        }
    };

    /**
     * Receives the path of each cropped file; the hosting activity sets it through
     * setChooseTwoPicture.
     */
    ChooseTwoPicture chooseTwoPicture;

    public void setChooseTwoPicture(ChooseTwoPicture chooseTwoPicture) {
        this.chooseTwoPicture = chooseTwoPicture;
    }

    @OnClick(R.id.view_1)
    void choose1() {
        // Single selection with the selector's own crop turned off and the camera allowed, so
        // cropping is left to UCrop in onActivityResult.
        ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(getContext(), loader)
                .multiSelect(false)                             // 单选 or 多选
                .cropSize(1, 1, 200, 200)     // 裁剪比例以及裁剪图片的宽和高
                .needCrop(false)                               // 裁剪功能需要调用这句 设置为true  才能进行裁剪
                .statusBarColor(R.color.tab)                   // 裁剪页面，状态栏的颜色设置
                .titleBgColor(R.color.tab)                     //设置标题栏背景
                .needCamera(true)
                .build(), CHOOSE_IMAGE_1);
    }

    @OnClick(R.id.view2)
    void choose2() {
        // Same setup as choose1, but without the crop size and colour settings, and with its own
        // request code so the result goes to the second slot.
        ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(getContext(), loader)
                .multiSelect(false)                             // 单选 or 多选
                .needCrop(false)                               // 裁剪功能需要调用这句 设置为true  才能进行裁剪
                .needCamera(true)
                .build(), CHOOSE_IMAGE_2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through, so a slot keeps its previous picture.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_IMAGE_1:

                    // The selector returns its picks under the "result" key; with single selection
                    // this list normally holds one path, and each path starts its own crop.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    for (String path : pathList) {
                        // The output name uses the current time in milliseconds, so every crop
                        // writes a fresh file rather than replacing an earlier one.
                        UCrop.of(Uri.parse("file://" + path), Uri.parse(FileManager.getDirectory(1).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg"))
                                .withAspectRatio(3, 2)
                                .withMaxResultSize(1080, 1920)
                                .start(getContext(), this, 32);
                    }

                    break;

                case CHOOSE_IMAGE_2:

                    List<String> pathList2 = data.getStringArrayListExtra("result");
                    for (String path : pathList2) {
                        UCrop.of(Uri.parse("file://" + path), Uri.parse(FileManager.getDirectory(1).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg"))
                                .withAspectRatio(3, 2)
                                .withMaxResultSize(1080, 1920)
                                .start(getContext(), this, 33);
                    }
                    break;
                // A UCrop result for the first slot; UCrop.getOutput returns the destination Uri
                // that was passed to UCrop.of.
                case 32:

                    final Uri resultUri = UCrop.getOutput(data);
                    empty_view1.setVisibility(View.GONE);
                    // The listener gets the plain file path from the Uri, while Glide loads the
                    // Uri itself.
                    chooseTwoPicture.onFirstPicture(resultUri.getPath());
                    Glide.with(getContext()).load(resultUri).bitmapTransform(new StrokeTransform(getContext())).into(cover_photo1);

                    break;

                // A UCrop result for the second slot, handled the same way as case 32 but with the
                // second placeholder, callback and image view.
                case 33:

                    final Uri resultUri1 = UCrop.getOutput(data);
                    empty_view2.setVisibility(View.GONE);
                    chooseTwoPicture.onSecondPicture(resultUri1.getPath());
                    Glide.with(getContext()).load(resultUri1).bitmapTransform(new StrokeTransform(getContext())).into(cover_photo2);

                    break;
            }
        }
    }

    /**
     * Implemented by the host to receive the cropped path for each slot independently; either
     * method may be called again when the user picks a new image.
     */
    public interface ChooseTwoPicture {
        void onFirstPicture(String path);

        void onSecondPicture(String path);
    }
}

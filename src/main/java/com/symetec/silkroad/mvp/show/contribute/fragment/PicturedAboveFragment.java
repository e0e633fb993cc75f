/*
 * Lets the user pick one image, crop it to 30:13, and show it in the picture area at the top of
 * the layout. Tapping the area opens a single-choice image selector with a camera option.
 * onActivityResult then handles two steps by request code: REQUEST_CODE returns the chosen path
 * and starts UCrop, and 30 returns the cropped file. The cropped file's path goes to the
 * ChoosePicture listener, and the image is loaded with a stroke transform.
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

public class PicturedAboveFragment extends BaseFragment {
    @BindView(R.id.image_view)
    View image_view;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.collectNum)
    TextView collectNum;
    @BindView(R.id.commentNum)
    TextView commentNum;
    @BindView(R.id.zanNum)
    TextView zanNum;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.image_empty)
    View image_empty;
    /**
     * Request code for the selector result. The crop step uses 30, and onActivityResult routes on
     * these values.
     */
    private static final int REQUEST_CODE = 1002;
    /**
     * Receives the cropped file path. It is null until setChoosePicture, and the crop result calls
     * it without a check, so it must be set before a crop finishes.
     */
    ChoosePicture choosePicture;

    public PicturedAboveFragment() {
        // Required empty public constructor
    }

    /**
     * Used by the selector to draw its thumbnails, loading each path with Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage( Context context,  String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    public interface ChoosePicture {
        void onChoose( String path);
    }

    public void setChoosePicture( ChoosePicture choosePicture) {
        this.choosePicture = choosePicture;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.image_view)
    void chooseImage() {
        // One image only, with the selector's own crop off because UCrop is started afterward, and
        // a camera entry offered.
        ImgSelConfig config = new ImgSelConfig.Builder(getContext(), loader)
                .multiSelect(false)
                .needCrop(false)
                .needCamera(true)
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    public FDPresenter initPresenter() {
        return null;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        typeface(collectNum, commentNum, zanNum, userName, textView1, title, location, date, type);
        // Sets the picture area's height to two fifths of the screen width, multiplying before the
        // integer division. For example, a width of 1080 gives 2160 / 5 = 432 pixels.
        image_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth *2/5));
    }

    @Override
    protected View bindView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pictured_above, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled selector or crop changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 30://裁剪图片
                    // Hides the placeholder, hands the cropped file's path to the listener, then
                    // shows the file in the image view.
                    final Uri resultUri = UCrop.getOutput(data);
                    image_empty.setVisibility(View.GONE);
                    choosePicture.onChoose(resultUri.getPath());
                    Glide.with(getContext()).load(resultUri).bitmapTransform(new StrokeTransform(getContext())).into(image);
                    break;
                case UCrop.RESULT_ERROR://裁剪图片
                    final Throwable cropError = UCrop.getError(data);
                    cropError.printStackTrace();
                    break;
                case REQUEST_CODE://图片选择结果回调
                     // The selector returns paths under "result". With multiSelect off this list
                     // holds one path, but the loop would start one crop per entry.
                     List<String> pathList = data.getStringArrayListExtra("result");
                     Uri destinationUri;
                    for ( String path : pathList) {
                        // Each crop target is a new .jpg in FileManager.getDirectory(1), named by
                        // the current time in milliseconds. The crop is limited to 1080x1920 and
                        // returns to this fragment with request code 30.
                        destinationUri = Uri.parse(FileManager.getDirectory(1).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");
                        UCrop.of(Uri.parse("file://" + path), destinationUri).withAspectRatio(30, 13).withMaxResultSize(1080, 1920).start(getContext(), this, 30);
                    }
                    break;
            }
        }
    }

}

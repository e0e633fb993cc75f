/*
 * Lets the user pick one image, crop it square, and show it in the right-hand picture slot of the
 * layout. Tapping lin opens a single-choice image selector with a camera option. onActivityResult
 * handles two steps by request code: 103 returns the chosen path and starts UCrop, and 31 returns
 * the cropped file. The cropped file's path goes to the ChooseRightPicture listener, and the image
 * is loaded into img_pic with a stroke transform.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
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

public class RightPictureFragment extends BaseFragment
{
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
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Receives the cropped file path. It is null until setChooseRightPicture, and the crop result
     * calls it without a check, so it must be set before a crop finishes.
     */
    ChooseRightPicture chooseRightPicture;

    public RightPictureFragment() {

    }

    public interface ChooseRightPicture
    {
        void onRightPicture( String picture);
    }

    public void setChooseRightPicture( ChooseRightPicture chooseRightPicture)
    {
        this.chooseRightPicture = chooseRightPicture;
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

    @OnClick(R.id.lin)
    void chooseImage()
    {
        // One image only, with the selector's own crop off because UCrop follows, and a camera
        // entry offered. The selector result comes back with request code 103.
        ImgSelConfig config = new ImgSelConfig.Builder(getContext(), loader)
                .multiSelect(false)
                .needCrop(false)
                .needCamera(true)
                .build();
        ImgSelActivity.startActivity(this, config, 103);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public FDPresenter initPresenter() {
        return null;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the shared typeface to each text view, including content, which
        // PicturedAboveFragment does not have.
        typeface(collectNum, commentNum, zanNum, userName, textView1, title, location, date, type, content);
    }

    @Override
    protected View bindView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_right_pictrue, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so cancelling either the selector or the crop
        // leaves the slot as it was.
        if (resultCode == Activity.RESULT_OK)
        {
            Uri destinationUri;
            switch (requestCode) {
                case 31:
                    // Hides the empty placeholder, passes the cropped file's path to the listener,
                    // and shows the file in img_pic.
                    final Uri resultUri31 = UCrop.getOutput(data);
                    empty_view.setVisibility(View.GONE);
                    chooseRightPicture.onRightPicture(resultUri31.getPath());
                    Glide.with(getContext()).load(resultUri31).bitmapTransform(new StrokeTransform(getContext())).into(img_pic);
                    break;
                case UCrop.RESULT_ERROR://裁剪图片
                    final Throwable cropError = UCrop.getError(data);
                    cropError.printStackTrace();
                    break;
                case 103:
                    // The selector returns paths under "result". With multiSelect off this is one
                    // path, but each entry would start its own crop.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    for ( String path : pathList) {
                        // Each crop target is a new .jpg in FileManager.getDirectory(1), named by
                        // the current time in milliseconds. The crop is held to a 1:1 ratio and at
                        // most 1080x1920, and returns here with request code 31.
                        destinationUri = Uri.parse(FileManager.getDirectory(1).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");
                        UCrop.of(Uri.parse("file://" + path), destinationUri).withAspectRatio(1, 1).withMaxResultSize(1080, 1920).start(getContext(), this, 31);
                    }
                    break;


            }
        }
    }
}

/*
 * Edits or shows a goods description made of text, pictures, recorded video and audio in an
 * Editor. Existing content is read from the GoodsInfo extra, and the edited content is returned as
 * a RichContent list with RESULT_OK. Toolbar buttons start picture selection, video recording or a
 * RecordDialog; onActivityResult, onSubmit and onChoose turn what comes back into editor elements
 * passed to editor.add. When isEdit is false, the toolbar and save button are hidden and every add
 * and save handler returns without acting. Audio elements play through one shared MediaPlayer,
 * which is paused in onPause and released in onDestroy.
 */
package com.symetec.silkroad.mvp.self.goods;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.data.entity.goods.GoodsInfo;
import com.symetec.silkroad.module.editor.AudioViewHolder;
import com.symetec.silkroad.module.editor.PictureViewHolder;
import com.symetec.silkroad.module.editor.TextViewHolder;
import com.symetec.silkroad.module.editor.VideoViewHolder;
import com.symetec.silkroad.module.editor.bean.ContributeAudio;
import com.symetec.silkroad.module.editor.bean.ContributePicture;
import com.symetec.silkroad.module.editor.bean.ContributeVideo;
import com.symetec.silkroad.module.editor.util.Converter;
import com.symetec.silkroad.mvp.show.contribute.RecorderActivity;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.dialog.RecordDialog;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.utils.FilePicker;
import com.sellarel.fdroid.utils.T;
import com.sellarel.likeeditor.Editor;
import com.sellarel.likeeditor.EditorView;
import com.sellarel.likeeditor.element.ElementText;
import com.sellarel.likeeditor.util.EditorTexts;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 作品描述（图文、音频、视频）编辑：内容取自 "GoodsInfo" 的 detail，"isEdit" 为 false 时只读。
 * 保存以 "RichContent"（本地路径，由 GoodsAddPresenter 上传）返回（RESULT_OK）
 */
public class EditGoodsDetailActivity extends BaseActivity implements RecordDialog.OnRecord, AudioViewHolder.OnPlayAudio {

    /**
     * Request codes passed to startActivityForResult or the file picker; onActivityResult switches
     * on them, so they must stay distinct.
     */
    private static final int CHOOSE_PICTURE = 1;
    private static final int RECORD_VIDEO = 101;
    private static final int CHOOSE_AUDIO = 11;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.editor)
    EditorView editorView;
    @BindView(R.id.tools)
    View tools;

    /**
     * Taken from editorView in initEditor, so it is null until onCreate has reached that step.
     */
    private Editor editor;
    GoodsInfo goodsInfo;
    /**
     * Defaults to true when the extra is absent; it gates every handler that changes content.
     */
    boolean isEdit;
    /**
     * Created lazily by onPlay and reused for each clip; released and set to null in onDestroy.
     */
    MediaPlayer mediaPlayer;
    /**
     * Set only in onChoose and read only for CHOOSE_AUDIO results, so an audio result that arrives
     * with no prior pick is ignored.
     */
    private FilePicker filePicker;
    /**
     * Kept so that a finished recording or a picked audio file can close the dialog.
     */
    RecordDialog recordDialog;

    /**
     * Glide-backed loader handed to the image selector so it can draw thumbnails.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    //插入图片
    @OnClick(R.id.image)
    void chooseImage() {
        // Opens the selector for a single picture, with the camera allowed and no cropping; the
        // chosen path comes back under CHOOSE_PICTURE.
        if (isEdit) {
            ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(
                    this, loader).multiSelect(false)
                    .needCrop(false).needCamera(true)
                    .build(), CHOOSE_PICTURE);
        }
    }

    //录制视频
    @OnClick(R.id.video)
    void addVideo() {
        if (isEdit) {
            startActivityForResult(new Intent(this, RecorderActivity.class), RECORD_VIDEO);
        }
    }

    //录音或选择音频
    @OnClick(R.id.media)
    void addAudio() {
        if (isEdit) {
            recordDialog = new RecordDialog();
            // The dialog reports back through onSubmit for a recording and through onChoose when
            // the user wants to pick a file.
            recordDialog.setRecord(this);
            recordDialog.show(getSupportFragmentManager(), "");
        }
    }

    //保存
    @OnClick(R.id.save)
    void save() {
        if (!isEdit) {
            return;
        }
        // Flattens the editor's saved elements with EditorTexts.single and converts them to
        // RichContent; an empty result blocks saving and keeps the screen open.
        List<RichContent> richContents = Converter.element2rich(EditorTexts.single(editor.save(), true));
        if (richContents.size() == 0) {
            T.showS(this, "请编辑作品描述");
        } else {
            // The list is wrapped in a new ArrayList, which is Serializable, before it is put in
            // the result under the key RichContent.
            setResult(RESULT_OK, new Intent().putExtra("RichContent", (Serializable) new ArrayList<>(richContents)));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_goods_detail);
        goodsInfo = (GoodsInfo) getIntent().getSerializableExtra("GoodsInfo");
        // 新建作品时没有这两个参数，可以编辑
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        initEditor();

        // Existing detail is converted to editor elements only when it has at least one entry;
        // otherwise the editor starts empty.
        if (goodsInfo != null && goodsInfo.detail != null && goodsInfo.detail.size() > 0) {
            editor.load(Converter.rich2element(goodsInfo.detail, editor));
            editor.display(false);
        } else {
            editor.display();
        }
        // mode 2：只读，mode 1：可编辑
        editor.setMode(isEdit ? 1 : 2);
        // The toolbar and save button are hidden in read-only mode, matching the early returns in
        // the click handlers.
        tools.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        save.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    private void initEditor() {
        typeface(title, save);
        title.setText("作品描述");
        save.setText("保存");
        editor = editorView.getEditor();
        // The audio holder is kept in a local so this activity can be set as its play callback
        // before it is registered.
        AudioViewHolder audioViewHolder = new AudioViewHolder();
        audioViewHolder.setOnPlayAudio(this);
        // Registers a view holder for each element type the editor may contain (text, picture,
        // video and audio). This runs before onCreate loads existing content.
        editor.register(ElementText.class, new TextViewHolder());
        editor.register(ContributePicture.class, new PictureViewHolder());
        editor.register(ContributeVideo.class, new VideoViewHolder());
        editor.register(ContributeAudio.class, audioViewHolder);
    }

    @Override
    protected FDPresenter initPresenter() {
        // Returns null: this screen has no presenter.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_PICTURE:
                // The selector returns its paths under "result"; each path becomes its own picture
                // element.
                List<String> pathList = data.getStringArrayListExtra("result");
                if (pathList != null) {
                    for (String path : pathList) {
                        ContributePicture picture = editor.obtainElement(ContributePicture.class);
                        picture.setPicturePath(path);
                        editor.add(picture);
                    }
                }
                break;
            case RECORD_VIDEO:
                ContributeVideo contributeVideo = editor.obtainElement(ContributeVideo.class);
                // RecorderActivity returns the video path and its thumbnail path as extras.
                contributeVideo.setVideoPath(data.getStringExtra("path"));
                contributeVideo.setThumbFilePath(data.getStringExtra("thumbFilePath"));
                editor.add(contributeVideo);
                break;
            case CHOOSE_AUDIO:
                // filePicker exists only after onChoose; without it the returned intent cannot be
                // resolved to a path.
                if (filePicker == null) {
                    break;
                }
                // An empty or null path adds nothing and leaves the record dialog open.
                String audioPath = filePicker.onActivityResult(requestCode, resultCode, data);
                if (!StringUtils.isEmpty(audioPath)) {
                    ContributeAudio elementAudio = editor.obtainElement(ContributeAudio.class);
                    elementAudio.setAudioPath(audioPath);
                    // A picked file has no duration here, so its time label is set empty, unlike
                    // recordings in onSubmit.
                    elementAudio.time = "";
                    editor.add(elementAudio);
                    if (recordDialog != null) {
                        recordDialog.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onSubmit(String path, int duration) {
        // duration is in seconds; for example, 75 becomes 75000 ms and is formatted as 01:15.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
        ContributeAudio elementAudio = editor.obtainElement(ContributeAudio.class);
        elementAudio.setAudioPath(path);
        // Multiplying by 1000L makes the product a long instead of an int.
        elementAudio.time = sdf.format(new Date(duration * 1000L));
        editor.add(elementAudio);
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
    }

    @Override
    public void onChoose() {
        filePicker = new FilePicker();
        filePicker.startPick(this, "audio/mpeg", CHOOSE_AUDIO);
    }

    @Override
    public void onPlay(ContributeAudio element, ImageView imageView) {
        // An element without a path is skipped and nothing plays.
        String path = element.getAudioPath();
        if (path == null) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns the shared player to idle, so a new source can be set even while another
        // clip is playing.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            // If the source cannot be set, the error is printed and playback is abandoned.
            return;
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Preparation runs asynchronously; playback starts in onPrepared, not here.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground stops all videos and pauses audio that is playing.
        JCVideoPlayer.releaseAllVideos();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Set to null after release so that onPause skips it and onPlay would create a fresh
            // player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

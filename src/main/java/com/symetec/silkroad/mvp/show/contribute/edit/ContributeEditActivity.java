/*
 * Lets a user compose or view a contribution made of a title and a rich-text body of text,
 * picture, video and audio elements, then sends it to be saved. onCreate reads an optional
 * RichText from the Intent; when present, it fills the title and editor and sets the editor to
 * editable or read-only, and every add or save action does nothing unless no RichText was passed
 * or it is editable. Picker and recorder screens return through onActivityResult, which appends
 * elements to the editor. save hands the title and converted content to the presenter, whose
 * answer arrives in save(boolean, ...) and opens the index screen with request code 10086; a
 * successful result from that screen closes this one.
 */
package com.symetec.silkroad.mvp.show.contribute.edit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.symetec.silkroad.data.entity.contribute.richtext.RichText;
import com.symetec.silkroad.module.editor.AudioViewHolder;
import com.symetec.silkroad.module.editor.PictureViewHolder;
import com.symetec.silkroad.module.editor.TextViewHolder;
import com.symetec.silkroad.module.editor.VideoViewHolder;
import com.symetec.silkroad.module.editor.bean.ContributeAudio;
import com.symetec.silkroad.module.editor.bean.ContributePicture;
import com.symetec.silkroad.module.editor.bean.ContributeVideo;
import com.symetec.silkroad.module.editor.util.Converter;
import com.symetec.silkroad.mvp.show.contribute.RecorderActivity;
import com.symetec.silkroad.mvp.show.contribute.index.ContributeIndexActivity;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.dialog.RecordDialog;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's View, the RecordDialog callback for recorded or chosen audio, the title
 * field's TextWatcher, and the listener that AudioViewHolder calls when an audio element is
 * tapped.
 */
public class ContributeEditActivity extends BaseActivity<ContributeEditContract.View, ContributeEditContract.Presenter>
        implements ContributeEditContract.View, RecordDialog.OnRecord, TextWatcher, AudioViewHolder.OnPlayAudio {

    private Editor editor;
    /**
     * Request code for the image selector; a result with this code is read as a list of picture
     * paths.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.tv_title) TextView title;
    @BindView(R.id.title_content) EditText title_content;
    @BindView(R.id.title) TextView titleText;
    @BindView(R.id.length) TextView length;
    @BindView(R.id.save) TextView save;
    @BindView(R.id.title_right) TextView title_right;
    @BindView(R.id.editor) EditorView editorView;
    Dialog loadDialog;

    MediaPlayer mediaPlayer;

    private FilePicker filePicker;
    RecordDialog recordDialog;

    /**
     * Set only when the screen is opened with an existing RichText; null means a new contribution,
     * which always passes the edit guards.
     */
    RichText richText;
    /**
     * Sent to the presenter on save; copied from richText at start and replaced by the returned id
     * after each successful save, so later saves reuse that id instead of "0".
     */
    String articleId;
    /**
     * Lets the image selector show thumbnails by loading each path through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };

    @OnClick(R.id.image)
    void chooseImage() {
        // The same guard opens chooseImage, addVideo, addAudio and save: a read-only RichText
        // blocks the action, a missing one allows it.
        if (richText == null || richText.isEdit) {
            // Single selection, no crop, with a camera option; the chosen paths come back to
            // onActivityResult under REQUEST_CODE.
            ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(
                    this, loader).multiSelect(false)
                    .needCrop(false).needCamera(true)
                    .build(), REQUEST_CODE);
        }
    }

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.video)
    void addVideo() {
        if (richText == null || richText.isEdit) {
            // Request code 101 routes the recorder's "path" and "thumbFilePath" extras into a new
            // video element.
            startActivityForResult(new Intent(this, RecorderActivity.class), 101);
        }
    }

    @OnClick(R.id.media)
    void addAudio() {
        if (richText == null || richText.isEdit) {
            // A new dialog is made per tap; the field keeps it so onSubmit and the file-pick
            // result can dismiss it after adding the audio.
            recordDialog = new RecordDialog();
            recordDialog.setRecord(this);
            recordDialog.show(getSupportFragmentManager(), "");
        }
    }

    @OnClick(R.id.save)
    void save() {
        if (richText == null || richText.isEdit) {
            String str = title_content.getText().toString();
            // Checks run in order: an empty title stops first, then a body whose converted list is
            // empty; only when both pass is the content converted again and sent.
            if (StringUtils.isEmpty(str)) {
                T.showS(this, "请填写标题");
            } else if (Converter.element2rich(EditorTexts.single(editor.save(), true)).size() == 0) {
                T.showS(this, "请编辑保存内容");
            } else {
                if (richText == null) {
                    // For a new contribution a null id is sent as "0"; after a first successful
                    // save articleId holds the returned id instead.
                    mPresenter.save(articleId == null ? "0" : articleId, str, Converter.element2rich(EditorTexts.single(editor.save(), true)));
                } else {
                    mPresenter.save(articleId, str, Converter.element2rich(EditorTexts.single(editor.save(), true)));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribute_edit);
        // The "RichText" extra carries an existing contribution; without it the screen starts
        // empty.
        richText = (RichText) getIntent().getSerializableExtra("RichText");
        if (richText != null) {
            articleId = richText.articleId;
        }
        // Must run before content is loaded, because it obtains the editor and registers the view
        // holders the loaded elements need.
        initEditor();

        if (richText != null) {
            title_content.setText(richText.title);
            // Places the cursor after the existing title.
            title_content.setSelection(richText.title.length());
            // Rebuilds editor elements from the stored rich content list, using the editor to
            // create them.
            editor.load(Converter.rich2element(richText.list, editor));
            editor.display(false);


            // mode 2: read only, mode 1: editable
            if (!richText.isEdit) {
                title_content.setFocusable(false);
                editor.setMode(2);
            } else {
                title_content.setFocusable(true);
                editor.setMode(1);
            }
        } else {
            editor.display();
            editor.setMode(1);
        }
    }


    /**
     * Sets the header text and fonts, hooks the title length counter, then maps each element class
     * to the holder that draws it; ContributeAudio uses the shared audioViewHolder so taps on
     * audio reach onPlay.
     */
    private void initEditor() {
        title.setText("投稿");
        typeface(titleText, title_content, length, save, title_right, title);

        title_content.addTextChangedListener(this);

        editor = editorView.getEditor();
        audioViewHolder = new AudioViewHolder();
        audioViewHolder.setOnPlayAudio(this);

        typeface();
        VideoViewHolder videoViewHolder = new VideoViewHolder();
        editor.register(ElementText.class, new TextViewHolder());
        editor.register(ContributePicture.class, new PictureViewHolder());
        editor.register(ContributeVideo.class, videoViewHolder);
        editor.register(ContributeAudio.class, audioViewHolder);
    }

    @Override
    protected ContributeEditContract.Presenter initPresenter() {
        return new ContributeEditPresenter();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results add one picture element per returned path, in the order the selector lists
        // them.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                ContributePicture picture = editor.obtainElement(ContributePicture.class);
                picture.setPicturePath(path);
                editor.add(picture);
            }
        } else if (resultCode == RESULT_OK) {
            // The other codes match launches in this class: 101 from addVideo, 11 from the audio
            // file picker started in onChoose, and 10086 from the index screen opened after a
            // successful save.
            switch (requestCode) {
                case 101:
                    ContributeVideo contributeVideo = editor.obtainElement(ContributeVideo.class);
                    contributeVideo.setVideoPath(data.getStringExtra("path"));
                    contributeVideo.setThumbFilePath(data.getStringExtra("thumbFilePath"));
                    editor.add(contributeVideo);
                    break;
                case 11:
                    // The picker turns the result into a file path; an empty path adds nothing and
                    // leaves the dialog open.
                    String audioPath = filePicker.onActivityResult(requestCode, resultCode, data);
                    if (!StringUtils.isEmpty(audioPath)) {
                        ContributeAudio elementAudio = editor.obtainElement(ContributeAudio.class);
                        elementAudio.setAudioPath(audioPath);
                        // A picked file has no known duration, so its time label is empty, unlike
                        // recorded audio in onSubmit.
                        elementAudio.time = "";
                        editor.add(elementAudio);
                        if (recordDialog != null) {
                            recordDialog.dismiss();
                        }
                    }
                    break;
                case 10086:
                    // A successful return from the index screen closes the editor as well.
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first; the activity only goes back when backPress
        // returns false.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases inline video whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onSubmit(String path, int duration) {
        // The duration in seconds becomes milliseconds and is shown as minutes:seconds, e.g. 75
        // gives 75000 ms and "01:15"; hours are not part of the pattern, so 3675 also gives
        // "01:15".
        Date dateOld = new Date(duration * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
        ContributeAudio elementAudio = editor.obtainElement(ContributeAudio.class);
        elementAudio.setAudioPath(path);
        elementAudio.time = sdf.format(dateOld);
        editor.add(elementAudio);
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
    }

    @Override
    public void onChoose() {
        // A fresh picker per request; onActivityResult needs this same instance to read request
        // code 11.
        filePicker = new FilePicker();
        filePicker.startPick(this, "audio/mpeg", 11);
    }

    /**
     * Starts playback once asynchronous preparation finishes.
     */
    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mediaPlayer.start();
        }
    };

    /**
     * One MediaPlayer is reused for all clips; reset clears any clip that is playing or prepared
     * so a new data source can be set. If the source cannot be set the method returns before
     * preparing, so nothing plays; a null path does nothing at all.
     */
    private void musicPlayer(String path) {
        if (path != null) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(path);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(onPreparedListener);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current title length against 20, e.g. seven characters give "7/20".
        length.setText(s.length() + "/20");
    }

    /**
     * Presenter callback: on success the returned id is kept for later saves, and buf is filled
     * with the current title and content before being passed to the index screen under request
     * code 10086; on failure the error text goes to T.showS.
     */
    @Override
    public void save(boolean status, ContributeBuf buf, String error) {
        if (status) {
            articleId = buf.id;
            buf.title = title_content.getText().toString();
            buf.richContents = Converter.element2rich(EditorTexts.single(editor.save(), true));
            startActivityForResult(new Intent(this, ContributeIndexActivity.class)
                    .putExtra("ContributeBuf", buf), 10086);
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pauses audio that is still playing when the screen comes back to the foreground.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player, which exists only once an audio element has been played.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onPlay(ContributeAudio element, ImageView imageView) {
        // Plays the tapped element's audio through the shared player.
        musicPlayer(element.getAudioPath());
    }

    /**
     * Created in initEditor and registered for ContributeAudio; it reports taps on audio elements
     * through onPlay.
     */
    AudioViewHolder audioViewHolder;
}

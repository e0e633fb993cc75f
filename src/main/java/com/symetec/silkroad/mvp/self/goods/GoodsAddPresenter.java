/*
 * Creates a goods listing in one RxJava stream. It fetches an upload token, then uploads the
 * display media and the detail media with the Qiniu UploadManager, one file at a time. Only after
 * the last upload succeeds does flatMap return the goodsAdd request, with the resulting URLs sent
 * as JSON. A failed upload ends the stream with an error instead. The view shows a progress
 * message while the request runs and learns the outcome through goodsAdd(boolean, String).
 */
package com.symetec.silkroad.mvp.self.goods;

import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Audio;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Picture;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Video;
import com.symetec.silkroad.data.entity.goods.GoodsAddSpec;
import com.symetec.silkroad.data.entity.goods.GoodsDisplay;
import com.symetec.silkroad.data.entity.qiniu.UploadToken;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish;
import com.sellarel.fdroid.utils.L;
import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GoodsAddPresenter extends GoodsAddContract.Presenter {

    /**
     * goodsCategory and templateName must be non-null, since their id fields are read.
     * goodsDisplays and detail are walked in order, and the entries of detail are modified in
     * place.
     */
    @Override
    public void goodsAdd(String id, String name, List<GoodsDisplay> goodsDisplays, Names goodsCategory, List<GoodsAddSpec> goodsAddSpecs, Names templateName, List<RichContent> detail) {
        // One token serves every upload in this call, so all files go under the same
        // qiniuToken.key prefix.
        ApiWrapper.getInstance().uploadTokenFixed("4")
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<UploadToken, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(UploadToken qiniuToken) {
                        // Uploads run synchronously inside flatMap on the io scheduler, so the
                        // goodsAdd request is only built after every file has been uploaded.
                        Configuration configuration = new Configuration.Builder()
                                .zone(FixedZone.zone1)
                                .build();
                        UploadManager uploadManager = new UploadManager(configuration);
                        // The display list is rebuilt in input order as Picture or Video content,
                        // and this copy is what gets serialized; the GoodsDisplay objects
                        // themselves are not sent.
                        List<RichContent> uploadDisplay = new ArrayList<>();
                        for (GoodsDisplay goodsDisplay : goodsDisplays) {
                            // A display with a local file is uploaded. One without a file already
                            // carries a remote img or mp4, which is copied as it is.
                            if (goodsDisplay.file != null) {
                                File file = goodsDisplay.file;
                                if (goodsDisplay.type.equals(GoodsDisplay.PICTURE)) {
                                    Picture picture = new Picture();
                                    // The URL is built before the upload runs; if syncPut fails
                                    // the whole request is aborted.
                                    picture.img = qiniuToken.host + qiniuToken.key + file.getName();
                                    uploadDisplay.add(picture);
                                } else if (goodsDisplay.type.equals(GoodsDisplay.VIDEO)) {
                                    Video video = new Video();
                                    video.mp4 = qiniuToken.host + qiniuToken.key + file.getName();
                                    uploadDisplay.add(video);
                                } else {
                                    // A local file whose type is neither PICTURE nor VIDEO is left
                                    // out of uploadDisplay and is never uploaded.
                                    continue;
                                }
                                // The object key is key + file name, matching the URL built above.
                                // For key "k/" and file /sdcard/a.jpg, the object is "k/a.jpg" and
                                // the URL is host + "k/a.jpg". Only the name is used, so two files
                                // with the same name in different folders get the same key.
                                if (uploadManager.syncPut(file, qiniuToken.key + file.getName(), qiniuToken.token, null).isOK()) {
                                    L.i("GoodsAdd", "展示图片上传成功 path:" + file.getAbsoluteFile() + " key:" + qiniuToken.key + file.getName());
                                } else {
                                    L.e("GoodsAdd", "展示图片上传失败 path:" + file.getAbsoluteFile() + " key:" + qiniuToken.key + file.getName());
                                    // Returning an error observable stops the loop here. Later
                                    // displays and all detail media are not uploaded, and goodsAdd
                                    // is never called.
                                    return Observable.error(new RuntimeException("上传失败"));
                                }
                            } else {
                                // Without a file, any type other than PICTURE is treated as a
                                // video and its mp4 field is copied.
                                if (goodsDisplay.getType().equals(GoodsDisplay.PICTURE)) {
                                    Picture picture = new Picture();
                                    picture.img = goodsDisplay.img;
                                    uploadDisplay.add(picture);
                                } else {
                                    Video video = new Video();
                                    video.mp4 = goodsDisplay.mp4;
                                    uploadDisplay.add(video);
                                }
                            }
                        }
                        File file;
                        // Each detail entry with a local path is rewritten in place to its remote
                        // URL; the caller's list is changed by this call. Entries that are already
                        // remote (a work being edited) stay as they are.
                        for (RichContent content : detail) {
                            if (isRemote(content)) {
                                continue;
                            }
                            if (content instanceof Picture) {
                                file = new File(((Picture) content).img);
                                ((Picture) content).img = qiniuToken.host + qiniuToken.key + file.getName();
                            } else if (content instanceof Audio) {
                                file = new File(((Audio) content).mp3);
                                ((Audio) content).mp3 = qiniuToken.host + qiniuToken.key + file.getName();
                            } else if (content instanceof Video) {
                                file = new File(((Video) content).mp4);
                                ((Video) content).mp4 = qiniuToken.host + qiniuToken.key + file.getName();
                            } else {
                                // Content that is not a Picture, Audio or Video is serialized
                                // unchanged.
                                continue;
                            }
                            if (uploadManager.syncPut(file, qiniuToken.key + file.getName(), qiniuToken.token, null).isOK()) {
                                L.i("GoodsAdd", "上传成功 path:" + file.getAbsoluteFile() + " key:" + qiniuToken.key + file.getName());
                            } else {
                                L.e("GoodsAdd", "上传失败 path:" + file.getAbsoluteFile() + " key:" + qiniuToken.key + file.getName());
                                // Only this entry's path is put back from file.getPath(). The
                                // caller's list then holds remote URLs for the entries uploaded
                                // before it and local paths from here on.
                                if (content instanceof Picture) {
                                    ((Picture) content).img = file.getPath();
                                } else if (content instanceof Audio) {
                                    ((Audio) content).mp3 = file.getPath();
                                } else {
                                    ((Video) content).mp4 = file.getPath();
                                }
                                return Observable.error(new RuntimeException("上传失败"));
                            }
                        }

                        // Three lists become JSON strings for the request: the rebuilt display
                        // list, the specs as given, and detail after its paths were rewritten.
                        Gson gson = new Gson();
                        String displays = gson.toJson(uploadDisplay);
                        String specs = gson.toJson(goodsAddSpecs);
                        String details = gson.toJson(detail);
                        return ApiWrapper.getInstance().goodsAdd(id,name, displays, goodsCategory.id, specs, templateName.id, details);
                    }
                }).subscribe(ApiWrapper.subscriber(new ApiFinish<Void>() {
            // Each of start, success, fail and stop checks isActive() first, so nothing is passed
            // to a view that is no longer active.
            @Override
            public void start() {
                if (isActive()){
                    mView.showProgress("正在上传请耐心等待~");
                }
            }

            @Override
            public void success(Void aVoid) {
                if (isActive()) {
                    mView.goodsAdd(true, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String msg) {
                if (isActive()) {
                    mView.goodsAdd(false, msg);
                }
            }

            @Override
            public void stop() {
                if (isActive()){
                    mView.hideProgress();
                }
            }
        }));
    }

    /**
     * 已是远程地址的描述图片、音频或视频（编辑作品时带回的）
     */
    private static boolean isRemote(RichContent content) {
        // Types other than Picture, Audio and Video give a null path and so count as not remote.
        String path = content instanceof Picture ? ((Picture) content).img
                : content instanceof Audio ? ((Audio) content).mp3
                : content instanceof Video ? ((Video) content).mp4 : null;
        // The prefix test matches both http and https URLs; a local path such as /sdcard/a.jpg
        // returns false.
        return path != null && path.startsWith("http");
    }
}

/*
 * Loads the article tag list and submits a contribution built from a ContributeBuf. A submit runs
 * only on Wi-Fi: it fetches an upload token, uploads each local picture, audio and video in the
 * buffer plus the cover pictures one at a time, and rewrites each media path to its remote URL. It
 * then saves the rich text and commits it with type, remarks, covers, tag and place. The chain
 * runs on an io thread and reports on the main thread. The lists locals and paths are shared
 * between its stages, and the view is told only while the presenter is active.
 */
package com.symetec.silkroad.mvp.show.contribute.index;

import com.symetec.silkroad.data.bean.Place;
import com.symetec.silkroad.data.entity.contribute.ArticleTag;
import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.symetec.silkroad.data.entity.contribute.richtext.RichText;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Audio;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Picture;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Video;
import com.symetec.silkroad.data.entity.qiniu.UploadToken;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.utils.L;
import com.sellarel.fdroid.utils.NetworkUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContributeIndexPresenter extends ContributeIndexContract.Presenter {
    /**
     * Created on the first upload and kept for later commits, so the zone configuration is built
     * once.
     */
    private UploadManager uploadManager;

    @Override
    public void listArticleTag() {//获取标签
        // Reports the tag list or the error message to the view through tags(success, data,
        // message).
        lifecycle(withNet(ApiWrapper.getInstance().contributeTags()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<ArticleTag>>() {
                    @Override
                    public void success(List<ArticleTag> data) {
                        if (isActive())
                            mView.tags(true, data, null);
                    }

                    @Override
                    public void fail(ApiError errorType, String message) {
                        if (isActive())
                            mView.tags(false, null, message);
                    }
                }));
    }


    @Override
    public void commit(final ContributeBuf buf, final String typeCode, final String remarks, final List<String> picturePaths, final ArticleTag articleTag) {
        // Checked before any request, so on a mobile network nothing is uploaded and the view gets
        // the failure message at once.
        if (!NetworkUtil.isWifi(getContext())) {
            if (isActive()) mView.commit(false, "请在wifi环境下投稿");
            return;
        }
        // Remote URLs of the cover pictures, in picturePaths order; filled while building uploads
        // and joined into the commit request at the end.
        final List<String> paths = new ArrayList<>(picturePaths.size());
        // Local media paths of buf, in order, so a failed submit can put them back.
        final List<String> locals = new ArrayList<>();
        // The token's key is the prefix of every stored object key, and host plus key is the
        // prefix of every URL written back into the buffer.
        lifecycle(withNet(ApiWrapper.getInstance().uploadTokenFixed("1")))
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<UploadToken, Observable<ResponseInfo>>() {
                    @Override
                    public Observable<ResponseInfo> call(final UploadToken uploadToken) {
                        final List<UploadFile> uploadFiles = new ArrayList<>();
                        // Example: a Picture with img "/sdcard/a.jpg" and a token with host "H"
                        // and key "K" uploads under key "Ka.jpg", and img becomes "HKa.jpg". Items
                        // of other types are neither uploaded nor changed, and they add nothing to
                        // locals.
                        for (RichContent item : buf.richContents) {
                            File file = null;
                            if (item instanceof Picture) {
                                locals.add(((Picture) item).img);
                                file = new File(((Picture) item).img);
                                uploadFiles.add(new UploadFile(file, uploadToken));
                                ((Picture) item).img = uploadToken.host + uploadToken.key + file.getName();
                            } else if (item instanceof Audio) {//音频
                                locals.add(((Audio) item).mp3);
                                file = new File(((Audio) item).mp3);
                                uploadFiles.add(new UploadFile(file, uploadToken));
                                ((Audio) item).mp3 = uploadToken.host + uploadToken.key + file.getName();
                            } else if (item instanceof Video) {//视频
                                locals.add(((Video) item).mp4);
                                file = new File(((Video) item).mp4);
                                uploadFiles.add(new UploadFile(file, uploadToken));
                                ((Video) item).mp4 = uploadToken.host + uploadToken.key + file.getName();
                            }
                        }
                        // Cover pictures are queued after all body media, so they upload last.
                        for (String path : picturePaths) {
                            // The two-picture layout may come with only one of its covers.
                            if (path == null) continue;
                            File file = new File(path);
                            uploadFiles.add(new UploadFile(file, uploadToken));
                            paths.add(uploadToken.host + uploadToken.key + file.getName());
                        }
                        if (uploadManager == null)
                            uploadManager = new UploadManager(new Configuration.Builder().zone(FixedZone.zone1).build());
                        // Files are emitted in list order and each syncPut blocks on the io
                        // thread, so uploads run one after another rather than in parallel.
                        return Observable.from(uploadFiles)
                                .map(new Func1<UploadFile, ResponseInfo>() {
                                    @Override
                                    public ResponseInfo call(UploadFile item) {
                                        String key = item.token.key + item.file.getName();
                                        // The object key is built the same way as the URL suffix
                                        // above, so the stored object and the rewritten path
                                        // match; progress is only logged.
                                        return uploadManager.syncPut(item.file, key, item.token.token, new UploadOptions(null, null, false, new UpProgressHandler() {
                                            @Override
                                            public void progress(String s, double v) {
                                                L.d("nodawang", " key:" + s + " 进度:" + v);
                                            }
                                        }, null));
                                    }
                                });
                    }
                })
                // Stops at the first upload that is not OK, so that one (not the last) is checked.
                .takeUntil(new Func1<ResponseInfo, Boolean>() {
                    @Override
                    public Boolean call(ResponseInfo info) {
                        // A null response does not stop the chain; only a non-null response that
                        // is not OK does.
                        return info != null && !info.isOK();
                    }
                })
                .last()
                .flatMap(new Func1<ResponseInfo, Observable<ContributeBuf>>() {
                    @Override
                    public Observable<ContributeBuf> call(final ResponseInfo info) {
                        // By now buf.richContents holds the remote URLs, so the saved rich text
                        // points at the uploaded media.
                        RichText richText = new RichText();
                        richText.title = buf.title;
                        richText.list = buf.richContents;
                        if (info == null) {
                            return ApiWrapper.getInstance().contributeSave(buf.id, richText.title, richText);
                        } else if (info.isOK()) {
                            L.d("nodawang", "上传结束 状态：" + info.path + " " + info.isOK() + " " + info.response);
                            return ApiWrapper.getInstance().contributeSave(buf.id, richText.title, richText);
                        }
                        // A failed upload becomes an error with code 233 and the file path and
                        // error text. This skips both save and commit, and the error reaches
                        // fail(), which restores the local paths.
                        return Observable.create(new Observable.OnSubscribe<ContributeBuf>() {
                            @Override
                            public void call(Subscriber<? super ContributeBuf> subscriber) {
                                subscriber.onError(ApiWrapper.getInstance().new APIException(233, info.path + " " + info.error));
                            }
                        });
                    }
                }).flatMap(new Func1<ContributeBuf, Observable<Void>>() {
            @Override
            public Observable<Void> call(ContributeBuf result) {
                // Joins the cover URLs with ";" and trims the last one: ["u1", "u2"] gives
                // "u1;u2;" and then "u1;u2".
                StringBuilder builder = new StringBuilder();
                for (String path : paths) {
                    builder.append(path).append(";");
                }
                String picture = builder.substring(0, builder.length() - 1);
                Place place = Place.get();
                // An unknown place ("未知") is sent as "全国"; the place code is sent as Place holds
                // it.
                return ApiWrapper.getInstance().contributeCommit(buf.id, typeCode, remarks, picture, articleTag, place.getUseCode(), place.getUsePlace().equals("未知") ? "全国" : place.getUsePlace());
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiWrapper.subscriber(new ApiFinish<Void>() {

                    @Override
                    public void start() {
                        if (ContributeIndexPresenter.this.isActive())
                            mView.showProgress("正在提交，请耐心等候！");
                    }

                    @Override
                    public void success(Void response) {
                        if (ContributeIndexPresenter.this.isActive())
                            mView.commit(true, null);
                    }


                    @Override
                    public void fail(ApiError errorType, String message) {
                        // Walks the buffer in the same order used to fill locals and counts only
                        // media items, so each one gets back its own local path. If the failure
                        // came before the token arrived, locals is empty and nothing is changed,
                        // so the user can retry with the original files.
                        int i = 0;
                        for (RichContent item : buf.richContents) {
                            if (i >= locals.size()) break;
                            if (item instanceof Picture) ((Picture) item).img = locals.get(i++);
                            else if (item instanceof Audio) ((Audio) item).mp3 = locals.get(i++);
                            else if (item instanceof Video) ((Video) item).mp4 = locals.get(i++);
                        }
                        if (ContributeIndexPresenter.this.isActive())
                            mView.commit(false, message);
                    }

                    @Override
                    public void stop() {
                        if (ContributeIndexPresenter.this.isActive())
                            mView.hideProgress();
                    }
                }));
    }

    /**
     * Pairs a file with the token whose key and upload token the upload step uses.
     */
    public static class UploadFile {
        public File file;
        public UploadToken token;

        public UploadFile(File file, UploadToken token) {
            this.file = file;
            this.token = token;
        }
    }
}

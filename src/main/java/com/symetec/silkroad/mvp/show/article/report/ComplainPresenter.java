/*
 * Loads the user shown on the complaint screen and submits complaints. complaint runs one RxJava
 * chain: it fetches an upload token, uploads each picture with the Qiniu UploadManager on the io
 * scheduler, waits for the last upload, joins the picture URLs into one string and calls the
 * complaint API, then switches to the main thread for the dialog and view callbacks. A failed
 * upload throws inside the chain, so the error reaches the subscriber and no complaint is sent.
 */
package com.symetec.silkroad.mvp.show.article.report;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.qiniu.UploadToken;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.symetec.silkroad.mvp.show.contribute.index.ContributeIndexPresenter;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.utils.L;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ComplainPresenter extends ComplainContract.Presenter {

  @Override
  public void getUser(String articleId) {
    lifecycle(withNet(ApiWrapper.getInstance().articleUser(articleId)))
        .subscribe(ApiWrapper.subscriber(new ApiFinish2<User>() {
          @Override
          public void success(User user) {
            if (isActive()) mView.getUser(true, user, null);
          }

          @Override
          public void fail(ApiError apiError, String s) {
            if (isActive()) mView.getUser(false, null, s);
          }
        }));
  }

  /**
   * Created by the first complaint that reaches the upload step and reused by later ones.
   */
  private UploadManager uploadManager;

  @Override
  public void complaint(final String articleId, final String reasonId, final String content,
                        final List<String> picturePaths) {
    // Filled in the token step with one URL per picture, in picturePaths order, and read by the
    // submit step.
    final List<String> uploadPaths = new ArrayList<>(picturePaths.size());
    lifecycle(withNet(ApiWrapper.getInstance().uploadTokenFixed("2"))).subscribeOn(Schedulers.io())
        .flatMap(new Func1<UploadToken, Observable<ResponseInfo>>() {
          @Override
          public Observable<ResponseInfo> call(UploadToken uploadToken) {
            List<ContributeIndexPresenter.UploadFile> uploadFiles = new ArrayList<>();
            for (String path : picturePaths) {
              File file = new File(path);
              uploadFiles.add(new ContributeIndexPresenter.UploadFile(file, uploadToken));
              // The URL is host plus token key plus file name, matching the upload key of token
              // key plus file name.
              uploadPaths.add(uploadToken.host + uploadToken.key + file.getName());
            }
            if (uploadManager == null) uploadManager = new UploadManager(
                new Configuration.Builder().zone(FixedZone.zone1).build());
            // defaultIfEmpty(null) makes an empty picture list emit one null, so last() still has
            // an element and the chain submits without pictures instead of failing.
            return Observable.from(uploadFiles).defaultIfEmpty(null)
                .map(new Func1<ContributeIndexPresenter.UploadFile, ResponseInfo>() {
                  @Override
                  public ResponseInfo call(ContributeIndexPresenter.UploadFile uploadFile) {
                    if (uploadFile != null) {
                      String key = uploadFile.token.key + uploadFile.file.getName();
                      // syncPut blocks the io thread until the file is stored; the progress
                      // handler only logs.
                      ResponseInfo info = uploadManager.syncPut(uploadFile.file, key, uploadFile.token.token,
                          new UploadOptions(null, null, false, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                              L.d("upload", " key:" + key + " 进度:" + percent);
                            }
                          }, null));
                      // A missing or unsuccessful response becomes an exception, which ends the
                      // chain before the submit step.
                      if (info == null || !info.isOK()) {
                        throw new RuntimeException(info == null ? "upload failed" : info.error);
                      }
                      return info;
                    }
                    return null;
                  }
                });
          }
        }).last().flatMap(new Func1<ResponseInfo, Observable<Void>>() {
          @Override
          public Observable<Void> call(ResponseInfo responseInfo) {
            // For two pictures the builder holds "a;b;" and substring drops the trailing separator
            // to give "a;b"; with no pictures the value stays empty.
            String picture = "";
            if (responseInfo != null){
              StringBuilder builder = new StringBuilder();
              for (String path : uploadPaths) {
                builder.append(path).append(";");
              }
              picture = builder.substring(0,builder.length()-1);
            }
            return ApiWrapper.getInstance()
                .articleComplaint(articleId, "2", reasonId, content, picture);
          }
        }).observeOn(AndroidSchedulers.mainThread())
        .subscribe(ApiWrapper.subscriber(new ApiFinish<Void>() {
          @Override
          public void start() {
            // The dialog opened here is closed in stop, which runs only while the view is active.
            showDialog("正在提交");
          }

          @Override
          public void success(Void unused) {
            if (isActive()) mView.complaint(true, null);
          }

          @Override
          public void fail(ApiError apiError, String s) {
            if (isActive()) mView.complaint(false, s);
          }

          @Override
          public void stop() {
            if (isActive()) hideDialog();
          }
        }));
  }
}

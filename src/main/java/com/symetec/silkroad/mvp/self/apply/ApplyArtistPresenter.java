/*
 * Sends an artist application. It joins the list fields into comma-separated strings, asks for an
 * upload token, then uploads each ID-card picture in turn on the io scheduler. The public URLs
 * built from the token become one more field. After the last upload, artistApply is called with
 * every field, and the outcome reaches the view on the main thread while a progress dialog is
 * shown. A failed upload ends the chain in fail(), so the form is not sent.
 */
package com.symetec.silkroad.mvp.self.apply;

import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.data.entity.qiniu.UploadToken;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.symetec.silkroad.mvp.show.contribute.index.ContributeIndexPresenter;
import com.symetec.silkroad.util.ListToString;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 申请艺术家 Presenter
 */

public class ApplyArtistPresenter extends ApplyArtistContract.Presenter {


  /**
   * Built on the io thread the first time a token arrives, then reused by later apply calls from
   * this presenter.
   */
  private UploadManager uploadManager;

  @Override
  public void apply(final String name, final String sex, final String birthday, final String qq, final String phone,
                    final String email, final String place, final String school, List<Names> hobby_person, List<String> hobby_api,
                    List<String> rank, final String education,
                    final String role, final String idCard, final List<String> idCardPictures, final String intro, final String shopName) {

    // hobby_person must not be null, since isEmpty() is called on it below.
    final String hobby = ListToString.implodeName(hobby_person, ",");
                String hobby_name;
                if (hobby_person.isEmpty()) {
                  hobby_name = "";
                } else {
                  // Joins the names with commas and cuts the trailing comma: names "a" and "b"
                  // build "a,b," and become "a,b"; an empty list gives "".
                  StringBuilder builder = new StringBuilder();
                  for (Names names
                  : hobby_person) {
                    builder.append(names.name).append(",");
                  }
                  hobby_name = builder.substring(0, builder.length() - 1);
                }

                final String api_url = ListToString.implodeString(hobby_api, ",");
                final String rank_string = ListToString.implodeString(rank, ",");
                // Filled inside the token callback and read in the later flatMap, in the same
                // order as idCardPictures.
                final List<String> paths = new ArrayList<>(idCardPictures.size());
                final String hobby_name_new = hobby_name;
                ApiWrapper.getInstance().uploadTokenFixed("3")
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Func1<UploadToken, Observable<ResponseInfo>>() {
                          @Override
                          public Observable<ResponseInfo> call(UploadToken uploadToken) {
                            List<ContributeIndexPresenter.UploadFile> uploadFiles = new ArrayList<>();
                            for (String path : idCardPictures) {
                              File file = new File(path);
                              uploadFiles.add(new ContributeIndexPresenter.UploadFile(file, uploadToken));
                              // The URL is the token's host, then its key, then the file name; the
                              // upload below uses key plus file name as its object key. Host "h/",
                              // key "k/" and file "a.jpg" give "h/k/a.jpg".
                              paths.add(uploadToken.host + uploadToken.key + file.getName());
                            }
                            if (uploadManager == null) {
                              Configuration config = new Configuration.Builder().zone(FixedZone.zone1).build();
                              uploadManager = new UploadManager(config);
                            }
                            // defaultIfEmpty(null) emits one null when there are no pictures, so
                            // last() still gets an item and the application is sent with an empty
                            // pictures string.
                            return Observable.from(uploadFiles)
                                    .defaultIfEmpty(null)
                                    .map(new Func1<ContributeIndexPresenter.UploadFile, ResponseInfo>() {
                                      @Override
                                      public ResponseInfo call(ContributeIndexPresenter.UploadFile uploadFile) {
                                        ResponseInfo info = null;
                                        if (uploadFile != null) {
                                          String key = uploadFile.token.key + uploadFile.file.getName();
                                          // syncPut blocks the io thread, so pictures upload one
                                          // at a time in list order.
                                          info = uploadManager.syncPut(uploadFile.file, key, uploadFile.token.token,
                                                  new UploadOptions(null, null, false, null, null));
                                          if (info == null || !info.isOK()) {
                                            throw new RuntimeException(info == null ? null : info.error);
                                          }
                                        }
                                        // Returns null for the placeholder; a failed upload ends
                                        // the chain with an error, so nothing is submitted.
                                        return info;
                                      }
                                    });
                          }
                        })
                        .last()
                        .flatMap(new Func1<ResponseInfo, Observable<String>>() {
                          @Override
                          public Observable<String> call(ResponseInfo responseInfo) {
                            // Runs once, after the last upload or the null placeholder, so paths
                            // is complete when it is joined here.
                            String paths_string = ListToString.implodeString(paths, ",");
                            return ApiWrapper.getInstance().artistApply(name, sex, birthday, qq, phone, email, place, school, hobby, hobby_name_new, api_url,
                                    rank_string, education, role, idCard, paths_string, intro, shopName);
                          }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiWrapper.subscriber(new ApiFinish<String>() {
                          @Override
                          public void start() {
                            // Shows the progress dialog for the whole request; stop() hides it.
                            showDialog("正在提交");
                          }

                          @Override
                          public void success(String data) {
                            // isActive() skips the callbacks once the view is gone, so a late
                            // result touches no detached view.
                            if (isActive())
                              mView.apply(true, data, null);
                          }

                          @Override
                          public void fail(ApiError error, String msg) {
                            if (isActive())
                              mView.apply(false, null, msg);
                          }

                          @Override
                          public void stop() {
                            if (isActive())
                              hideDialog();
                          }
                        }));
  }

}

/*
 * Runs the splash launch logic. start does setup and a version check on an io thread, keeps the
 * splash up for at least SHOW_TIME_MIN ms, and hands the resulting START_MODE to the view on the
 * main thread. doSomeThing seeds default Place and Api records and compares the cached AppVersion
 * with the installed code. A newer forced version yields UPGRADE; otherwise it starts the
 * version-check and ad services and picks WELCOME or NORMAL from the "is_welcome" preference,
 * which WelcomePresenter sets to false. upgrade shows a dialog whose positive button starts
 * upgradeShow, which downloads the package and reports progress on that button.
 */
package com.symetec.silkroad.mvp.base.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.symetec.silkroad.data.Constants;
import com.symetec.silkroad.data.bean.Api;
import com.symetec.silkroad.data.bean.Place;
import com.symetec.silkroad.data.entity.AppVersion;
import com.symetec.silkroad.service.AdvertisementService;
import com.symetec.silkroad.service.CheckVersionService;
import com.sellarel.fdroid.upgrade.OnUpgradeListener;
import com.sellarel.fdroid.upgrade.VersionInfo;
import com.sellarel.fdroid.upgrade.VersionUpgradeManager;
import com.sellarel.fdroid.utils.L;
import com.sellarel.fdroid.utils.SP;
import com.sellarel.fdroid.utils.VersionUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashPresenter extends SplashContract.Presenter {

  /**
   * Minimum splash display time in milliseconds.
   */
  public static final long SHOW_TIME_MIN = 3000;
  private String extra;

  @Override
  public void start() {
    // Passed to untilEvent with ActivityEvent.DESTROY, tying the work to the activity's destroy
    // event.
    untilEvent(Observable.create(new Observable.OnSubscribe<Constants.START_MODE>() {
      @Override
      public void call(Subscriber<? super Constants.START_MODE> subscriber) {
        long startTime = System.currentTimeMillis();
        Constants.START_MODE mode = doSomeThing();

        // 启动页至少显示 SHOW_TIME_MIN 毫秒
        long loadingTime = System.currentTimeMillis() - startTime;
        // Example: if setup takes 800 ms the thread sleeps 2200 ms; at 3500 ms it does not sleep.
        // An interrupt is printed and the mode is emitted early.
        if (loadingTime < SHOW_TIME_MIN) {
          try {
            Thread.sleep(SHOW_TIME_MIN - loadingTime);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }

        subscriber.onNext(mode);
      }
    }), ActivityEvent.DESTROY).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Constants.START_MODE>() {
      @Override
      public void call(Constants.START_MODE startMode) {
        // The view may be gone after the wait, so the result is delivered only while the presenter
        // is still active.
        if (isActive()) {
          mView.startComplete(startMode, extra);
        }
      }
    });
  }

  private Constants.START_MODE doSomeThing() {
    initData();
    AppVersion app = AppVersion.get();
    if (app != null) {
      // The cached code must be numeric; Integer.valueOf throws NumberFormatException otherwise.
      int serVer = Integer.valueOf(app.getCode());
      int curVer = VersionUtils.getVerCode(getContext());
      // serVer>curVer 需要升级
      if (serVer > curVer) {
        if (app.isForce()) {
          return Constants.START_MODE.UPGRADE;
        }
      } else {
        AppVersion.clear();  // 清理缓存数据
      }
    }
    // 开启检查版本服务
    getContext().startService(new Intent(getContext(), CheckVersionService.class));
    // 开启获取广告服务
    getContext().startService(new Intent(getContext(), AdvertisementService.class));
    // Defaults to true when unset, so launches return WELCOME until WelcomePresenter stores false.
    Boolean isWelcome = (Boolean) SP.get("is_welcome", true); // 读取SP中的is_welcome变量
    return isWelcome ? Constants.START_MODE.WELCOME : Constants.START_MODE.NORMAL;
  }

  /**
   * Writes default records only when none exist, so values saved earlier survive later launches.
   */
  private void initData() {
    if (!Place.isExist()) {
      Place place = new Place();
      place.setLocationPlace("未知");
      place.setLocationCode("0");
      place.setUsePlace("未知");
      place.setUseCode("0");
      place.save();
    }

    if (!Api.isExist()) { // 初始化api链接
      Api api = new Api();
      api.setIp("http://app.service.example/");
      api.save();
    }
  }

  @Override
  public void upgrade() {
    final AppVersion app = AppVersion.get();
    // The positive listener is left null here and set after show, because the dialog's buttons
    // exist only once it is shown, and a listener set that way keeps a click from dismissing the
    // dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("发现新版本").setMessage(app.getDescription().replace("nn", "\n")).setPositiveButton("立即更新", null);
    // Only non-forced versions get a "later" button, whose null listener just dismisses the
    // dialog.
    if (!app.isForce()) {
      builder.setNegativeButton("稍后再说", null);
    }
    builder.setCancelable(false);
    final AlertDialog dialog = builder.create();
    dialog.show();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Disabling the button keeps repeated taps from starting more downloads; the negative
        // button is hidden during the download.
        v.setClickable(false);
        Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (button != null) {
          button.setVisibility(View.GONE);
        }
        upgradeShow(dialog);
      }
    });
  }

  private void upgradeShow(final AlertDialog dialog) {
    AppVersion app = AppVersion.get();
    VersionUpgradeManager manager = VersionUpgradeManager.getInstance();
    manager.setProvider("com.symetec.silkroad.provider");
    manager.showNotification(new VersionInfo("丝路汇·新版本", app.getDescription(), app.getName()));
    manager.setOnDownloadListener(new OnUpgradeListener() {
      @Override
      public void onStart() {
        L.d("开始升级");
        if (dialog != null) {
          dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText("准备升级...");
        }
      }

      @SuppressLint("SetTextI18n")
      @Override
      public void onProgress(long totalBytes, long downloadedBytes) {
        L.d("升级进度:" + downloadedBytes + "/" + totalBytes);
        if (dialog != null) {
          // Example: 3,000,000 of 12,000,000 bytes gives 0.25 × 100, shown as 25%.
          dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText("已下载" + (int) ((float) downloadedBytes / totalBytes * 100) + "%");
        }
      }

      @Override
      public void onComplete() {
        L.d("升级完成");
        if (dialog != null) {
          dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText("准备安装");
          Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
          if (button != null) {
            // Only a non-forced dialog has a negative button with text; a forced dialog keeps it
            // hidden.
            if (!button.getText().toString().isEmpty()) {
              button.setText("关闭");
              button.setVisibility(View.VISIBLE);
            }
          }
        }
      }

      @Override
      public void onFail() {
        L.d("升级失败");
        if (dialog != null) {
          dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText("升级失败");
          Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
          if (button != null) {
            if (!button.getText().toString().isEmpty()) {
              button.setText("关闭");
              button.setVisibility(View.VISIBLE);
            }
          }
        }
      }
    });
    try {
      // On IllegalArgumentException the cached version is cleared and the button reports the
      // failed download.
      manager.upgrade(dialog.getContext(), "silkroad", app.getUrl());
    } catch (IllegalArgumentException e) {
      AppVersion.clear();
      if (dialog != null) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText("安装包下载失败");
      }
    }
  }
}

package com.symetec.silkroad.mvp.base.assit;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.ImageListAdapter;
import com.symetec.silkroad.widget.pinchimageview.PinchImageInfo;
import com.symetec.silkroad.widget.pinchimageview.PinchImageView;
import com.sellarel.fdroid.mvp.base.FDPresenter;

import java.util.ArrayList;

/**
 * 查看大图：从缩略图放大打开，左右滑动切换，点击缩回后关闭
 */
public class ImageViewActivity extends BaseActivity {

    private static final long ANIM_TIME = 200;

    private TextView tv_index;
    private ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        list = getIntent().getStringArrayListExtra("ImageList");
        if (list == null || list.size() == 0) {
            finish();
            return;
        }
        tv_index = (TextView) findViewById(R.id.tv_index);
        ViewPager vp_image = (ViewPager) findViewById(R.id.vp_image);
        typeface(tv_index);

        // 缩略图的位置与大小（由点击的缩略图交接过来）
        PinchImageInfo info = PinchImageView.getBindInfo();
        if (info == null) {
            info = new PinchImageInfo(new ImageView(this));
        }
        int position = info.getTag() == null ? -1 : list.indexOf(info.getTag().toString());
        if (position < 0) {
            position = 0;
        }

        ImageListAdapter adapter = new ImageListAdapter(list, this, info);
        adapter.setOnFinish(new ImageListAdapter.OnFinish() {
            @Override
            public void finished() {
                // 等缩回动画结束再关闭
                tv_index.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }, ANIM_TIME);
            }
        });
        vp_image.setAdapter(adapter);
        vp_image.setCurrentItem(position, false);
        showIndex(position);
        vp_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                showIndex(p);
            }
        });
    }

    private void showIndex(int position) {
        tv_index.setText((position + 1) + "/" + list.size());
    }

    @Override
    protected FDPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // 交接信息只用一次
        PinchImageView.bind(null);
        super.onDestroy();
    }
}

/*
 * A ViewPager adapter that shows one zoomable image per list entry and animates each page open
 * from a thumbnail's screen rectangle, then back to it on tap. When a page is created, the image
 * loads through Glide and a posted task runs once the view is laid out. That task snaps the mask
 * and outer matrix to the thumbnail's geometry and animates them to the full view. The mask rect
 * and matrix it computes are kept in adapter fields. The page's click handler reads those fields
 * to play the reverse animation and then calls the OnFinish callback.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;
import com.symetec.silkroad.widget.pinchimageview.PinchImageInfo;
import com.symetec.silkroad.widget.pinchimageview.PinchImageView;

import java.util.List;

public class ImageListAdapter extends PagerAdapter
{

    /**
     * Image sources handed to Glide, one per page; its size is the page count.
     */
    private List<String> list;
    /**
     * Used both to inflate page layouts and as the Glide context.
     */
    Context context;

    /**
     * Rectangle, image size and scale type of the thumbnail the pager opens from; instantiateItem
     * works on a copy of the rectangle.
     */
    private PinchImageInfo info;
    /**
     * Duration passed to every animated zoomMaskTo and outerMatrixTo call; calls with 0L apply the
     * state at once.
     */
    private static final long ANIM_TIME = 200;
    /**
     * Thumbnail rectangle in the page view's coordinates. Each page's posted task overwrites it,
     * so the click handler reads whatever the last laid-out page wrote.
     */
    private RectF mThumbMaskRect;

    /**
     * 在大图left、top、width、height属性发生动画时，控制对应Matrix数值发生变换
     */
    private Matrix mThumbImageMatrix;

    /**
     * Receives a page tap; finished() is called right after the closing animations are started.
     */
    public interface OnFinish
    {

        public void finished();
    }

    private OnFinish onFinish;

    public void setOnFinish(OnFinish onFinish)
    {
        this.onFinish = onFinish;
    }


    public ImageListAdapter(List<String> list, Context context, PinchImageInfo info)
    {
        this.list = list;
        this.context = context;
        this.info = info;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Each page is represented by its own root view, so identity is the test.
        return view == object;
    }

    @Override

    public Object instantiateItem(ViewGroup container, int position)
    {
        // Inflated with a null parent and added to the container explicitly at the end of this
        // method.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image, null);
        PinchImageView imageView = (PinchImageView) view.findViewById(R.id.imageview);
        // The logo placeholder shows until the image arrives.
        Glide.with(context).load(list.get(position)).placeholder(R.mipmap.logo).into(imageView);
        // Deferred until after layout, because width, height and on-screen position are still zero
        // when the view is first inflated.
        imageView.post(new Runnable()
        {
            @Override
            public void run()
            {
                imageView.setAlpha(1);
                Rect tempRect = new Rect();
                imageView.getGlobalVisibleRect(tempRect);
                // A copy of the thumbnail rectangle moved from screen coordinates into this view's
                // coordinates; e.g. top 300 with the view at screen top 75 gives 225. The shared
                // rect stays as given, so each created page starts from the same screen position.
                mThumbMaskRect = new RectF(info.getRect());
                mThumbMaskRect.offset(0, -tempRect.top);
                // Mask covering the whole view; this is the state the opening animation ends in.
                RectF bigMaskRect = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
                //立即将区域缩放成缩略图区域，执行由缩放区域和遮罩2个动画组成的复合动画效果
                imageView.zoomMaskTo(mThumbMaskRect, 0L);
                imageView.zoomMaskTo(bigMaskRect, ANIM_TIME);

                RectF thumbImageMatrixRect = new RectF();

                // Where the image sits inside the thumbnail rectangle under the thumbnail's own
                // scale type, using the image's original pixel size.
                PinchImageView.MathUtils.calculateScaledRectInContainer(mThumbMaskRect, info.getImageSize().x, info.getImageSize().y, info.getScaleType(), thumbImageMatrixRect);

                RectF bigImageMatrixRect = new RectF();

                // Where the same image sits in the full view under FIT_CENTER, which is the state
                // the page settles into.
                PinchImageView.MathUtils.calculateScaledRectInContainer(new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), info.getImageSize().x, info.getImageSize().y, ImageView.ScaleType.FIT_CENTER, bigImageMatrixRect);
                //根据缩略图图片区域和大图图片区域计算变换矩阵
                mThumbImageMatrix = new Matrix();
                PinchImageView.MathUtils.calculateRectTranslateMatrix(bigImageMatrixRect, thumbImageMatrixRect, mThumbImageMatrix);
                // Jumps instantly to the thumbnail placement, then animates back to the identity
                // matrix, i.e. the plain full-view placement.
                imageView.outerMatrixTo(mThumbImageMatrix, 0L);
                imageView.outerMatrixTo(new Matrix(), ANIM_TIME);

            }
        });
        // Reverses the opening: the mask and matrix animate from the full view back to the stored
        // thumbnail values.
        imageView.setOnClickListener(new OnPreventRepeatClickListener()
        {
            @Override
            public void onSureClick(View v)
            {
                imageView.playSoundEffect(SoundEffectConstants.CLICK);
                imageView.zoomMaskTo(mThumbMaskRect, ANIM_TIME);
                imageView.outerMatrixTo(mThumbImageMatrix, ANIM_TIME);
                // Runs as soon as both animations are started, not when they end.
                onFinish.finished();
            }

        });
        // The same view is returned as the page key, matching isViewFromObject and the removal in
        // destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewGroup) container).removeView((View) object);
    }
}

/*
 * Banner page holder for a goods item that shows either a picture or a video placeholder with a
 * play icon. createView inflates the layout and attaches one click listener. UpdateUI then stores
 * the current GoodsDisplay in a field that the listener reads at click time. A tap therefore opens
 * the image viewer for pictures and the video player for anything else.
 */
package com.symetec.silkroad.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.data.entity.goods.GoodsDisplay;
import com.symetec.silkroad.mvp.base.assit.ImageViewActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.PlayVideoActivity;
import com.symetec.silkroad.widget.pinchimageview.PinchImageInfo;
import com.symetec.silkroad.widget.pinchimageview.PinchImageView;

import java.util.ArrayList;

public class GoodsPictureHolderView implements Holder<GoodsDisplay> {

    private ImageView imageView;
    private ImageView play;
    /**
     * Shared state: UpdateUI sets it and the click listener reads it, so the click acts on the
     * most recently bound item.
     */
    private GoodsDisplay goodsDisplay;

    @Override
    public View createView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_goods_video,null);
        imageView = view.findViewById(R.id.img_pic);
        play = view.findViewById(R.id.play);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(goodsDisplay.getType().equals(GoodsDisplay.PICTURE)){
                    Intent intent = new Intent(v.getContext(), ImageViewActivity.class);
                    // The image list is taken from the hosting activity, so this holder assumes it
                    // sits inside GoodsDetailActivity; any other host throws ClassCastException
                    // here.
                    intent.putStringArrayListExtra("ImageList", (ArrayList<String>) ((GoodsDetailActivity)v.getContext()).getImages());
                    // The tapped picture's img value is stored as the view's tag before the view
                    // is passed to PinchImageView.bind.
                    imageView.setTag(goodsDisplay.img);
                    PinchImageView.bind(new PinchImageInfo((ImageView) v));
                    v.getContext().startActivity(intent);
                }else{
                    // Any non-picture type is treated as video and passes its mp4 value under the
                    // "video" extra.
                    v.getContext().startActivity(new Intent(context , PlayVideoActivity.class).putExtra("video",goodsDisplay.mp4));
                }

            }
        });
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, GoodsDisplay data) {
        this.goodsDisplay = data;
        if(data.getType().equals(GoodsDisplay.PICTURE)){
            // Hiding the play icon matters because an earlier video item may have made it visible.
            play.setVisibility(View.GONE);
            Glide.with(context).load(data.img).into(imageView);
        }else{
            play.setVisibility(View.VISIBLE);
            // Video items load no image, only a solid background behind the visible play icon.
            imageView.setBackgroundColor(context.getResources().getColor(R.color.content_text));
        }
    }
}

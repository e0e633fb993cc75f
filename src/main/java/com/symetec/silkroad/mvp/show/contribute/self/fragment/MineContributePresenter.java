/*
 * Runs the four network calls of the contribution list screen through ApiWrapper and hands each
 * outcome to the view. Every call is wrapped by withNet and lifecycle and subscribed through
 * ApiWrapper.subscriber with an ApiFinish2 callback. It then reports through the matching View
 * method: status true with the data, or status false with null data and the failure message.
 * Results reach the view only while isActive() is true. edit, delete and userPower show a dialog
 * in start and hide it in stop, while listContribute shows none.
 */
package com.symetec.silkroad.mvp.show.contribute.self.fragment;

import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.contribute.richtext.RichText;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class MineContributePresenter extends MineContributeContract.Presenter{
    @Override
    public void listContribute(String pageNum, String pageSize) {
        // Page number and size pass through unchanged as strings; the fragment sends "1" and "20"
        // on refresh and the stored page on load-more.
        lifecycle(withNet(ApiWrapper.getInstance().contributeList(pageNum, pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Article>>() {
                    @Override
                    public void success(ResultList<Article> articleResultList) {
                        // When isActive() is false the result is dropped and the view is not
                        // called.
                        if (isActive())
                            mView.listContribute(true, articleResultList, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String message) {
                        if (isActive())
                            mView.listContribute(false, null, message);
                    }
                }));
    }

    @Override
    public void edit(String subId) {
        // subId is the article id; the response is the RichText content, to which the fragment
        // adds the id and edit flag before opening the editor.
        lifecycle(withNet(ApiWrapper.getInstance().contributeEdit(subId)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<RichText>() {
                    @Override
                    public void success(RichText richText) {
                        if (isActive())
                            mView.edit(true, richText, null);
                    }


                    @Override
                    public void start() {
                        // Shows a loading dialog when the request starts; stop hides it.
                        showDialog("加载中");
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError apiError, String message) {
                        if (isActive())
                            mView.edit(false, null, message);
                    }
                }));
    }

    @Override
    public void delete(String subId) {
        lifecycle(withNet(ApiWrapper.getInstance().contributeDelete(subId)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
                    @Override
                    public void success(Void result) {
                        if (isActive())
                            mView.delete(true, null);
                    }

                    @Override
                    public void start() {
                        // Shows the dialog with empty text while the delete runs.
                        showDialog("");
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError apiError, String message) {
                        if (isActive())
                            mView.delete(false, message);
                    }
                }));
    }

    @Override
    public void userPower() {
        // Fetches the user's Power, from which the fragment decides whether to open the editor or
        // an authority page.
        lifecycle(withNet(ApiWrapper.getInstance().userPower()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Power>() {
                    @Override
                    public void success(Power power) {
                        if (isActive())
                            mView.getUserPower(true, power,null);
                    }


                    @Override
                    public void start() {
                        showDialog("正在加载");
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError apiError, String message) {
                        if (isActive())
                            mView.getUserPower(false, null, message);
                    }
                }));
    }
}

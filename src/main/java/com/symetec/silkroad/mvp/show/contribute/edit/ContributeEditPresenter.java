/*
 * Saves a contribution by wrapping the title and content in a RichText and sending it with the
 * article id through ApiWrapper's contributeSave, then reports the outcome to the view.
 */
package com.symetec.silkroad.mvp.show.contribute.edit;

import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.symetec.silkroad.data.entity.contribute.richtext.RichText;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

public class ContributeEditPresenter extends ContributeEditContract.Presenter {
    @Override
    public void save(String articleId, String title, List<RichContent> content) {
        // The title travels twice: as its own argument and inside the RichText body.
        RichText richText = new RichText();
        richText.title = title;
        richText.list = content;
        lifecycle(withNet(ApiWrapper.getInstance().contributeSave(articleId, title, richText)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ContributeBuf>() {
                    @Override
                    public void success(ContributeBuf buf) {
                        // Results arriving after the view is no longer active are dropped; success
                        // passes the returned ContributeBuf with a null error, failure passes a
                        // null buffer and the message.
                        if (isActive()) {
                            mView.save(true, buf, null);
                        }
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (isActive()) {
                            mView.save(false, null, msg);
                        }
                    }
                }));
    }
}

/*
 * Opens a share panel for the app's download page. The app name serves as notification label,
 * title and site name, and one page link is used for every link field.
 */
package com.elroza.carapp.ui;

import android.view.View;

import com.elroza.carapp.R;

import cn.sharesdk.onekeyshare.OnekeyShare;

class ShareClickListener implements View.OnClickListener
{

    final MainActivity activity;

    ShareClickListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new share object is built on each click, so no settings carry over between shares.
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setNotification(R.drawable.d_logo,
                activity.getString(R.string.appName));
        oks.setTitle(activity.getString(R.string.appName));
        oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.elroza.carapp");
        // The link follows the app name directly, with no separator, in the shared text.
        oks.setText(activity.getString(R.string.appName)
                + "http://a.app.qq.com/o/simple.jsp?pkgname=com.elroza.carapp");
        oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.elroza.carapp");
        oks.setComment("评论");
        oks.setSite(activity.getString(R.string.appName));
        oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.elroza.carapp");
        // 启动分享GUI
        oks.show(activity);

    }

}

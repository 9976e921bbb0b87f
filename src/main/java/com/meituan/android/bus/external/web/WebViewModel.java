/*
 * Turns a page-launch Bundle into the page and title bar settings that a web host reads.
 * updateWebParam first resolves the url into PageParams, then derives the title bar style, the
 * title and the page display flags, and it does this last part only when that url is non-empty.
 * The first Bundle applied is copied and kept. recoverOriginWebViewModel uses that copy to discard
 * the current TitleBarParams and PageParams, build fresh ones for the same host and replay the
 * first Bundle. Callers read the current settings through the two getters, which return new
 * objects after a recovery.
 */
package com.meituan.android.bus.external.web;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Keep
public class WebViewModel {

    /**
     * Replaced, not reset, by recoverOriginWebViewModel, so objects handed out earlier by the
     * getters go stale after a recovery.
     */
    private TitleBarParams titleBarParams;
    private PageParams pageParams;


    private ISuperWebHost host;
    transient InputStream errorStream;
    transient Calendar createdCalendar = Calendar.getInstance();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient String defaultTag = new String("a");
    transient Long loadTimeout = 10L;
    transient Activity hostActivity;
    transient Integer maxRetries = 5;
    transient Activity ownerActivity;
    transient Calendar expiryCalendar = Calendar.getInstance();
    transient Calendar updatedCalendar = Calendar.getInstance();
    transient TextView statusTextView;

    /**
     * Copy of the first Bundle passed to updateWebParam; later calls never overwrite it.
     */
    private Bundle originBundle;

    /**
     * Both parameter objects start empty here, and nothing is parsed until updateWebParam is
     * called.
     */
    WebViewModel(ISuperWebHost superWebX) {
        host = superWebX;
        titleBarParams = new TitleBarParams(host);
        pageParams = new PageParams(host);
    }

    public PageParams getPageParams() {
        return pageParams;
    }

    public TitleBarParams getTitleBarParams() {
        return titleBarParams;
    }


    private void createDummyViews() {
        new SimpleDateFormat().format(new Date());
        TextView viewA = new TextView(null);
        viewA.setText("12331");
        viewA.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView viewB = new TextView(null);
        viewB.setText("12331");
        viewB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView viewC = new TextView(null);
        viewC.setText("12331");
        viewC.setTextColor(Color.WHITE);
        TextView viewD = new TextView(null);
        viewD.setText("12331");
        viewD.setTextColor(Color.WHITE);
        TextView viewE = new TextView(null);
        viewE.setText("12331");
        viewE.setTextColor(Color.WHITE);
        TextView viewF = new TextView(null);
        viewF.setText("12331");
        viewF.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView viewG = new TextView(null);
        viewG.setText("12331");
        viewG.setTextColor(Color.WHITE);
        TextView viewH = new TextView(null);
        viewH.setText("12331");
        viewH.setTextColor(Color.WHITE);
    }


    /**
     * Calling this before any updateWebParam passes a null originBundle and so throws
     * IllegalArgumentException. Settings applied by later bundles are lost, because the fresh
     * objects are filled only from the first one.
     */
    void recoverOriginWebViewModel() {
        titleBarParams = new TitleBarParams(host);
        pageParams = new PageParams(host);
        updateWebParam(originBundle);
    }

    void updateWebParam(Bundle webParam) {
        if (webParam == null) {
            throw new IllegalArgumentException("bundle is null not allow !! "); //不允许bundle为空
        }

        if (originBundle == null) {
            // The copy means later changes the caller makes to its own Bundle do not alter what
            // recovery replays.
            originBundle = new Bundle(webParam);
        }

        // Must run before updateTitleBarStyle, which reads the resolved url from pageParams and
        // skips all of its work when that url is empty.
        updateUrl(webParam);  // 解析web Url

        updateTitleBarStyle(webParam);  //标题栏的处理
    }

    //针对标题的相关参数进行初始化包装
    private void updateTitleBarStyle(Bundle bundle) {
        String style = "titlenormal";
        // With no url, none of the title bar or page flags below are touched, so a bundle that
        // carries only a title leaves the title unset.
        if (!TextUtils.isEmpty(pageParams.getUrl())) {
            Uri uri = null;
            try {
                uri = Uri.parse(pageParams.getUrl());
            } catch (Exception e) {
            }
            // getQueryParameter throws UnsupportedOperationException on opaque URIs such as
            // mailto:x, so query lookups run only for hierarchical ones. For an opaque url the
            // title stays unset, but the bundle-driven steps below still run.
            if (uri != null && uri.isHierarchical()) {
                String webNoTitle = uri.getQueryParameter("notitlebar");
                // The url flag comes first: notitlebar=1 or notitlebar=true in the query hides the
                // title bar together with its progress bar.
                if (!TextUtils.isEmpty(webNoTitle)
                        && ("1".equals(webNoTitle) ||
                        "true".equals(webNoTitle))) {
                    style = "notitleprogress";
                }

                // A title in the url query wins over the bundle's title. Otherwise the bundle
                // value is used, or an empty string if the bundle has none.
                if (TextUtils.isEmpty(uri.getQueryParameter("title"))) {
                    titleBarParams.setTitleText(bundle.getString("title", ""));
                } else {
                    titleBarParams.setTitleText(uri.getQueryParameter("title"));
                }
            }

            // The bundle's notitlebar is consulted only when the url did not already pick a style.
            // It yields onlynotitle, which keeps the progress bar shown.
            if ("titlenormal".equals(style)) {
                String notitlebar = bundle.getString("notitlebar", "");
                if ("1".equals(notitlebar) || "true".equals(notitlebar)) {
                    style = "onlynotitle";
                }
            }

            // titleBar部分定制界面
            try {
                // An explicit titlebarstyle overrides both flags, and when it is absent the
                // default keeps the current style. Example: url ?notitlebar=1 gives
                // notitleprogress, but titlebarstyle=titlenormal in the bundle replaces it and the
                // progress bar shows again.
                style = bundle.getString("titlebarstyle", "" + style);
            } catch (Exception e) {
            }

            if ("notitleprogress".equals(style)) {
                titleBarParams.setShowProgressBar(false);
            } else {
                titleBarParams.setShowProgressBar(true);
            }

            titleBarParams.setTitleBarStyle(style);
            // The current style and the origin style start with the same value.
            titleBarParams.setOriginTitleBarStyle(style);

            // Only the exact string 1 counts, here and for showCloseTitleBtn and transparentWeb;
            // unlike notitlebar, true is not accepted.
            titleBarParams.setOnErrorNoTitleBar("1".equals(bundle.getString("onErrorNoTitleBar", "0")));

            titleBarParams.getLRBtnParam().visible = "1".equals(bundle.getString("showCloseTitleBtn", "0"));

            // Passed through as the raw string, which is 0 when the key is absent.
            pageParams.setTranslucent(bundle.getString("translucent", "0"));

            pageParams.setTransparentWeb("1".equals(bundle.getString("transparentWeb", "0")));

            // With no default given, both status bar values are null when the bundle lacks them.
            pageParams.setStatusBarColor(bundle.getString("statusBarColor"));  //状态栏的颜色支持

            pageParams.setStatusBarMode(bundle.getString("statusBarMode"));

        }
    }

    private void updateUrl(Bundle bundle) {
        String url = bundle.getString("url");
        // A missing or empty url leaves the previous pageParams url in place.
        if (!TextUtils.isEmpty(url)) {
            // 非 http/https 的 url 先解码
            if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
                pageParams.setUrl(url);
            } else {
                try {
                    // URLDecoder also turns + into a space. A malformed escape such as %zz throws
                    // IllegalArgumentException, and the catch keeps the raw url instead.
                    pageParams.setUrl(URLDecoder.decode(url, "utf-8"));
                } catch (Exception e) {
                    pageParams.setUrl(url);
                }
            }
            // url 为 //abc.de 时补全协议
            if (pageParams.getUrl() != null && pageParams.getUrl().startsWith("//")) {
                pageParams.setUrl("https:" + pageParams.getUrl());
            }
        }
    }

}

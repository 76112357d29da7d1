/*
 * Callbacks that download uses to report percentage progress, completion and failure text.
 */
package com.brirolor.fitpray.network.request.listener;

public interface DownloadListener {

    //下载中
    void downloadProgress(int progress);

    //下载结束
    void downloadFinish();

    //下载错误
    void downloadFail(String errorMsg);
}

/*
 * Handles the Yes button of the invoice download dialog. The dialog is built by
 * InvoiceDownloadListener, which captures the URL, user agent, fragment and guessed file name in
 * this object. On click it builds a DownloadManager request and attaches the WebView's cookie for
 * that URL, so the download carries the page's session. It then enqueues the request into the
 * public Downloads folder.
 */
package com.alvorio.module.findastro;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	public final String url;
	public final String userAgent;
	public final RegistrationFragment2 fragment;
	public final String fileName;

	/**
	 * Values are fixed when the dialog is built, so a later page change does not alter what this
	 * click downloads.
	 */
	public DownloadConfirmListener(String url, String userAgent, RegistrationFragment2 fragment, String fileName) {
		this.url = url;
		this.userAgent = userAgent;
		this.fragment = fragment;
		this.fileName = fileName;
	}

	// Enqueues the download with the WebView's cookies and user agent.
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		RegistrationFragment2 fragment = this.fragment;
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.url));
		String downloadUrl = this.url;
		CookieManager cookieManager = CookieManager.getInstance();
		// Looked up for the exact download URL, so only cookies the WebView holds for that address
		// are sent.
		String cookie = cookieManager.getCookie(downloadUrl);
		request.addRequestHeader("Cookie", cookie);
		request.addRequestHeader("User-Agent", this.userAgent);
		request.allowScanningByMediaScanner();
		// The notification stays visible after the
		// download completes.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// A fragment already detached has no activity; the dialog that was confirmed still has it.
		Context context = fragment.getActivity() != null ? fragment.getActivity() : ((android.app.Dialog) dialog).getContext();
		DownloadManager downloadManager = (DownloadManager) (context != null ? context.getSystemService(Context.DOWNLOAD_SERVICE) : null);
		// The name comes from URLUtil.guessFileName in the caller, so it follows the server's
		// Content-Disposition when one was given.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.fileName);
		downloadManager.enqueue(request);
	}
}

/*
 * Reacts to WebView download requests by first making sure the app holds the storage write
 * permission, then asking the user to confirm. If the permission is missing it is requested under
 * the fragment's storage request code. The second check runs in the same call, and the permission
 * request completes asynchronously. So a download that needed the prompt does not show the dialog
 * now and must be started again after the grant. When the permission is already held, the Yes
 * button passes the URL, user agent and guessed name to DownloadConfirmListener.
 */
package com.alvorio.module.findastro;

import android.content.pm.PackageManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alvorio.dailyhoroscope.phaseII.views.activity.DismissClickListener;

public final class InvoiceDownloadListener implements DownloadListener {
	public final RegistrationFragment2 fragment;

	public InvoiceDownloadListener(RegistrationFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		// The request code lets the activity's permission result be matched to this request.
		int storageRequestCode = RegistrationFragment2.STORAGE_REQUEST_CODE;
		RegistrationFragment2 fragment = this.fragment;
		// Both branches make the same request with code 2.
		if(ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
			FragmentActivity activity = fragment.requireActivity();
			String[] permissions = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };
			if(ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
				ActivityCompat.requestPermissions(activity, permissions, storageRequestCode);
			} else {
				ActivityCompat.requestPermissions(activity, permissions, storageRequestCode);
			}
		}

		// Asks before downloading once the storage permission is granted.
		if(ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
			// Builds the name from the URL, the Content-Disposition header and the MIME type, and
			// falls back to the URL's last segment when the header has none.
			String guessedFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
			builder.setTitle("Invoice Download");
			builder.setMessage("Do you want to download your invoice?");
			builder.setPositiveButton("Yes", new DownloadConfirmListener(url, userAgent, fragment, guessedFileName));
			DismissClickListener dismissListener = new DismissClickListener(4);
			builder.setNegativeButton("No", dismissListener);
			builder.show();
		}
	}
}

/*
 * Broadcast receiver that reacts to finished DownloadManager downloads and may hand one to the
 * application for installation. onReceive looks up the download by its id. Only a successful
 * download whose local file exists, whose name has the upgrade prefix and .apk suffix, and which
 * passes isSignedAsInstalledApp reaches installPackage. The check compares the archive's package
 * name and signatures with the running app's own.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.zallenor.shop.MainApplication;

import java.io.File;
import java.util.Arrays;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
	final MainApplication application;

	public DownloadCompleteReceiver(MainApplication application) {
		this.application = application;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
	        DownloadManager dm = (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
	        DownloadManager.Query mQueryId = new DownloadManager.Query();
	        mQueryId.setFilterById(downloadId);
	        Cursor cursor = dm.query(mQueryId);
	        // A cursor with no row, such as for an unknown id, goes straight to being closed.
	        if (cursor.moveToFirst()) {
	            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
	            if (DownloadManager.STATUS_SUCCESSFUL == status) {
	                String filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
	                Uri uri = Uri.parse(filename);
	                // COLUMN_LOCAL_URI holds a URI string, so its path part names the file on
	                // disk.
	                File downloadFile = new File(uri.getPath());
	                if (downloadFile.exists()) {
	                	String downloadFileName = downloadFile.getName();
	                	if (downloadFileName.endsWith(".apk") && downloadFileName.startsWith("zallenor.shop.upgrade.")
	                			&& isSignedAsInstalledApp(downloadFile)) {
		                    application.installPackage(downloadFile);
	                	}
	                }
	            }
	        }
	        cursor.close();
		}
	}

	private boolean isSignedAsInstalledApp(File apkFile) {
		try {
			PackageManager pm = application.getPackageManager();
			PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
			// An archive that fails to parse, or that declares another package name, is rejected
			// before any signatures are read.
			if (archiveInfo == null || !application.getPackageName().equals(archiveInfo.packageName)) {
				return false;
			}
			PackageInfo installedInfo = pm.getPackageInfo(application.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals needs both signature arrays to match in length and order. An absent or
			// empty archive signature list fails.
			return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
					&& installedInfo.signatures != null
					&& Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

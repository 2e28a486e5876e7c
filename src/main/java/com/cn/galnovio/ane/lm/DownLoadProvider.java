/*
 * Serves one fixed file: every URI opens cacheDir/update.apk read-only with the APK MIME type,
 * whatever its path or requested mode. DownLoadActivity writes that file and builds the URI.
 * Query, insert, delete and update change nothing.
 */
package com.cn.galnovio.ane.lm;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** Lets the package installer read the update that DownLoadActivity saved. */
public class DownLoadProvider extends ContentProvider {
	static final String APK = "update.apk";
	static final String APK_TYPE = "application/vnd.android.package-archive";

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// The uri and mode are ignored. If no download has been saved yet, this throws
		// FileNotFoundException.
		return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), APK), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return APK_TYPE;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

}

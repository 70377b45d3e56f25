/*
 * Stand-in for ZipResourceFile of the APK Expansion Zip Library (com.android.vending.expansion.zipfile),
 * which is not served from Maven Central. It reads an expansion file (a plain zip) through
 * java.util.zip and offers only what the engine calls: an entry as a stream.
 */
package com.android.vending.expansion.zipfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceFile {
	private final ZipFile zip;

	public ZipResourceFile(String zipFileName) throws IOException {
		zip = new ZipFile(zipFileName);
	}

	/** The entry's content, or null when the zip holds no entry of that path. */
	public InputStream getInputStream(String assetPath) throws IOException {
		ZipEntry entry = zip.getEntry(assetPath);
		if (entry == null || entry.isDirectory())
			return null;
		return zip.getInputStream(entry);
	}
}

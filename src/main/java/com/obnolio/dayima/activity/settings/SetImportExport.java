/*
 * Imports and exports backup files. A backup is a fixed 1024-byte header Packet followed by the
 * raw bytes of the database. Exporting writes a placeholder header, copies the database, then
 * rewrites the header with the byte count and MD5 digest. Importing hashes everything after the
 * header, checks the count and digest against the header, and asks for confirmation through a
 * dialog whose ImportFileTask callback does the restore. Both paths start from onActivityResult,
 * which receives the chosen path in the "file" extra.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;

import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.util.packet.Packet;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SetImportExport extends Main {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 257 returns a backup file to import, and 258 returns a directory to write a
		// new backup into. Any other code is ignored.
		switch (requestCode) {
		case 257: // 浏览备份文件
			if (data == null) {
				break;
			}
			
			Bundle bundle = data.getExtras();
			if (bundle == null) {
				break;
			}
			
			String fileName = bundle.getString("file");
			if (fileName == null || fileName.length() <= 0) {
				break;
			}
			
			try {
				RandomAccessFile backup = new RandomAccessFile(fileName, "r");
				try {
					long counter = 0;
					byte[] buffer = new byte[1024];
					MessageDigest md = MessageDigest.getInstance("MD5");
					int length;
				
					// The first 1024 bytes are skipped because they hold the header. For example,
					// a 4024-byte file hashes and counts 3000 bytes.
					backup.seek(1024);
					while ((length = backup.read(buffer)) > 0) {
						counter += length;
						md.update(buffer, 0, length);
					}
				
					// A file that is empty or holds only a header gives a count of 0 and is
					// rejected.
					if (counter > 0) {
						buffer = new byte[1024];
						backup.seek(0);
						// A short read, meaning a file under 1024 bytes, is treated as corrupt,
						// the same as a digest mismatch.
						if (backup.read(buffer) == 1024) {
							Packet packet = new Packet(buffer);
							byte[] digest = md.digest();
							// The byte count must match the count stored in the header. The digest
							// is accepted if it equals the stored payload or if
							// Packet.matchesChecksum validates it against the raw header.
							if (packet.counter == counter && (MessageDigest.isEqual(digest, packet.payload) || Packet.matchesChecksum(buffer, digest))) { 
								StringBuilder sb = new StringBuilder();
								sb.append(AppUtils.getStringById(R.string.settext_50));
								sb.append(packet.time.format("%Y-%m-%d %H:%M"));
								sb.append(AppUtils.getStringById(R.string.other_168));
								sb.append(packet.counter);
								sb.append(" bytes");
							
								CustomDialog alertInfo = new CustomDialog(this, 2);
								alertInfo.setTitle(AppUtils.getStringById(R.string.dialog_title_14));
								alertInfo.setMessage(sb.toString());
								// The dialog only shows the backup's time and size. The import
								// happens through ImportFileTask when the dialog's callback fires.
								alertInfo.setCallbacks(new ImportFileTask(this, fileName, alertInfo));
								alertInfo.show();
							} else {
								AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert37));
							}
						} else {
							AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert37));
						}
					} else {
						AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert37));
					}
				
				} finally {
					backup.close();
				}
			} catch(FileNotFoundException e) {
				AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert34));
			} catch (IOException e) {
				AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert35));
			} catch (NoSuchAlgorithmException e) {
				AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert39));
			}
			break;
		case 258: // 创建备份文件
			if (data == null) {
				break;
			}
			
			bundle = data.getExtras();
			if (bundle == null) {
				break;
			}
			
			fileName = bundle.getString("file");
			if (fileName == null || fileName.length() <= 0) {
				break;
			}
			
			// The empty-path check above guarantees at least one character, so taking the last
			// character cannot throw.
			if (!fileName.substring(fileName.length() - 1).equals("/")) {
				fileName += "/";
			}
			Time time = new Time();
			time.setToNow();
			// The timestamp down to the second makes the name unique, so a new backup does not
			// overwrite an earlier one unless two are made in the same second.
			fileName += AppUtils.getStringById(R.string.other_167) + time.format("%Y-%m-%d_%H_%M_%S");
			
			try {
				// Holding PeriodDatabase.lock for the whole copy keeps other code that uses the
				// same lock from writing the database mid-copy, so the digest matches the bytes
				// that were written.
				synchronized (PeriodDatabase.lock) {
					RandomAccessFile backup = new RandomAccessFile(fileName, "rw");
					try {
						BufferedInputStream database = AppUtils.openDatabaseInput();
						try {
							long counter = 0;
							Packet packet = new Packet();
							byte[] buffer = new byte[1024];
							MessageDigest md = MessageDigest.getInstance("MD5");
							int length;
					
							// This reserves the header slot with an empty Packet. For import to
							// find the data at offset 1024, toBytes must produce exactly 1024
							// bytes.
							backup.write(packet.toBytes());
							while ((length = database.read(buffer)) > 0) {
								backup.write(buffer, 0, length);
								counter += length;
								md.update(buffer, 0, length);
							}
							packet.counter = counter;
							packet.payload = md.digest();
							// Once the final count and digest are known, the header is rewritten
							// in place over the placeholder.
							backup.seek(0);
							backup.write(packet.toBytes());
					
						} finally {
							database.close();
						}
					} finally {
						backup.close();
					}
				}
				
				AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert33));
			} catch (FileNotFoundException e) {
				AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert34));
			} catch (IOException e) {
				AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert35));
			} catch (NoSuchAlgorithmException e) {
				AppUtils.printObject(AppUtils.getStringById(R.string.aplacation_alert36));
			}
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.other_277));
		
		findViewById(R.id.import_export_row).setOnClickListener(new ImportExportClick(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}

/*
 * Tests SetImportExport's backup and restore by calling onActivityResult directly: request 258
 * writes a backup into the folder given in the "file" extra, and 257 restores from the file given
 * there. backup() stores a known pref, waits for the success toast, keeps the screen in page and
 * returns the one file written. Each test must therefore call backup() before restore(). The tests
 * check the file layout byte by byte: a 1024-byte header with a version byte, the length and an
 * MD5 of the database, followed by the database itself. They then restore over a changed pref and
 * feed in damaged, truncated or deleted files.
 */
package com.obnolio.dayima.activity.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

/** Backup of period.db to a file with the 1024-byte header, and restore from it. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by backup() and used by restore(), so restore() needs backup() to have run first.
     */
    private SetImportExport page;

    private File backup() throws Exception {
        // Storing 30 before the backup lets the restore test change it to 45 and then watch 30
        // come back.
        Prefs.put("info_cycle", 30);
        page = Robolectric.buildActivity(SetImportExport.class).setup().get();
        File dir = folder.newFolder();
        page.onActivityResult(258, Activity.RESULT_OK, new Intent().putExtra("file", dir.getPath()));
        TestHost.awaitToast("备份成功");
        File[] files = dir.listFiles();
        // A fresh folder must hold exactly the one file the backup wrote.
        assertEquals(1, files.length);
        return files[0];
    }

    private void restore(File file) {
        page.onActivityResult(257, Activity.RESULT_OK, new Intent().putExtra("file", file.getPath()));
    }

    @Test
    public void backupHoldsHeaderAndDatabase() throws Exception {
        File file = backup();
        assertTrue(file.getName(), file.getName().startsWith("dayima_backup_"));
        byte[] db = Files.readAllBytes(page.getDatabasePath(PeriodDatabase.DB_NAME).toPath());
        byte[] all = Files.readAllBytes(file.toPath());
        // The file is the 1024-byte header followed by the unchanged bytes of period.db.
        assertEquals(1024 + db.length, all.length);
        assertEquals("version", 1, all[0]);
        // Bytes 5 to 8 hold the database length, least significant byte first: for example 00 30
        // 00 00 gives 0x3000 = 12288. The top byte is widened to long before the shift so that a
        // value of 128 or more cannot make the int negative.
        long length = (all[5] & 0xff) | (all[6] & 0xff) << 8 | (all[7] & 0xff) << 16 | (long) (all[8] & 0xff) << 24;
        assertEquals(db.length, length);
        // Bytes 9 to 24 are the 16-byte MD5 digest of the database bytes.
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(db), Arrays.copyOfRange(all, 9, 25));
        assertArrayEquals(db, Arrays.copyOfRange(all, 1024, all.length));
    }

    @Test
    public void restoreReplacesTheDatabaseAndRestarts() throws Exception {
        File file = backup();
        Prefs.put("info_cycle", 45);
        restore(file);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("恢复数据", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        String message = ((TextView) dialog.findViewById(R.id.desc)).getText().toString();
        // The dialog reports the file size without the header, which is the database length.
        assertTrue(message, message.contains("文件大小：" + (file.length() - 1024) + " bytes"));

        // Button 0 confirms the restore. The pref reads 30 again because the restore brings back
        // the data saved at backup time.
        TestHost.clickDialogButton(0);
        assertEquals("数据恢复成功，软件即将重启", ShadowToast.getTextOfLatestToast());
        assertEquals(30, Prefs.getInt("info_cycle"));
        // The restart comes only after a delay. peek leaves the intent queued so the next line can
        // take it and check exitApp.
        TestHost.await("restart after 5 s", () -> {
            Intent next = shadowOf(page).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainPageActivity.class.getName());
        });
        assertTrue(shadowOf(page).getNextStartedActivity().getBooleanExtra("exitApp", false));
    }

    @Test
    public void damagedOrVanishedBackupIsRefused() throws Exception {
        byte[] all = Files.readAllBytes(backup().toPath());
        byte[] changed = all.clone();
        // Offset 2000 lies past the 1024-byte header, inside the database bytes. Flipping one bit
        // there makes the MD5 in the header no longer match.
        changed[2000] ^= 1;
        File damaged = folder.newFile();
        Files.write(damaged.toPath(), changed);
        restore(damaged);
        TestHost.awaitToast("备份文件已损坏，无法恢复");

        ShadowToast.reset();
        // Cutting 10 bytes makes the file shorter than the length stored in the header, so it is
        // refused the same way and no restore dialog is opened.
        Files.write(damaged.toPath(), Arrays.copyOf(all, all.length - 10));
        restore(damaged);
        TestHost.awaitToast("备份文件已损坏，无法恢复");
        assertNull("no restore offered", ShadowDialog.getLatestDialog());

        // A good file gets the dialog, but the file is deleted before confirming, so the restore
        // reports that the file is missing.
        Files.write(damaged.toPath(), all);
        restore(damaged);
        damaged.delete();
        TestHost.clickDialogButton(0);
        assertEquals("文件不存在或无法创建", ShadowToast.getTextOfLatestToast());
    }
}

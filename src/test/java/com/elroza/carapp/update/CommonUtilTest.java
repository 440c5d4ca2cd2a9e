/*
 * Tests CommonUtil on Robolectric. The version code and name must come from the manifest of the
 * package under test. unzip must write entries under the target folder and refuse an entry whose
 * path climbs out of it. The zip helper builds each test archive in a TemporaryFolder, so nothing
 * is left behind between runs.
 */
package com.elroza.carapp.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void versionCodeComesFromTheManifest() {
        Context context = RuntimeEnvironment.getApplication();
        // The test build's manifest gives version code 1 and name "1.0.0", so changing the
        // manifest means changing these expectations.
        assertEquals(1, CommonUtil.getVersionCode(context, context.getPackageName()));
        assertEquals("1.0.0", CommonUtil.getVersionName(context, context.getPackageName()));
    }

    @Test
    public void unzipWritesEntriesAndRefusesOnesOutsideTheTarget() throws IOException {
        File dest = tmp.newFolder("news");
        // Entry paths keep their folders, so "7/index.html" is written under a new 7 directory
        // inside dest.
        CommonUtil.unzip(zip("ok.zip", "7/index.html"), dest.getPath());
        assertEquals("page", new String(Files.readAllBytes(new File(dest, "7/index.html").toPath()), StandardCharsets.UTF_8));

        try {
            // "../escaped.html" would resolve to dest's parent. unzip must throw IOException, and
            // that file must not exist afterwards.
            CommonUtil.unzip(zip("bad.zip", "../escaped.html"), dest.getPath());
            fail("an entry outside the target was written");
        } catch (IOException expected) {
            assertFalse(new File(dest.getParentFile(), "escaped.html").exists());
        }
    }

    /**
     * Builds a one-entry archive holding the UTF-8 bytes of "page". Try-with-resources closes the
     * stream, so the zip is complete before unzip reads it.
     */
    private String zip(String name, String entry) throws IOException {
        File file = new File(tmp.getRoot(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write("page".getBytes(StandardCharsets.UTF_8));
        }
        return file.getPath();
    }
}

/*
 * Tests of the report detail screen. ReportSteps creates a report on the server for a phone and
 * opens it from the "未审核(1)" tab. Cells of the photo grid are clicked through tapCell: cell 2
 * opens the photo pager, and cell 1 opens the gallery. pick writes a picture to the given file,
 * taps cell 1, checks that a pick intent was sent, and answers it with the file. The tests check
 * that a picked photo is uploaded to the report's order and then shown in the grid.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.elroza.carapp.Host;
import com.elroza.carapp.HostCamera;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.app.ThisApp;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportProgressDetailTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    @Test
    public void theDetailShowsTheReportAndItsPhotosAndAddsAGalleryPhotoToItsOrder() throws Exception {
        String task = ReportSteps.reportOnServer(host, server, "13900000711");
        ReportSteps.openReport(host, "未审核(1)", task);
        assertTrue(host.texts().containsAll(Arrays.asList("13900000711", "未审核", "自助报案")));
        GridView grid = (GridView) host.find("gridView");
        // The grid is expected to hold three cells for a report with one photo; cell 2 opens that
        // photo in the pager.
        assertEquals(3, grid.getCount());
        tapCell(grid, 2);
        View pager = host.find("viewPagerPhoto");
        host.back();
        // Back closes the photo pager but leaves the detail activity showing.
        assertFalse(pager.isShown());
        assertTrue(host.current() instanceof ReportProgressDetailActivity);

        // This file sits in the cache folder, outside the photo folder.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.jpg");
        pick(grid, picked);
        // Two photos on the server and no pending upload mean the picked photo was added;
        // reopening the report shows four cells, one more than before.
        host.waitFor(() -> server.server.orderPhotos(task).size() == 2 && ReportSteps.allUploaded());
        host.back();
        ReportSteps.openReport(host, "未审核(1)", task);
        assertEquals(4, ((GridView) host.find("gridView")).getCount());
    }

    @Test
    public void aGalleryPhotoAlreadyInThePhotoFolderIsUploadedUnderItsOwnName() throws Exception {
        String task = ReportSteps.reportOnServer(host, server, "13900000712");
        ReportSteps.openReport(host, "未审核(1)", task);
        // A file already inside ThisApp.photoSaveFolder is expected to upload under its own name
        // "IMG_0002.jpg".
        pick((GridView) host.find("gridView"), new File(ThisApp.photoSaveFolder, "IMG_0002.jpg"));
        host.waitFor(() -> server.server.orderPhotos(task).contains("IMG_0002.jpg") && ReportSteps.allUploaded());
    }

    /** Picks the file in the gallery the pick cell opens. */
    private void pick(GridView grid, File file) throws Exception {
        Files.write(file.toPath(), HostCamera.picture());
        tapCell(grid, 1);
        // The last intent sent must be ACTION_PICK, which shows that cell 1 opened the gallery.
        assertEquals(Intent.ACTION_PICK, host.sentOut.get(host.sentOut.size() - 1).getAction());
        host.pick(file);
    }

    private void tapCell(GridView grid, int position) {
        // The position is passed as both the position and the id, and settle lets the click's work
        // finish before the caller goes on.
        grid.performItemClick(grid.getChildAt(position), position, position);
        host.settle();
    }
}

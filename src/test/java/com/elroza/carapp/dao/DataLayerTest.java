/*
 * Exercises the DAO layer directly against the databases DaoManager holds once the application has
 * started. Reports, photos, messages, shops, customer services, information items, order commits
 * and insurers are written. Each is read back through query builders and through raw cursors on
 * the underlying database. The photo and customer-service cases go through the service classes
 * that pick pending or open rows, pinning down which column values those selections use.
 */
package com.elroza.carapp.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.elroza.carapp.dao.customerservice.CustomerService;
import com.elroza.carapp.dao.information.Information;
import com.elroza.carapp.dao.information.InformationDao;
import com.elroza.carapp.dao.insurancecompany.InsuranceCompany;
import com.elroza.carapp.dao.message.Message;
import com.elroza.carapp.dao.message.MessageDao;
import com.elroza.carapp.dao.ordercommit.OrderCommit;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.dao.report.Report;
import com.elroza.carapp.dao.report.ReportDao;
import com.elroza.carapp.dao.shop.Shop;
import com.elroza.carapp.dao.shop.ShopDao;
import com.elroza.carapp.service.CustomerServiceSync;
import com.elroza.carapp.service.GpsService;
import com.elroza.carapp.service.UploadService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ThisApp has opened the eight databases; each domain is stored and read back as its job does. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void reportsByStatusAndPhotosByTaskAndState() {
        // A null first argument lets the database assign the id. The two rows differ in state, so
        // each state filter matches exactly one row.
        DaoManager.reportDao.insert(new Report(null, "T1", "2015-01-02 10:00:00", "未审核", null, "138", null, "2015-01-02 10:00:00", null, null, null, null));
        DaoManager.reportDao.insert(new Report(null, "T2", "2015-01-03 10:00:00", "已审核", null, "138", null, "2015-01-03 10:00:00", null, null, null, null));
        assertEquals(1, DaoManager.reportDao.queryBuilder().where(ReportDao.Properties.State.eq("未审核")).count());
        // A plain SQL query on reportDb, using the column name from the DAO properties, checks the
        // stored layout. readEntity at offset 0 maps the row back to an entity.
        Cursor cursor = DaoManager.reportDb.query(DaoManager.reportDao.getTablename(), DaoManager.reportDao.getAllColumns(),
                ReportDao.Properties.State.columnName + "=?", new String[]{"已审核"}, null, null, null);
        cursor.moveToFirst();
        assertEquals("T2", DaoManager.reportDao.readEntity(cursor, 0).getTask_detail_id());
        cursor.close();

        // A new photo with no coordinates and state 0 is waiting for a position, not for upload.
        Photo photo = new Photo(null, "T1", "138", "2015-01-02 10:00:00", "a.jpg", "/d", 0, 614400, null, false, 0.0, 0.0, null, null, 0);
        DaoManager.photoDao.insert(photo);
        assertTrue(GpsService.hasPendingPhotos());
        assertFalse(UploadService.hasPendingPhotos());
        photo.setLatitude(31.2);
        photo.setLongitude(121.4);
        photo.setState(1);
        // Once it has a latitude, a longitude and state 1, the same photo moves from the position
        // queue to the upload queue.
        DaoManager.photoDao.updateInTx(Arrays.asList(photo));
        assertFalse(GpsService.hasPendingPhotos());
        assertTrue(UploadService.hasPendingPhotos());
    }

    @Test
    public void messagesByReadFlagShopsByTypeServicesByHour() {
        DaoManager.messageDao.insert(new Message(null, "M1", "a", "2015-01-01 08:00:00", "x", null, false));
        DaoManager.messageDao.insert(new Message(null, "M2", "b", "2015-01-02 08:00:00", "y", null, true));
        // The read flag is stored as an integer, so the raw query matches true with the string
        // "1".
        assertEquals(1, DaoManager.messageDao.queryBuilder().where(MessageDao.Properties.IsRead.eq(false)).count());
        Cursor cursor = DaoManager.messageDb.query(DaoManager.messageDao.getTablename(), DaoManager.messageDao.getAllColumns(),
                MessageDao.Properties.IsRead.columnName + "=?", new String[]{"1"}, null, null, null);
        cursor.moveToFirst();
        assertEquals("M2", DaoManager.messageDao.readEntity(cursor, 0).getMsgId());
        cursor.close();

        // The shops are inserted out of priority order, so only ordering by priority yields first
        // then second. The repair shop is excluded by its type.
        DaoManager.shopDao.insertOrReplaceInTx(Arrays.asList(
                new Shop(null, "S2", "洗车", 2, "second", null, 121.0, 31.0, null, null, null, null),
                new Shop(null, "S1", "洗车", 1, "first", null, 121.0, 31.0, null, null, null, null),
                new Shop(null, "S3", "修车", 1, "repair", null, 121.0, 31.0, null, null, null, null)), true);
        List<Shop> wash = DaoManager.shopDao.queryBuilder().where(ShopDao.Properties.TypeName.eq("洗车"))
                .orderAsc(ShopDao.Properties.Priority).list();
        assertEquals(Arrays.asList("first", "second"), Arrays.asList(wash.get(0).getName(), wash.get(1).getName()));

        // Two services have an all-day window and one a 24:00:00 window that never opens, so
        // getList returns two. 8001 comes first although inserted second, matching priority 1
        // before 2.
        DaoManager.customerServiceDao.insertOrReplaceInTx(Arrays.asList(
                new CustomerService(null, "8002", "later", 2, "00:00:00", "23:59:59", null),
                new CustomerService(null, "8001", "first", 1, "00:00:00", "23:59:59", null),
                new CustomerService(null, "8003", "closed", 0, "24:00:00", "24:00:00", null)), true);
        List<CustomerService> open = CustomerServiceSync.getList();
        assertEquals(2, open.size());
        assertEquals("8001", open.get(0).getIdentity());
    }

    @Test
    public void informationByDateOrderCommitsAndInsurers() {
        DaoManager.informationDao.insertOrReplaceInTx(Arrays.asList(
                new Information(7L, "7", "/information/7", "old", "1", "index.html", null, null, null, null, "2015-01-01 00:00:00"),
                new Information(8L, "8", "/information/8", "new", "2", "index.html", null, null, null, null, "2015-02-01 00:00:00")), true);
        // insertOrReplace with the existing id 7 overwrites that row instead of adding one, so the
        // count stays 2 and the title is the edited one.
        DaoManager.informationDao.insertOrReplaceInTx(Arrays.asList(
                new Information(7L, "7", "/information/7", "old, edited", "1", "index.html", null, null, null, null, "2015-01-01 00:00:00")), true);
        assertEquals(2, DaoManager.informationDao.count());
        assertEquals("old, edited", DaoManager.informationDao.load(7L).getTitle());
        // Descending order on the date text works because the dates are fixed-width and
        // year-first, so they sort correctly as text.
        assertEquals("new", DaoManager.informationDao.queryBuilder().orderDesc(InformationDao.Properties.Date).limit(1).list().get(0).getTitle());

        OrderCommit commit = new OrderCommit(null, "T1", "审核退回", "未审核");
        DaoManager.orderCommitDao.insert(commit);
        assertEquals("T1", DaoManager.orderCommitDao.loadAll().get(0).getTask_detail_id());
        // delete relies on the id that insert stored back into the same object.
        DaoManager.orderCommitDao.delete(commit);
        assertEquals(0, DaoManager.orderCommitDao.count());

        DaoManager.insuranceCompanyDao.insertOrReplaceInTx(Arrays.asList(
                new InsuranceCompany(null, "A", "s", "e", "c", "t", "95500")), true);
        // deleteAll before the second insert leaves only the new insurer. The raw cursor then
        // confirms one row carrying its telephone.
        DaoManager.insuranceCompanyDao.deleteAll();
        DaoManager.insuranceCompanyDao.insertOrReplaceInTx(Arrays.asList(
                new InsuranceCompany(null, "B", "s", "e", "c", "t", "95511")), true);
        Cursor cursor = DaoManager.insuranceCompanyDb.query(DaoManager.insuranceCompanyDao.getTablename(),
                DaoManager.insuranceCompanyDao.getAllColumns(), null, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("95511", DaoManager.insuranceCompanyDao.readEntity(cursor, 0).getTelephone());
        cursor.close();
    }
}

/*
 * Opens and closes the app's eight greenDAO-style SQLite stores and exposes each one through
 * public static fields. openAll must run before any DAO field is used, and it builds each store in
 * a fixed chain: open helper, writable database, master, session, DAO. closeAll reverses this for
 * every store, clearing the DAO and closing the database and then its helper. All state is static,
 * so every caller shares one set of connections.
 */
package com.elroza.carapp.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elroza.carapp.dao.customerservice.CustomerServiceDao;
import com.elroza.carapp.dao.customerservice.CustomerServiceDaoMaster;
import com.elroza.carapp.dao.customerservice.CustomerServiceDaoSession;
import com.elroza.carapp.dao.customerservice.CustomerServiceOpenHelper;
import com.elroza.carapp.dao.information.InformationDao;
import com.elroza.carapp.dao.information.InformationDaoMaster;
import com.elroza.carapp.dao.information.InformationOpenHelper;
import com.elroza.carapp.dao.insurancecompany.InsuranceCompanyDao;
import com.elroza.carapp.dao.insurancecompany.InsuranceCompanyDaoMaster;
import com.elroza.carapp.dao.insurancecompany.InsuranceCompanyDaoSession;
import com.elroza.carapp.dao.insurancecompany.InsuranceCompanyOpenHelper;
import com.elroza.carapp.dao.message.MessageDao;
import com.elroza.carapp.dao.message.MessageDaoMaster;
import com.elroza.carapp.dao.message.MessageOpenHelper;
import com.elroza.carapp.dao.ordercommit.OrderCommitDao;
import com.elroza.carapp.dao.ordercommit.OrderCommitDaoMaster;
import com.elroza.carapp.dao.ordercommit.OrderCommitOpenHelper;
import com.elroza.carapp.dao.photo.PhotoDao;
import com.elroza.carapp.dao.photo.PhotoDaoMaster;
import com.elroza.carapp.dao.photo.PhotoOpenHelper;
import com.elroza.carapp.dao.report.ReportDao;
import com.elroza.carapp.dao.report.ReportDaoMaster;
import com.elroza.carapp.dao.report.ReportDevOpenHelper;
import com.elroza.carapp.dao.shop.ShopDao;
import com.elroza.carapp.dao.shop.ShopDaoMaster;
import com.elroza.carapp.dao.shop.ShopDaoSession;
import com.elroza.carapp.dao.shop.ShopDevOpenHelper;

public class DaoManager {

	/**
	 * Each store has its own group of fields: the DAO callers use, the master built on the
	 * database, the open database, and the helper that opened it. The shop, customer service and
	 * insurance company groups also keep their session.
	 */
	public static InformationDao informationDao = null;
	public static InformationDaoMaster informationDaoMaster;
	public static SQLiteDatabase informationDb;
	public static InformationOpenHelper informationDbHelper;

	public static PhotoDao photoDao = null;
	public static PhotoDaoMaster photoDaoMaster;
	public static SQLiteDatabase photoDb;
	public static PhotoOpenHelper photoDbHelper;

	public static ReportDao reportDao = null;
	public static ReportDaoMaster reportDaoMaster;
	public static SQLiteDatabase reportDb;
	public static ReportDevOpenHelper reportDbHelper;

	public static MessageDao messageDao = null;
	public static MessageDaoMaster messageDaoMaster;
	public static SQLiteDatabase messageDb;
	public static MessageOpenHelper messageDbHelper;

	/**
	 * This field has no initializer, but a static field still defaults to null, just like the DAO
	 * fields above.
	 */
	public static OrderCommitDao orderCommitDao;
	public static OrderCommitDaoMaster orderCommitDaoMaster;
	public static SQLiteDatabase orderCommitDb;
	public static OrderCommitOpenHelper orderCommitDbHelper;

	public static ShopDao shopDao = null;
	public static ShopDaoMaster shopDaoMaster;
	public static SQLiteDatabase shopDb;
	public static ShopDaoSession shopDaoSession;
	public static ShopDevOpenHelper shopDbHelper;

	public static CustomerServiceDao customerServiceDao = null;
	public static CustomerServiceDaoMaster customerServiceDaoMaster;
	public static SQLiteDatabase customerServiceDb;
	public static CustomerServiceDaoSession customerServiceDaoSession;
	public static CustomerServiceOpenHelper customerServiceDbHelper;

	public static InsuranceCompanyDao insuranceCompanyDao = null;
	public static InsuranceCompanyDaoMaster insuranceCompanyDaoMaster;
	public static SQLiteDatabase insuranceCompanyDb;
	public static InsuranceCompanyDaoSession insuranceCompanyDaoSession;
	public static InsuranceCompanyOpenHelper insuranceCompanyDbHelper;


	/**
	 * This must follow openAll. Before it, the database and helper fields are null, so the first
	 * close throws a NullPointerException. A throw partway through leaves the later stores open.
	 */
	public static void closeAll() {
		informationDao = null;
		// In each group the DAO is cleared first, so it is already null by the time its database
		// closes; the database is then closed before its helper.
		informationDb.close();
		informationDbHelper.close();
		photoDao = null;
		photoDb.close();
		photoDbHelper.close();
		reportDao = null;
		reportDb.close();
		reportDbHelper.close();
		messageDao = null;
		messageDb.close();
		messageDbHelper.close();
		orderCommitDao = null;
		orderCommitDb.close();
		orderCommitDbHelper.close();
		shopDao = null;
		shopDb.close();
		shopDbHelper.close();
		customerServiceDao = null;
		customerServiceDb.close();
		customerServiceDbHelper.close();
		insuranceCompanyDao = null;
		insuranceCompanyDb.close();
		insuranceCompanyDbHelper.close();
	}

	/**
	 * The order of stores is fixed, but within each store the order is required: the master needs
	 * the database, the database needs the helper, and the DAO comes from a session on the master.
	 */
	public static void openAll(Context context) {
		// The second argument is the database name, one per store. The third argument is null for
		// every store.
		informationDbHelper = new InformationOpenHelper(context, "information", null);
		// getWritableDatabase creates the database or runs the helper's create or upgrade step on
		// first use, so that disk work runs on the thread that calls openAll.
		informationDb = informationDbHelper.getWritableDatabase();
		informationDaoMaster = new InformationDaoMaster(informationDb);
		// No session field is kept for this store, so the DAO is the only handle to this session.
		informationDao = informationDaoMaster.newSession().getInformationDao();

		photoDbHelper = new PhotoOpenHelper(context, "photo", null);
		photoDb = photoDbHelper.getWritableDatabase();
		photoDaoMaster = new PhotoDaoMaster(photoDb);
		photoDao = photoDaoMaster.newSession().getPhotoDao();

		reportDbHelper = new ReportDevOpenHelper(context, "report", null);
		reportDb = reportDbHelper.getWritableDatabase();
		reportDaoMaster = new ReportDaoMaster(reportDb);
		reportDao = reportDaoMaster.newSession().getReportDao();

		messageDbHelper = new MessageOpenHelper(context, "message", null);
		messageDb = messageDbHelper.getWritableDatabase();
		messageDaoMaster = new MessageDaoMaster(messageDb);
		// Only shop, customer service and insurance company keep their session in a field.
		messageDao = messageDaoMaster.newSession().getMessageDao();

		// The store name uses an underscore even though the Java fields use camel case.
		orderCommitDbHelper = new OrderCommitOpenHelper(context, "order_commit", null);
		orderCommitDb = orderCommitDbHelper.getWritableDatabase();
		orderCommitDaoMaster = new OrderCommitDaoMaster(orderCommitDb);
		orderCommitDao = orderCommitDaoMaster.newSession().getOrderCommitDao();


		shopDbHelper = new ShopDevOpenHelper(context, "shop", null);
		shopDb = shopDbHelper.getWritableDatabase();
		shopDaoMaster = new ShopDaoMaster(shopDb);
		// The session is kept so code can reach it directly, not only through its DAO.
		shopDaoSession = shopDaoMaster.newSession();
		shopDao = shopDaoSession.getShopDao();


		customerServiceDbHelper = new CustomerServiceOpenHelper(context, "customer_service", null);
		customerServiceDb = customerServiceDbHelper.getWritableDatabase();
		customerServiceDaoMaster = new CustomerServiceDaoMaster(customerServiceDb);
		customerServiceDaoSession = customerServiceDaoMaster.newSession();
		customerServiceDao = customerServiceDaoSession.getCustomerServiceDao();


		insuranceCompanyDbHelper = new InsuranceCompanyOpenHelper(context, "insurance_company", null);
		insuranceCompanyDb = insuranceCompanyDbHelper.getWritableDatabase();
		insuranceCompanyDaoMaster = new InsuranceCompanyDaoMaster(insuranceCompanyDb);
		insuranceCompanyDaoSession = insuranceCompanyDaoMaster.newSession();
		insuranceCompanyDao = insuranceCompanyDaoSession.getInsuranceCompanyDao();
		// This runs only after all eight DAO fields have been set.
		initHook();
	}

	private static void initHook() {
	}
}

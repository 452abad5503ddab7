/*
 * Opens the app's SQLite database through ORMLite and shares one helper across the process with a
 * usage count. Each getHelper call adds one use and must be paired with one close or release. The
 * close that brings the count to zero shuts the connection, drops the cached DAOs and clears the
 * static reference, so the next getHelper builds a fresh helper. Any schema version change drops
 * and recreates all three tables.
 */
package com.quavilia.battery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.quavilia.battery.R;
import com.quavilia.battery.activity.SupperBatteryApplication;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

public class OrmDBHelper extends OrmLiteSqliteOpenHelper {

	private static final String AUTHORITY = "com.quavilia.battery";
	// name of the database file for your application
	private static final String DATABASE_NAME = "fastcharge_orm.db";

	/**
	 * Raising this value makes onUpgrade run on existing databases, which empties every table.
	 */
	private static final int VERSION_3 = 3;
	// any time you make changes to your database objects, you may have
	// to increase the database version
	private static final int DATABASE_VERSION = VERSION_3;

	private static final String TAG = "loaddao";

	private static OrmDBHelper helper = null;
	/**
	 * Counts getHelper calls not yet matched by a close. It is changed under the class lock, both
	 * in the synchronized static methods and in close.
	 */
	private static final AtomicInteger usageCounter = new AtomicInteger(0);
	private DaoSaverMode saverModeBeanDao;
	private DaoBattery batteryBeanDao;
	private DaoInteraction adStrategyBeanDao;

	/**
	 * Sets the count to 1 so that the following close reaches zero and shuts the connection,
	 * however many users still hold the helper.
	 */
	public synchronized static void forceRelease() {
		if (helper != null) {
			usageCounter.set(1);
			helper.close();
		}
	}

	public static OrmDBHelper getHelper() {
		return getHelper(SupperBatteryApplication.appContext);

	}

	public synchronized static OrmDBHelper getHelper(Context context) {
		if (helper == null) {
			helper = new OrmDBHelper(context);
		}
		usageCounter.incrementAndGet();
		return helper;
	}

	/**
	 * Goes through the counted close, which may leave the connection open. close clears the static
	 * reference only when the count reaches zero, so the next getHelper then builds a new helper.
	 */
	public synchronized static void release() {
		if (helper != null) {
			helper.close();
		}
	}

	/**
	 * The raw resource is the file DatabaseConfigUtil writes, so ORMLite reads table setup from it
	 * instead of scanning annotations.
	 */
	private OrmDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION,
				R.raw.ormlite_config_v3);
	}

	@Override
	public void close() {
		synchronized (OrmDBHelper.class) {
			if (usageCounter.decrementAndGet() == 0) {
				super.close();
				saverModeBeanDao = null;
				batteryBeanDao = null;
				adStrategyBeanDao = null;
				helper = null;
			}
		}
	}

	/**
	 * Returns null if ORMLite fails to build the DAO; a later call tries again because the field
	 * is still null. The cast works because each table's annotation names this DAO class.
	 */
	public DaoInteraction getAdStrategyBeanDao() {
		if (null == adStrategyBeanDao) {
			try {
				adStrategyBeanDao = (DaoInteraction) getDao(TabInteraction.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return adStrategyBeanDao;
	}

	public DaoBattery getBatteryBeanDao() {
		if (null == batteryBeanDao) {
			try {
				batteryBeanDao = (DaoBattery) getDao(TabBattery.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return batteryBeanDao;
	}

	public DaoSaverMode getSaverModeBeanDao() {
		if (null == saverModeBeanDao) {
			try {
				saverModeBeanDao = (DaoSaverMode) getDao(TabPowerMode.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return saverModeBeanDao;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			// create new tables
			TableUtils.createTable(connectionSource, TabPowerMode.class);
			TableUtils.createTable(connectionSource, TabBattery.class);
			TableUtils.createTable(connectionSource, TabInteraction.class);

		} catch (SQLException e) {
			Log.e(TAG, "create table", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		try {
			// Drops with errors ignored, so a missing table does not stop the rebuild. The tables
			// are then recreated empty through onCreate.
			TableUtils.dropTable(this.connectionSource, TabPowerMode.class, true);
			TableUtils.dropTable(this.connectionSource, TabBattery.class, true);
			TableUtils.dropTable(this.connectionSource, TabInteraction.class, true);
			onCreate(database, connectionSource);
		} catch (Exception e) {
			Log.e(TAG, "create table", e);
		}
	}

}

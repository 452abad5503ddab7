/*
 * Reads rows from the tab_battery table through ORMLite and returns them as ItemBattery copies,
 * looking a row up either by package name or by uid. Both lookups keep only the first matching
 * row. They return null when nothing matches or when the query throws, since the SQL error is
 * printed and swallowed.
 */
package com.quavilia.battery.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

public class DaoBattery extends BaseDaoImpl<TabBattery, Long> {

	public DaoBattery(ConnectionSource connectionSource, DatabaseTableConfig<TabBattery> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	public DaoBattery(ConnectionSource connectionSource, Class<TabBattery> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public DaoBattery(Class<TabBattery> dataClass) throws SQLException {
		super(dataClass);
	}

	/**
	 * Builds an equality filter on the package name column. If several rows share a name, the one
	 * the query lists first wins, because the loop breaks after one copy; the uid lookup below
	 * works the same way.
	 */
	public ItemBattery getBatteryBeanByPackageName(String packageName) {
		ItemBattery batteryBean = null;
		try {
			QueryBuilder<TabBattery, Long> builder = queryBuilder();
			builder.where().eq(TabBattery.COLUMN_PACKAGE_NAME, packageName);
			List<TabBattery> list = builder.query();
			for (TabBattery bean : list) {
				batteryBean = new ItemBattery(bean);
				break;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return batteryBean;
	}

	public ItemBattery getBatteryBeanByUid(int uid) {
		ItemBattery batteryBean = null;
		try {
			QueryBuilder<TabBattery, Long> builder = queryBuilder();
			builder.where().eq(TabBattery.COLUMN_UID, uid);
			List<TabBattery> list = builder.query();
			for (TabBattery bean : list) {
				batteryBean = new ItemBattery(bean);
				break;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return batteryBean;
	}

}

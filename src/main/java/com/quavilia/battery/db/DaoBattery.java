package com.quavilia.battery.db;

import com.a.a.b.a_2;
import com.a.a.g.j;
import com.a.a.h.d;
import com.a.a.i.b;

import java.sql.SQLException;
import java.util.List;

public class DaoBattery extends a_2<TabBattery, Long> {

	public DaoBattery(d connectionSource, b<TabBattery> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	public DaoBattery(d connectionSource, Class<TabBattery> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public DaoBattery(Class<TabBattery> dataClass) throws SQLException {
		super(dataClass);
	}

	/**
	 * Returns the first matching row only, or null when nothing matches or the query throws
	 * SQLException. A package name stored twice is not reported; the extra rows are ignored.
	 */
	public ItemBattery getBatteryBeanByPackageName(String packageName) {
		ItemBattery batteryBean = null;
		try {
			j<TabBattery, Long> permaxBuilder = queryBuilder();
			permaxBuilder.e().a(TabBattery.COLUMN_PACKAGE_NAME, packageName);
			List<TabBattery> list = permaxBuilder.b();
			for (TabBattery bean : list) {
				batteryBean = new ItemBattery(bean);
				break;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return batteryBean;
	}

	/**
	 * Same first-row-or-null rule as the package-name lookup, keyed on uid instead.
	 */
	public ItemBattery getBatteryBeanByUid(int uid) {
		ItemBattery batteryBean = null;
		try {
			j<TabBattery, Long> permaxBuilder = queryBuilder();
			permaxBuilder.e().a(TabBattery.COLUMN_UID, uid);
			List<TabBattery> list = permaxBuilder.b();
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

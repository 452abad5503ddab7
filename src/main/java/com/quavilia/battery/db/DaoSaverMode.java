/*
 * Stores power-mode settings in the tab_power_mode table and reads them back as ItemPowerMode
 * copies. Single-row lookups filter by mode type or by id and keep only the first row; the list
 * and count methods cover the whole table. Writes go through insert, which converts each item to a
 * TabPowerMode, drawing a new key when the item's id is below 1, then creates or updates by that
 * id. SQL errors are printed and swallowed, which leaves null, 0 or no write.
 */
package com.quavilia.battery.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoSaverMode extends BaseDaoImpl<TabPowerMode, Long> {

	public DaoSaverMode(ConnectionSource connectionSource,
			DatabaseTableConfig<TabPowerMode> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	public DaoSaverMode(ConnectionSource connectionSource,
			Class<TabPowerMode> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public DaoSaverMode(Class<TabPowerMode> dataClass)
			throws SQLException {
		super(dataClass);
	}

	/**
	 * Returns the first row whose mode type column is 1, or null when there is none.
	 */
	public ItemPowerMode getDefaultSaverModeBean() {
		ItemPowerMode saverModeBean = null;
		try {
			QueryBuilder<TabPowerMode, Long> builder = queryBuilder();
			builder.where().eq(
					TabPowerMode.COLUMN_MODE_TYPE,
					1);
			List<TabPowerMode> list = builder.query();
			for (TabPowerMode bean : list) {
				saverModeBean = new ItemPowerMode(bean);
				break;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return saverModeBean;
	}

	/**
	 * Same lookup as the method above, but for mode type 0.
	 */
	public ItemPowerMode getProlongSaverModeBean() {
		ItemPowerMode saverModeBean = null;
		try {
			QueryBuilder<TabPowerMode, Long> builder = queryBuilder();
			builder.where().eq(
					TabPowerMode.COLUMN_MODE_TYPE,
					0);
			List<TabPowerMode> list = builder.query();
			for (TabPowerMode bean : list) {
				saverModeBean = new ItemPowerMode(bean);
				break;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return saverModeBean;
	}

	public ItemPowerMode getSaverModeBeanById(long id) {
		ItemPowerMode saverModeBean = null;
		try {
			QueryBuilder<TabPowerMode, Long> builder = queryBuilder();
			builder.where().eq(TabPowerMode.COLUMN_ID, id);
			List<TabPowerMode> list = builder.query();
			for (TabPowerMode bean : list) {
				saverModeBean = new ItemPowerMode(bean);
				break;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return saverModeBean;
	}

	public long getSaverModeBeanCount() {
		long count = 0;
		try {
			count = queryBuilder().countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * A failed query returns null here rather than an empty list, because the list is only created
	 * after the query returns.
	 */
	public List<ItemPowerMode> getSaverModeBeanList() {
		List<ItemPowerMode> list = null;
		try {
			QueryBuilder<TabPowerMode, Long> builder = queryBuilder();
			List<TabPowerMode> data = builder.query();
			list = new ArrayList<ItemPowerMode>();
			for (TabPowerMode row : data) {
				ItemPowerMode bean = new ItemPowerMode(row);
				list.add(bean);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public void insert(ItemPowerMode saverModeBean) {
		if (null == saverModeBean) {
			return;
		}
		try {
			TabPowerMode saverMode = new TabPowerMode(saverModeBean);
			createOrUpdate(saverMode);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts one item at a time. The single insert skips null elements, and a failure on one item
	 * is printed without stopping the rest.
	 */
	public void insert(List<ItemPowerMode> saverModeBean) {
		if (null == saverModeBean) {
			return;
		}
		for (ItemPowerMode bean : saverModeBean) {
			insert(bean);
		}
	}
}

/*
 * Stores and reads interaction rows, keyed by a string id, in the tab_interaction table. Callers
 * pass ItemInteraction objects in and get ItemInteraction copies back. insert converts an item to
 * TabInteraction and creates or updates it by id, while the queries filter on position, type and
 * source. Each method catches and prints its error, so a failure shows up only as 0, an empty
 * list, null or no write.
 */
package com.quavilia.battery.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoInteraction extends BaseDaoImpl<TabInteraction, String> {

	public DaoInteraction(ConnectionSource connectionSource, DatabaseTableConfig<TabInteraction> tableConfig)
			throws SQLException {
		super(connectionSource, tableConfig);
	}

	public DaoInteraction(ConnectionSource connectionSource, Class<TabInteraction> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public DaoInteraction(Class<TabInteraction> dataClass) throws SQLException {
		super(dataClass);
	}

	/**
	 * A delete builder with no where clause removes every row. The count is what the delete
	 * reports, or 0 if it throws.
	 */
	public int delTabInteraction() {
		int count = 0;
		try {
			count = deleteBuilder().delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	public ArrayList<ItemInteraction> getInteractionListByPriority(int position) {
		ArrayList<ItemInteraction> adList = new ArrayList<ItemInteraction>();
		try {
			// Sorts ascending by priority, so the smallest priority value comes first in the
			// returned list.
			QueryBuilder<TabInteraction, String> builder = queryBuilder().orderBy(
					TabInteraction.COLUMN_PRIORITY, true);
			builder.where().eq(TabInteraction.COLUMN_POSITION, position);
			List<TabInteraction> list = builder.query();
			for (TabInteraction row : list) {
				ItemInteraction ad = new ItemInteraction(row);
				adList.add(ad);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return adList;
	}

	/**
	 * Returns the tag of the first row that matches all three columns, or null when none match.
	 */
	public String getInteractionTag(int position, int type, int source) {
		String tag = null;
		try {
			QueryBuilder<TabInteraction, String> builder = queryBuilder();
			builder.where().eq(TabInteraction.COLUMN_POSITION, position).and()
					.eq(TabInteraction.COLUMN_TYPE, type).and()
					.eq(TabInteraction.COLUMN_SOURCE, source);
			List<TabInteraction> list = builder.query();
			for (TabInteraction adData : list) {
				ItemInteraction ad = new ItemInteraction(adData);
				tag = ad.tag;
				return tag;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tag;
	}

	public void insert(ItemInteraction itemAd) {
		if (null == itemAd) {
			return;
		}
		try {
			TabInteraction ad = new TabInteraction(itemAd);
			createOrUpdate(ad);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}

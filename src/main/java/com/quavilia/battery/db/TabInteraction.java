/*
 * Maps the tab_interaction table for ORMLite, tied to DaoInteraction, and copies an
 * ItemInteraction into a row. Unlike the other two tables, the key is a string taken as is from
 * the item, with no counter, so items that keep the default id "0" all map to one row.
 */
package com.quavilia.battery.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = TabInteraction.TABLE_NAME, daoClass = DaoInteraction.class)
public class TabInteraction extends OrmDto {

	private static final long serialVersionUID = 2349128700658L;
	protected static final String TABLE_NAME = "tab_interaction";

	public static final String COLUMN_ID = "column_id";
	public static final String COLUMN_POSITION = "column_position";
	public static final String COLUMN_TYPE = "column_type";
	public static final String COLUMN_SOURCE = "column_source";
	/**
	 * DaoInteraction sorts on this column in ascending order, so smaller values are listed first.
	 */
	public static final String COLUMN_PRIORITY = "column_priority";
	public static final String COLUMN_TAG = "column_tag";

	@DatabaseField(columnName = COLUMN_ID, dataType = DataType.STRING, id = true)
	public String id;
	@DatabaseField(columnName = COLUMN_POSITION, dataType = DataType.INTEGER)
	public int position;
	@DatabaseField(columnName = COLUMN_TYPE, dataType = DataType.INTEGER)
	public int type;
	@DatabaseField(columnName = COLUMN_SOURCE, dataType = DataType.INTEGER)
	public int source;
	@DatabaseField(columnName = COLUMN_PRIORITY, dataType = DataType.INTEGER)
	public int priority;
	@DatabaseField(columnName = COLUMN_TAG, dataType = DataType.STRING)
	public String tag;

	public TabInteraction() {
	}

	/**
	 * A null item leaves id and tag null and the numbers at 0.
	 */
	public TabInteraction(ItemInteraction bean) {
		this();
		if (bean == null)
			return;
		this.id = bean.id;
		this.position = bean.position;
		this.type = bean.type;
		this.source = bean.source;
		this.priority = bean.priority;
		this.tag = bean.tag;
	}

}

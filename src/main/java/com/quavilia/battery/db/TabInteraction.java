package com.quavilia.battery.db;

import com.a.a.d.d;
import com.a.a.d.e;
import com.a.a.i.a_2;

@a_2(a = TabInteraction.TABLE_NAME, b = DaoInteraction.class)
public class TabInteraction extends OrmDto {

	private static final long serialVersionUID = 2349128700658L;
	protected static final String TABLE_NAME = "tab_interaction";

	public static final String COLUMN_ID = "column_id";
	public static final String COLUMN_POSITION = "column_position";
	public static final String COLUMN_TYPE = "column_type";
	public static final String COLUMN_SOURCE = "column_source";
	public static final String COLUMN_PRIORITY = "column_priority";
	public static final String COLUMN_TAG = "column_tag";

	@e(a = COLUMN_ID, b = d.STRING, f = true)
	public String id;
	@e(a = COLUMN_POSITION, b = d.INTEGER)
	public int position;
	@e(a = COLUMN_TYPE, b = d.INTEGER)
	public int type;
	@e(a = COLUMN_SOURCE, b = d.INTEGER)
	public int source;
	@e(a = COLUMN_PRIORITY, b = d.INTEGER)
	public int priority;
	@e(a = COLUMN_TAG, b = d.STRING)
	public String tag;

	public TabInteraction() {
	}

	public TabInteraction(ItemInteraction bean) {
		this();
		if (bean == null)
			return;
		// The string id is copied as-is. Unlike TabBattery and TabPowerMode, no key is generated,
		// so items left at "0" all share one id.
		this.id = bean.id;
		this.position = bean.position;
		this.type = bean.type;
		this.source = bean.source;
		this.priority = bean.priority;
		this.tag = bean.tag;
	}

}

/*
 * Holds a copy of one tab_interaction row, used by DaoInteraction both to return rows and to
 * receive new ones.
 */
package com.quavilia.battery.db;

public class ItemInteraction {
	public String id;
	public int position;
	public int type;
	public int source;
	public int priority;
	public String tag;

	public ItemInteraction() {
		id = "0";
		position = 0;
		type = 0;
		source = 0;
		priority = 0;
		tag = "";
	}

	/**
	 * Takes source before type, the reverse of the field order. The id is left as "0", so unless a
	 * caller sets it, createOrUpdate treats all such objects as the same row.
	 */
	public ItemInteraction(int position, int source, int type) {
		this.id = "0";
		this.tag = "";
		this.position = position;
		this.type = type;
		this.source = source;
		this.priority = 0;
	}

	public ItemInteraction(TabInteraction bean) {
		if (bean == null)
			return;
		id = bean.id;
		position = bean.position;
		type = bean.type;
		source = bean.source;
		priority = bean.priority;
		tag = bean.tag;
	}

}

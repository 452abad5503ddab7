/*
 * Common Serializable base for the three table classes; it adds no columns.
 */
package com.quavilia.battery.db;

import java.io.Serializable;

public class OrmDto implements Serializable {

	private static final long serialVersionUID = 1L;

}

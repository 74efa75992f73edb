/*
 * Generic page of rows with paging counters, held in public mutable fields.
 */
package com.landetia.home.core.bean;

import java.util.List;

public class CztPageBean<T> {
	
	public List<T> rows;
	public int totalRows;
	public int pageNo;
	public int pageSize;
}

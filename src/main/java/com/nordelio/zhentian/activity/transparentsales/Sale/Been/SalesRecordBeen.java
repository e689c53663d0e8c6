/*
 * Holds one row of a sales record list: creation time, customer name, sale number and total price,
 * all as Strings with no parsing or checks.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Been;

public class SalesRecordBeen {

	String create_time;
	String customer_name;
	String sale_sn;
	/**
	 * The total is kept as text, so sorting or summing needs parsing first.
	 */
	String total_price;

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getSale_sn() {
		return sale_sn;
	}

	public void setSale_sn(String sale_sn) {
		this.sale_sn = sale_sn;
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
}

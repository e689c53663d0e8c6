/*
 * Holds one sale's detail as plain fields: header values such as customer, salesman and sale
 * number, the paid, payable and total figures, and a list of Info line items. Every field is a
 * String, including amounts, weights and counts, so any arithmetic needs parsing first. Every
 * field starts as null until its setter is called. The class does no validation or calculation,
 * and getInfo and setInfo pass the list reference itself, so changes made through either side show
 * in the other.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Been;

import java.util.List;

public class SalesDetailBeen {

	/**
	 * all_have_pay : 已付总金额 
	 * all_need_pay :应付总金额 
	 * all_number :总数量 
	 * all_price : 总计
	 * all_weight : 总重量 
	 */

	String all_have_pay;
	String all_need_pay;
	String all_number;
	String all_price;
	String all_weight;
	/**
	 * Kept as raw text; no date format is enforced here.
	 */
	String create_time;
	String customer_id;
	String customer_name;
	String customer_phone;
	/**
	 * Stored as a String rather than a boolean, so checks must compare against the exact text
	 * stored.
	 */
	String is_edit;
	String org_name;
	String sale_sn;
	String salesman_name;
	String stalls_name;
	String tel;
	String type;
	/**
	 * Line items of the sale; null unless setInfo was called, so iterating without a null check
	 * can throw NullPointerException.
	 */
	List<Info> info;

	public String getAll_have_pay() {
		return all_have_pay;
	}

	public void setAll_have_pay(String all_have_pay) {
		this.all_have_pay = all_have_pay;
	}

	public String getAll_need_pay() {
		return all_need_pay;
	}

	public void setAll_need_pay(String all_need_pay) {
		this.all_need_pay = all_need_pay;
	}

	public String getAll_number() {
		return all_number;
	}

	public void setAll_number(String all_number) {
		this.all_number = all_number;
	}

	public String getAll_price() {
		return all_price;
	}

	public void setAll_price(String all_price) {
		this.all_price = all_price;
	}

	public String getAll_weight() {
		return all_weight;
	}

	public void setAll_weight(String all_weight) {
		this.all_weight = all_weight;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getIs_edit() {
		return is_edit;
	}

	public void setIs_edit(String is_edit) {
		this.is_edit = is_edit;
	}

	public String getOrg_name() {
		return org_name;
	}

	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}

	public String getSale_sn() {
		return sale_sn;
	}

	public void setSale_sn(String sale_sn) {
		this.sale_sn = sale_sn;
	}

	public String getSalesman_name() {
		return salesman_name;
	}

	public void setSalesman_name(String salesman_name) {
		this.salesman_name = salesman_name;
	}

	public String getStalls_name() {
		return stalls_name;
	}

	public void setStalls_name(String stalls_name) {
		this.stalls_name = stalls_name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<Info> getInfo() {
		return info;
	}

	/**
	 * Keeps the caller's list reference as is.
	 */
	public void setInfo(List<Info> info) {
		this.info = info;
	}

	/**
	 * One line item. Its product fields share names with the SalesBillingProduct columns
	 * (con_product_id, product_name, number, weight, price, fee, spec_id, type, unit, order_sn),
	 * while number_charge, weigh_charge and model have no column of that name there.
	 */
	public static class Info {

		String con_product_id;
		String product_name;
		String number;
		String weight;
		String price;
		String fee;
		String spec_id;
		String type;
		String unit;
		String number_charge;
		String weigh_charge;
		String model;
		String order_sn;

		public String getCon_product_id() {
			return con_product_id;
		}

		public void setCon_product_id(String con_product_id) {
			this.con_product_id = con_product_id;
		}

		public String getProduct_name() {
			return product_name;
		}

		public void setProduct_name(String product_name) {
			this.product_name = product_name;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		public String getWeight() {
			return weight;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getFee() {
			return fee;
		}

		public void setFee(String fee) {
			this.fee = fee;
		}

		public String getSpec_id() {
			return spec_id;
		}

		public void setSpec_id(String spec_id) {
			this.spec_id = spec_id;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public String getNumber_charge() {
			return number_charge;
		}

		public void setNumber_charge(String number_charge) {
			this.number_charge = number_charge;
		}

		public String getWeigh_charge() {
			return weigh_charge;
		}

		public void setWeigh_charge(String weigh_charge) {
			this.weigh_charge = weigh_charge;
		}

		public String getModel() {
			return model;
		}

		public void setModel(String model) {
			this.model = model;
		}

		public String getOrder_sn() {
			return order_sn;
		}

		public void setOrder_sn(String order_sn) {
			this.order_sn = order_sn;
		}

		@Override
		public String toString() {
			// Builds JSON-like text by concatenation, wrapping each field value in quotes as it
			// is. A null field therefore prints as quoted null text; for example, a null
			// product_name gives "product_name":"null". The last pair, order_sn, has no trailing
			// comma.
			return "{" 
					+ "\"con_product_id\":\"" + con_product_id + "\","
                   + "\"product_name\":\"" + product_name + "\","
                   + "\"number\":\"" + number + "\","
                   + "\"weight\":\"" + weight + "\","
                   + "\"price\":\"" + price + "\","
                   + "\"fee\":\"" + fee + "\","
                   + "\"spec_id\":\"" + spec_id + "\","
                   + "\"type\":\"" + type + "\","
                   + "\"unit\":\"" + unit + "\","
                   + "\"number_charge\":\"" + number_charge + "\","
                   + "\"weigh_charge\":\"" + weigh_charge + "\","
                   + "\"model\":\"" + model + "\","
                   + "\"order_sn\":\"" + order_sn + "\""
					+ "}";
		}

	}
}

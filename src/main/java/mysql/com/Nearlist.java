/*
 * Plain mutable holder for one list entry: text fields, a nullable Integer, a Date and a Long id,
 * each with a getter and setter and no validation. The all-argument constructor and the setters
 * store exactly what they are given, so every field accepts null.
 */
package mysql.com;

import java.util.Date;

public class Nearlist {
	private String friend_id;
	private String remark;
	private String head_img;
	private String hx_user;
	private String context;
	private String is_top;
	private String is_disturp;
	/**
	 * Boxed Integer, so it can hold null as well as a number. Unboxing a null value into an int
	 * throws NullPointerException.
	 */
	private Integer weidu;
	/**
	 * The Date object itself is stored and returned, not a copy. Changing it through a reference
	 * the caller kept also changes this entry.
	 */
	private Date time;
	private String type;
	/**
	 * Boxed Long, so an entry can exist with no id at all.
	 */
	private Long id;

	public Nearlist() {
	}

	public Nearlist(String friend_id, String remark, String head_img,
			String hx_user, String context, String is_top, String is_disturp,
			Integer weidu, Date time, String type, Long id) {
		this.friend_id = friend_id;
		this.remark = remark;
		this.head_img = head_img;
		this.hx_user = hx_user;
		this.context = context;
		this.is_top = is_top;
		this.is_disturp = is_disturp;
		this.weidu = weidu;
		this.time = time;
		this.type = type;
		this.id = id;
	}

	public String getFriend_id() {
		return friend_id;
	}

	public void setFriend_id(String friend_id) {
		this.friend_id = friend_id;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getHead_img() {
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public String getHx_user() {
		return hx_user;
	}

	public void setHx_user(String hx_user) {
		this.hx_user = hx_user;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getIs_top() {
		return is_top;
	}

	public void setIs_top(String is_top) {
		this.is_top = is_top;
	}

	public String getIs_disturp() {
		return is_disturp;
	}

	public void setIs_disturp(String is_disturp) {
		this.is_disturp = is_disturp;
	}

	public Integer getWeidu() {
		return weidu;
	}

	public void setWeidu(Integer weidu) {
		this.weidu = weidu;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
}

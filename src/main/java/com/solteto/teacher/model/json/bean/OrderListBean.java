/*
 * Holds one row of an order list as a serializable data object, with no behaviour beyond getters,
 * setters and toString. Its fields fall into two groups. In the first, every value is text,
 * including status, counts and prices. The second is the later group under the v2 note, where the
 * two states are Integer objects. Values are stored and returned exactly as set, and since only
 * the default constructor exists, every field starts null. Callers must pick whichever group the
 * source actually filled, because no getter falls back from one group to the other.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * 订单列表实体
 *
 */
public class OrderListBean implements Serializable {

	/**
	 * Identifiers, prices and counts in this group are Strings; nothing here parses them, so
	 * callers handle null, empty or non-numeric text themselves.
	 */
	private String id;
	private String student_id;
	private String teacher_id;
	private String shouldPrice;
	private String actualPrice;
	private String orderStatus;
	private String is_del;
	private String orderCreateTime;
	private String orders_id;
	private String message;
	/**
	 * goodsName is a different field from goodsname further down, each with its own accessors
	 * (getGoodsName versus getGoodsname); setting one leaves the other untouched.
	 */
	private String goodsName;
	private String goods_id;
	private String classWay;
	private String classType;
	private String subject_id;
	private String grade_id;
	private String subjectContent_id;
	private String price;
	private String discount;
	private String timeLength;
	private String createTime;
	/**
	 * full_name and name are independent fields; neither is derived from the other.
	 */
	private String full_name;
	private String name;
	private String student_name;
	private String telephone;
	private String address;
	private String class_frequency;
	private String class_time;
	private String repeat_number;
	/**
	 * Text state of the first group, unrelated to the Integer orderState below; changing one never
	 * updates the other.
	 */
	private String courses_state;
	private String total_class;
	private String been_class;
	private String reserved;//保留字段 未使用


	/**
	 * Stored in camelCase but exposed as grade_name and subject_name through getGrade_name,
	 * setGrade_name and the subject pair, and toString labels them the same way.
	 */
	private String gradeName;
	private String subjectName;
	private String pic;

	/** Order list fields of the v2 API: states are numbers, lengths are hour counts as text. */
	private String imgurl;
	private String goodsname;
	/**
	 * Integer rather than int, so an unset value stays null; unboxing it, as in int s =
	 * getOrderState(), throws NullPointerException, so check for null first.
	 */
	private Integer orderState;
	private Integer paystate;
	private String change_had;
	private String atClassroom;
	/**
	 * Comparing or summing these needs parsing first, since String order puts "10" before "9".
	 */
	private String hadTimeLength;
	private String baseHadTimeLength;

	@Override
	public String toString() {
		// Prints the first group in declaration order with Strings quoted. reserved and every
		// field from imgurl through baseHadTimeLength are skipped, so second-group values never
		// show here.
		return "OrderListBean{" +
				"id='" + id + '\'' +
				", student_id='" + student_id + '\'' +
				", teacher_id='" + teacher_id + '\'' +
				", shouldPrice='" + shouldPrice + '\'' +
				", actualPrice='" + actualPrice + '\'' +
				", orderStatus='" + orderStatus + '\'' +
				", is_del='" + is_del + '\'' +
				", orderCreateTime='" + orderCreateTime + '\'' +
				", orders_id='" + orders_id + '\'' +
				", message='" + message + '\'' +
				", goodsName='" + goodsName + '\'' +
				", goods_id='" + goods_id + '\'' +
				", classWay='" + classWay + '\'' +
				", classType='" + classType + '\'' +
				", subject_id='" + subject_id + '\'' +
				", grade_id='" + grade_id + '\'' +
				", subjectContent_id='" + subjectContent_id + '\'' +
				", price='" + price + '\'' +
				", discount='" + discount + '\'' +
				", timeLength='" + timeLength + '\'' +
				", createTime='" + createTime + '\'' +
				", full_name='" + full_name + '\'' +
				", name='" + name + '\'' +
				", student_name='" + student_name + '\'' +
				", telephone='" + telephone + '\'' +
				", address='" + address + '\'' +
				", class_frequency='" + class_frequency + '\'' +
				", class_time='" + class_time + '\'' +
				", repeat_number='" + repeat_number + '\'' +
				", courses_state='" + courses_state + '\'' +
				", total_class='" + total_class + '\'' +
				", been_class='" + been_class + '\'' +
				", grade_name='" + gradeName + '\'' +
				", subject_name='" + subjectName + '\'' +
				", pic='" + pic + '\'' +
				'}';
	}
	public String getGrade_name() {
		return gradeName;
	}

	public void setGrade_name(String grade_name) {
		this.gradeName = grade_name;
	}

	public void setSubject_name(String subject_name) {
		this.subjectName = subject_name;
	}
	public String getSubject_name() {
		return subjectName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getGoodsName() {
		return goodsName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStudent_id(String student_id) {
		this.student_id = student_id;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}

	public void setShouldPrice(String shouldPrice) {
		this.shouldPrice = shouldPrice;
	}

	public void setActualPrice(String actualPrice) {
		this.actualPrice = actualPrice;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}

	public void setOrderCreateTime(String orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	public void setOrders_id(String orders_id) {
		this.orders_id = orders_id;
	}

	public void setMessage(String message) {
		this.message = message;
	}


	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setClassWay(String classWay) {
		this.classWay = classWay;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	public void setSubject_id(String subject_id) {
		this.subject_id = subject_id;
	}

	public void setGrade_id(String grade_id) {
		this.grade_id = grade_id;
	}

	public void setSubjectContent_id(String subjectContent_id) {
		this.subjectContent_id = subjectContent_id;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setTimeLength(String timeLength) {
		this.timeLength = timeLength;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStudent_name(String student_name) {
		this.student_name = student_name;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setClass_frequency(String class_frequency) {
		this.class_frequency = class_frequency;
	}

	public void setClass_time(String class_time) {
		this.class_time = class_time;
	}

	public void setRepeat_number(String repeat_number) {
		this.repeat_number = repeat_number;
	}

	public void setCourses_state(String courses_state) {
		this.courses_state = courses_state;
	}

	public void setTotal_class(String total_class) {
		this.total_class = total_class;
	}

	public void setBeen_class(String been_class) {
		this.been_class = been_class;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getId() {
		return id;
	}

	public String getStudent_id() {
		return student_id;
	}

	public String getTeacher_id() {
		return teacher_id;
	}

	public String getShouldPrice() {
		return shouldPrice;
	}

	public String getActualPrice() {
		return actualPrice;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getIs_del() {
		return is_del;
	}

	public String getOrderCreateTime() {
		return orderCreateTime;
	}

	public String getOrders_id() {
		return orders_id;
	}

	public String getMessage() {
		return message;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getClassWay() {
		return classWay;
	}

	public String getClassType() {
		return classType;
	}

	public String getSubject_id() {
		return subject_id;
	}

	public String getGrade_id() {
		return grade_id;
	}

	public String getSubjectContent_id() {
		return subjectContent_id;
	}

	public String getPrice() {
		return price;
	}

	public String getDiscount() {
		return discount;
	}

	public String getTimeLength() {
		return timeLength;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getFull_name() {
		return full_name;
	}

	public String getName() {
		return name;
	}

	public String getStudent_name() {
		return student_name;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getAddress() {
		return address;
	}

	public String getClass_frequency() {
		return class_frequency;
	}

	public String getClass_time() {
		return class_time;
	}

	public String getRepeat_number() {
		return repeat_number;
	}

	public String getCourses_state() {
		return courses_state;
	}

	public String getTotal_class() {
		return total_class;
	}

	public String getBeen_class() {
		return been_class;
	}

	/**
	 * pic and imgurl are separate fields; each getter returns only its own value.
	 */
	public String getPic() {
		return pic;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	/**
	 * Returns only the second-group name; it does not fall back to goodsName when this is null or
	 * empty, nor the reverse.
	 */
	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public Integer getOrderState() {
		return orderState;
	}

	/**
	 * Accepts null, which returns the state to unset.
	 */
	public void setOrderState(Integer orderState) {
		this.orderState = orderState;
	}

	/**
	 * Same rule as getOrderState: yields null, not zero, when never set.
	 */
	public Integer getPaystate() {
		return paystate;
	}

	public void setPaystate(Integer paystate) {
		this.paystate = paystate;
	}

	public String getChange_had() {
		return change_had;
	}

	public void setChange_had(String change_had) {
		this.change_had = change_had;
	}

	public String getAtClassroom() {
		return atClassroom;
	}

	public void setAtClassroom(String atClassroom) {
		this.atClassroom = atClassroom;
	}

	public String getHadTimeLength() {
		return hadTimeLength;
	}

	public void setHadTimeLength(String hadTimeLength) {
		this.hadTimeLength = hadTimeLength;
	}

	public String getBaseHadTimeLength() {
		return baseHadTimeLength;
	}

	public void setBaseHadTimeLength(String baseHadTimeLength) {
		this.baseHadTimeLength = baseHadTimeLength;
	}
}

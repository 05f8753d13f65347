/*
 * Holds one order's details as a serializable data object: order-level values in text fields, plus
 * two nested lists built from the two inner classes here, one of per-lesson records and one of
 * teacher records. Every value is a String or a List. All methods are plain getters, setters and
 * toString overrides, so nothing is parsed, checked, defaulted or copied on the way in or out.
 * Each of the three classes overrides toString to build a one-line dump, and the outer dump prints
 * its lists through their elements' own toString.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field starts null and each getter
 * returns null for anything never set.
 */
public class OrderDetailsBean implements Serializable {
	/**
	 * Identifiers are text, never numbers, so compare them with equals rather than ==, and expect
	 * null when the value was never set.
	 */
	private String student_id;
	private String teacher_id;
	/**
	 * Prices are kept exactly as set; any arithmetic needs parsing first, and the caller decides
	 * what null, empty or non-numeric text means.
	 */
	private String formerPrice;
	private String shouldPrice;
	private String actualPrice;
	private String orderStatus;
	private String orderCreateTime;
	private String orders_id;
	private String message;
	private String student_name;
	private String student_mobile;
	private String id;
	private String goods_id;
	private String classWay;
	private String classType;
	private String subject_id;
	private String grade_id;
	private String price;
	private String discount;
	private String timeLength;
	private String createTime;
	private String pic;
	private String mobile;
	private String user_code;
	private String goodsName;
	/**
	 * Both lists are stored by reference: the setter keeps the caller's list and the getter
	 * returns that same object, so adding to or clearing it changes this bean. Either list is null
	 * until its setter runs.
	 */
	private List<Curriculumdetail> curriculum_detail;
	private List<TeacherBean> teacher;
	private String grade_name;
	private String subject_name;

	@Override
	public String toString() {
		// Builds one line with every field in declaration order. String fields are wrapped in
		// quotes, so a null one prints as 'null'. The two lists print through List.toString, which
		// calls each element's overridden toString, and a null list prints as bare null.
		return "OrderDetailsBean{" +
				"student_id='" + student_id + '\'' +
				", teacher_id='" + teacher_id + '\'' +
				", formerPrice='" + formerPrice + '\'' +
				", shouldPrice='" + shouldPrice + '\'' +
				", actualPrice='" + actualPrice + '\'' +
				", orderStatus='" + orderStatus + '\'' +
				", orderCreateTime='" + orderCreateTime + '\'' +
				", orders_id='" + orders_id + '\'' +
				", message='" + message + '\'' +
				", student_name='" + student_name + '\'' +
				", student_mobile='" + student_mobile + '\'' +
				", id='" + id + '\'' +
				", goods_id='" + goods_id + '\'' +
				", classWay='" + classWay + '\'' +
				", classType='" + classType + '\'' +
				", subject_id='" + subject_id + '\'' +
				", grade_id='" + grade_id + '\'' +
				", price='" + price + '\'' +
				", discount='" + discount + '\'' +
				", timeLength='" + timeLength + '\'' +
				", createTime='" + createTime + '\'' +
				", pic='" + pic + '\'' +
				", mobile='" + mobile + '\'' +
				", user_code='" + user_code + '\'' +
				", goodsName='" + goodsName + '\'' +
				", curriculum_detail=" + curriculum_detail +
				", teacher=" + teacher +
				", grade_name='" + grade_name + '\'' +
				", subject_name='" + subject_name + '\'' +
				'}';
	}

	public String getFormerPrice() {
		return formerPrice;
	}

	public void setFormerPrice(String formerPrice) {
		this.formerPrice = formerPrice;
	}

	public void setStudent_id(String student_id) {
		this.student_id = student_id;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}

	public String getStudent_id() {
		return student_id;
	}

	public String getTeacher_id() {
		return teacher_id;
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

	public void setOrderCreateTime(String orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	public void setOrders_id(String orders_id) {
		this.orders_id = orders_id;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStudent_name(String student_name) {
		this.student_name = student_name;
	}

	public void setStudent_mobile(String student_mobile) {
		this.student_mobile = student_mobile;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * Accepts null; the field just becomes null and toString then prints teacher=null.
	 */
	public void setTeacher(List<TeacherBean> teacher) {
		this.teacher = teacher;
	}

	public void setGrade_name(String grade_name) {
		this.grade_name = grade_name;
	}

	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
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

	public String getOrderCreateTime() {
		return orderCreateTime;
	}

	public String getOrders_id() {
		return orders_id;
	}

	public String getMessage() {
		return message;
	}

	public String getStudent_name() {
		return student_name;
	}

	public String getStudent_mobile() {
		return student_mobile;
	}

	public String getId() {
		return id;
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

	public String getPic() {
		return pic;
	}

	public String getMobile() {
		return mobile;
	}

	public String getUser_code() {
		return user_code;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setCurriculum_detail(List<Curriculumdetail> curriculum_detail) {
		this.curriculum_detail = curriculum_detail;
	}

	public List<Curriculumdetail> getCurriculum_detail() {
		return curriculum_detail;
	}

	public List<TeacherBean> getTeacher() {
		return teacher;
	}

	public String getGrade_name() {
		return grade_name;
	}

	public String getSubject_name() {
		return subject_name;
	}

	/**
	 * Non-static inner class: creating one needs an enclosing OrderDetailsBean, as in outer.new
	 * TeacherBean(), and each instance keeps a hidden reference to it. Because both classes are
	 * Serializable, serializing a TeacherBean also writes out the enclosing bean.
	 */
	public class TeacherBean implements Serializable {
		private String id;
		private String full_name;
		private String mobile;

		@Override
		public String toString() {
			// One line with the three fields quoted; an unset field shows as 'null' inside the
			// quotes.
			return "TeacherBean{" +
					"id='" + id + '\'' +
					", full_name='" + full_name + '\'' +
					", mobile='" + mobile + '\'' +
					'}';
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setFull_name(String full_name) {
			this.full_name = full_name;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getId() {
			return id;
		}

		public String getFull_name() {
			return full_name;
		}

		public String getMobile() {
			return mobile;
		}
	}

	/**
	 * Also non-static, so, like TeacherBean, it needs an enclosing OrderDetailsBean to be created
	 * and carries that bean along when serialized.
	 */
	public class Curriculumdetail implements Serializable {

		private String id;
		private String name;
		private String class_type;
		private String teacher_id;
		private String subject_id;
		private String grade_id;
		private String student_name;
		private String telephone;
		private String address;
		private String student_id;
		private String order_id;
		private String class_frequency;
		private String class_time;
		private String repeat_number;
		private String total_class;
		private String been_class;
		private String is_del;
		private String message;
		private String course_date;
		private String curr_detail_id;
		/** Which lesson of the order this is, counted from 1. */
		private String curr_order;

		/**
		 * The camelCase fields from here down are reached only through snake_case accessors, for
		 * example useClass through getUse_class and setUse_class, so field and accessor names
		 * never match; rename both together.
		 */
		private String useClass;
		private String courseWeek;

		private String classWay;

		private String course_time;
		private String course_state;

		private String gradeName;
		private String subjectName;
		private String pic;
		private String singleCourse;

		/**
		 * Exposes singleCourse under the accessor name Single_course; no other method in this
		 * class reads or writes the field.
		 */
		public String getSingle_course() {
			return singleCourse;
		}

		public void setSingle_course(String singleCourse) {
			this.singleCourse = singleCourse;
		}

		public String getSubject_name() {
			return subjectName;
		}

		public void setSubject_name(String subjectName) {
			this.subjectName = subjectName;
		}

		public String getGrade_name() {
			return gradeName;
		}

		public void setGrade_name(String gradeName) {
			this.gradeName = gradeName;
		}

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public String getCourse_week() {
			return courseWeek;
		}

		public void setCourse_week(String courseWeek) {
			this.courseWeek = courseWeek;
		}

		public String getClass_way() {
			return classWay;
		}

		public void setClass_way(String classWay) {
			this.classWay = classWay;
		}

		public String getUse_class() {
			return useClass;
		}

		public void setUse_class(String useClass) {
			this.useClass = useClass;
		}

		@Override
		public String toString() {
			// Covers only the fields from id through course_state. curr_order and the camelCase
			// fields useClass, courseWeek, classWay, gradeName, subjectName, pic and singleCourse
			// are left out, so their values never appear in this output.
			return "Curriculumdetail{" +
					"id='" + id + '\'' +
					", name='" + name + '\'' +
					", class_type='" + class_type + '\'' +
					", teacher_id='" + teacher_id + '\'' +
					", subject_id='" + subject_id + '\'' +
					", grade_id='" + grade_id + '\'' +
					", student_name='" + student_name + '\'' +
					", telephone='" + telephone + '\'' +
					", address='" + address + '\'' +
					", student_id='" + student_id + '\'' +
					", order_id='" + order_id + '\'' +
					", class_frequency='" + class_frequency + '\'' +
					", class_time='" + class_time + '\'' +
					", repeat_number='" + repeat_number + '\'' +
					", total_class='" + total_class + '\'' +
					", been_class='" + been_class + '\'' +
					", is_del='" + is_del + '\'' +
					", message='" + message + '\'' +
					", course_date='" + course_date + '\'' +
					", curr_detail_id='" + curr_detail_id + '\'' +
					", course_time='" + course_time + '\'' +
					", course_state='" + course_state + '\'' +
					'}';
		}

		/**
		 * curr_detail_id is a separate field from id; nothing here keeps the two in step.
		 */
		public void setCurr_detail_id(String curr_detail_id) {
			this.curr_detail_id = curr_detail_id;
		}

		public String getCurr_detail_id() {
			return curr_detail_id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setClass_type(String class_type) {
			this.class_type = class_type;
		}

		public void setTeacher_id(String teacher_id) {
			this.teacher_id = teacher_id;
		}

		public void setSubject_id(String subject_id) {
			this.subject_id = subject_id;
		}

		public void setGrade_id(String grade_id) {
			this.grade_id = grade_id;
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

		public void setStudent_id(String student_id) {
			this.student_id = student_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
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

		public void setTotal_class(String total_class) {
			this.total_class = total_class;
		}

		public void setBeen_class(String been_class) {
			this.been_class = been_class;
		}

		public void setIs_del(String is_del) {
			this.is_del = is_del;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setCourse_date(String course_date) {
			this.course_date = course_date;
		}

		public void setCourse_time(String course_time) {
			this.course_time = course_time;
		}

		public void setCourse_state(String course_state) {
			this.course_state = course_state;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getClass_type() {
			return class_type;
		}

		public String getTeacher_id() {
			return teacher_id;
		}

		public String getSubject_id() {
			return subject_id;
		}

		public String getGrade_id() {
			return grade_id;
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

		public String getStudent_id() {
			return student_id;
		}

		public String getOrder_id() {
			return order_id;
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

		/**
		 * Kept as text, so any numeric comparison needs parsing: compared as Strings, "10" orders
		 * before "9".
		 */
		public String getTotal_class() {
			return total_class;
		}

		public String getBeen_class() {
			return been_class;
		}

		public String getIs_del() {
			return is_del;
		}

		public String getMessage() {
			return message;
		}

		public String getCourse_date() {
			return course_date;
		}

		public String getCourse_time() {
			return course_time;
		}

		public String getCourse_state() {
			return course_state;
		}

		/**
		 * Also text, so sorting lessons by it needs Integer.parseInt or similar; a plain String
		 * sort puts lesson "10" ahead of lesson "2".
		 */
		public String getCurr_order() {
			return curr_order;
		}

		public void setCurr_order(String curr_order) {
			this.curr_order = curr_order;
		}

	}
}

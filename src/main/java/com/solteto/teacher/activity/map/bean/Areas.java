/*
 * Serializable record for one teaching location: ids, province, city, county, street address,
 * deletion flag, coordinates, a type and a name. Some accessors use underscore names such as
 * getArea_id and getIs_del, while the fields are camel case. Other code calls these accessors by
 * those names, so renaming them changes that code as well.
 */
package com.solteto.teacher.activity.map.bean;

import java.io.Serializable;

public class Areas implements Serializable{
	private String areaId;// 位置表Id
	private String userId;// 用户id
	private String province;// 省
	private String city;// 城市
	private String county;// 县/区
	private String address;// 详细地址
	/**
	 * Kept as a string. TeachArea.listedArea counts an area as listed only when this value is
	 * exactly "0".
	 */
	private String isDel;// 是否删除
	/**
	 * Both coordinates default to 0.0 when never set, so an unset value looks the same as a real
	 * zero.
	 */
	private double lon;// 坐标经度
	private double lat;// 坐标纬度
	private String addressType;
	private String name;
	public String getAddress_type() {
		return addressType;
	}
	public void setAddress_type(String addressType) {
		this.addressType = addressType;
	}

	public String getArea_id() {
		return areaId;
	}

	public void setArea_id(String areaId) {
		this.areaId = areaId;
	}

	public String getUser_id() {
		return userId;
	}

	public void setUser_id(String userId) {
		this.userId = userId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIs_del() {
		return isDel;
	}

	public void setIs_del(String isDel) {
		this.isDel = isDel;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

/*
 * Describes a goods listing's identifiers, grade name, discount and price range, all as strings
 * with no parsing or validation.
 */
package com.solteto.teacher.model.json.bean;

public class GoodsInfo {
    /**
     * Package-private fields, reachable directly from this package as well as through the
     * accessors.
     */
    String goodsId;
    String goodsName;
    String gradeId;
    String subjectId;
    String classDiscount;
    String gradeName;
    /**
     * Both prices are text, so ordering or arithmetic on them needs parsing first.
     */
    String minPrice;
    String maxPrice;

    public String getGoods_id() {
        return goodsId;
    }

    public void setGoods_id(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoods_name() {
        return goodsName;
    }

    public void setGoods_name(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGrade_id() {
        return gradeId;
    }

    public void setGrade_id(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getSubject_id() {
        return subjectId;
    }

    public void setSubject_id(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Unlike the other accessors, this pair is camelCase, so its bean property name is
     * classDiscount rather than a snake_case form.
     */
    public String getClassDiscount() {
        return classDiscount;
    }

    public void setClassDiscount(String classDiscount) {
        this.classDiscount = classDiscount;
    }

    public String getGrade_name() {
        return gradeName;
    }

    public void setGrade_name(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getMin_price() {
        return minPrice;
    }

    public void setMin_price(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMax_price() {
        return maxPrice;
    }

    public void setMax_price(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
